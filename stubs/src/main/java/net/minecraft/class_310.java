// Stand-in for Minecraft's MinecraftClient (class_310): a fixed-size window holding the current screen.
package net.minecraft;

public class class_310 {
    private static class_310 instance;

    // textRenderer, currentScreen
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;
    private final int width;
    private final int height;

    public class_310(int width, int height) {
        this.width = width;
        this.height = height;
        instance = this;
    }

    // getInstance
    public static class_310 method_1551() {
        return instance;
    }

    // setScreen: the new screen is initialised at the window size
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, width, height);
        }
    }
}
