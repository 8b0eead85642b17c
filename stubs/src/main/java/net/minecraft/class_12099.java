// Stand-in for Minecraft 1.21.11's default permissions (class_12099): the gamemaster permission.
package net.minecraft;

public final class class_12099 {
    public static final class_12087 field_63210 = new class_12087(2);

    private class_12099() {
    }
}
