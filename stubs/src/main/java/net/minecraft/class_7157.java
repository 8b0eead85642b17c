// Stand-in for Minecraft 1.21.11's CommandRegistryAccess (class_7157); the mod does not read it.
package net.minecraft;

public interface class_7157 {
}
