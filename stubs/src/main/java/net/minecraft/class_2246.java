// Stand-in for Minecraft 1.21.11's Blocks (class_2246): the blocks the flat world uses.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248("minecraft:air");
    public static final class_2248 field_9987 = new class_2248("minecraft:bedrock");
    public static final class_2248 field_10340 = new class_2248("minecraft:stone");

    private class_2246() {
    }
}
