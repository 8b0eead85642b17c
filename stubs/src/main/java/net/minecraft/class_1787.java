// Stand-in for Minecraft 1.21.11's FishingRodItem (class_1787): casts a bobber when none is out, else
// reels it in.
package net.minecraft;

public class class_1787 extends class_1792 {
    public class_1787() {
        super("minecraft:fishing_rod", 1, 64);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (user.field_7513 != null) {
            user.field_7513.method_31472();
            user.field_7513 = null;
            System.out.println(user.kind() + " reels in");
        } else {
            user.field_7513 = new class_1536(user);
            world.method_8649(user.field_7513);
            System.out.println(user.kind() + " casts");
        }
        return class_1269.field_5812;
    }
}
