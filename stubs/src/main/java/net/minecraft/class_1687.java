// Stand-in for Minecraft 1.21.11's WitherSkullEntity (class_1687): flies by its velocity without gravity
// and explodes on the first solid block it meets.
package net.minecraft;

public class class_1687 extends class_1297 {
    private final class_1309 owner;
    private boolean charged;

    public class_1687(class_1937 world, class_1309 owner, class_243 velocity) {
        super(world, "wither_skull", 0.3125F);
        this.owner = owner;
        method_5808(owner.method_23317(), owner.method_23318(), owner.method_23321(), 0, 0);
        method_18799(velocity);
        method_5875(true);
    }

    public class_1309 owner() { return owner; }
    public boolean method_7503() { return charged; }
    public void method_7502(boolean charged) { this.charged = charged; }

    @Override
    public void method_5773() {
        class_243 v = method_18798();
        int steps = Math.max(1, (int) Math.ceil(v.method_1033()));
        for (int i = 1; i <= steps; i++) {
            double x = method_23317() + v.field_1352 / steps;
            double y = method_23318() + v.field_1351 / steps;
            double z = method_23321() + v.field_1350 / steps;
            // Only solid blocks stop the skull in this stub, while the game's wither skull also
            // explodes when it hits an entity and damages that entity.
            if (solid(x, y, z)) {
                method_31472();
                world.method_55117(this, null, null, x, y, z, 1.0F, false, class_1937.class_7867.field_40890);
                return;
            }
            method_5859(x, y, z);
        }
        if (method_23318() < world.method_31607() - 64) method_31472();
    }
}
