// Stand-in for Minecraft 1.21.11's EquipmentSlot (class_1304).
package net.minecraft;

public enum class_1304 {
    field_6173,
    field_6171,
    field_48824
}
