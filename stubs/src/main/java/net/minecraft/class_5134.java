// Stand-in for Minecraft 1.21.11's EntityAttributes (class_5134): only max health.
package net.minecraft;

public final class class_5134 {
    public static final class_6880<class_1320> field_23716 =
            class_6880.method_40223(new class_1320("minecraft:max_health"));

    private class_5134() {
    }
}
