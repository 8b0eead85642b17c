// Stand-in for Minecraft 1.21.11's DamageSource (class_1282): only its name.
package net.minecraft;

public record class_1282(String name) {
}
