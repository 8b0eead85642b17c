// Stand-in for Minecraft 1.21.11's ItemEntity (class_1542): a dropped stack in the world.
package net.minecraft;

public class class_1542 extends class_1297 {
    public class_1542(class_1937 world, double x, double y, double z) {
        super(world, "item", 0.25F);
        method_5808(x, y, z, 0, 0);
    }
}
