// Stand-in for Minecraft 1.21.11's InvalidIdentifierException (class_151).
package net.minecraft;

public class class_151 extends RuntimeException {
    public class_151(String message) {
        super(message);
    }
}
