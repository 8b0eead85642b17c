// Stand-in for Minecraft 1.21.11's StatusEffect (class_1291): a registered effect type.
package net.minecraft;

public record class_1291(class_2960 id) {
}
