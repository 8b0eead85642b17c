// Stand-in for Minecraft 1.21.11's Items (class_1802): the items the mod hands out.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8378 = new class_1787();
    public static final class_1792 field_8288 = new class_1792("minecraft:totem_of_undying", 1, 0);
    public static final class_1792 field_47831 = new class_1792("minecraft:wolf_armor", 1, 64);
    public static final class_1792 field_8694 = new class_1792("minecraft:armor_stand", 16, 0);

    private class_1802() {
    }
}
