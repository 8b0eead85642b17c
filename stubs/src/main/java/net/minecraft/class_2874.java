// Stand-in for Minecraft 1.21.11's DimensionType (class_2874): only the height.
package net.minecraft;

public record class_2874(int comp_652) {
}
