// Stand-in for Minecraft 1.21.11's ServerPlayerEntity (class_3222): a player on the server.
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222(class_3218 world, String name) {
        super(world, name);
    }

    public class_3218 method_51469() {
        return (class_3218) world;
    }
}
