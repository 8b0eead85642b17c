// Stand-in for Minecraft 1.21.11's ItemEntity (class_1542): a dropped stack.
package net.minecraft;

public class class_1542 extends class_1297 {
    private final class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(world, "item", 0.25F);
        this.stack = stack;
        method_5808(x, y, z, 0, 0);
    }

    public class_1799 method_6983() {
        return stack;
    }
}
