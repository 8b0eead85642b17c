// Stand-in for Minecraft's Formatting (class_124): only the constants the mod uses.
package net.minecraft;

public enum class_124 {
    field_1054(0xFFFF55), // YELLOW
    field_1067(null);     // BOLD

    private final Integer color;

    class_124(Integer color) {
        this.color = color;
    }

    // getColorValue: RGB, null for modifiers
    public Integer method_532() {
        return color;
    }
}
