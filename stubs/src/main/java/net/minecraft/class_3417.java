// Stand-in for Minecraft 1.21.11's SoundEvents (class_3417): the sounds the mod plays.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14879 = new class_3414("minecraft:entity.enderman.teleport");
    public static final class_6880<class_3414> field_15075 =
            class_6880.method_40223(new class_3414("minecraft:entity.item.break"));

    private class_3417() {
    }
}
