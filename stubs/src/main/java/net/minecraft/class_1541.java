// Stand-in for Minecraft 1.21.11's TntEntity (class_1541): a fuse that counts down each tick, then an
// explosion at body height with its power.
package net.minecraft;

public class class_1541 extends class_1297 {
    private int fuse = 80;
    private float field_52496 = 4.0F;

    public class_1541(class_1937 world, double x, double y, double z, class_1309 igniter) {
        super(world, "tnt", 0.98F);
        method_5808(x, y, z, 0, 0);
    }

    public void method_6967(int fuse) {
        this.fuse = fuse;
    }

    public int method_6969() {
        return fuse;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        fuse--;
        if (fuse <= 0) {
            method_31472();
            method_6971();
        }
    }

    private void method_6971() {
        world.method_55117(this, null, null, method_23317(), method_23323(0.0625D), method_23321(),
                field_52496, false, class_1937.class_7867.field_40891);
    }
}
