// Stand-in for Minecraft 1.21.11's NbtByte (class_2481), which also holds booleans.
package net.minecraft;

public record class_2481(byte value) implements class_2520 {
    @Override
    public String toString() {
        return value + "b";
    }
}
