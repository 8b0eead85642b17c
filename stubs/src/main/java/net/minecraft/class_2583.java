// Stand-in for Minecraft's Style (class_2583): immutable colour and bold flag.
package net.minecraft;

public final class class_2583 {
    // EMPTY
    public static final class_2583 field_24360 = new class_2583(null, null);

    private final Integer color;
    private final Boolean bold;

    private class_2583(Integer color, Boolean bold) {
        this.color = color;
        this.bold = bold;
    }

    // withColor(int rgb)
    public class_2583 method_36139(int rgb) {
        return new class_2583(rgb, bold);
    }

    // withBold
    public class_2583 method_10982(Boolean bold) {
        return new class_2583(color, bold);
    }

    // getColor: the RGB or null (the game wraps it in a TextColor)
    public Integer method_10973() {
        return color;
    }

    // isBold
    public boolean method_10984() {
        return bold == Boolean.TRUE;
    }
}
