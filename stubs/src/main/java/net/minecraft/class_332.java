// Stand-in for Minecraft's DrawContext (class_332): records the text drawn, for the text client to print.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    private final List<String> draws = new ArrayList<>();

    // drawCenteredTextWithShadow
    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        draws.add(text.getString());
    }

    // drawTextWithShadow
    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        draws.add(text.getString());
    }

    public List<String> draws() {
        return draws;
    }
}
