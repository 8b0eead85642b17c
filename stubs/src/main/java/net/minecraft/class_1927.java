// Stand-in for Minecraft 1.21.11's Explosion (class_1927): where it is and how strong.
package net.minecraft;

public record class_1927(class_1937 world, class_1297 entity, class_243 pos, float power) {
}
