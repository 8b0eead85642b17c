// Stand-in for Minecraft 1.21.11's Permission (class_12087): a permission held from a level up.
package net.minecraft;

public record class_12087(int level) {
}
