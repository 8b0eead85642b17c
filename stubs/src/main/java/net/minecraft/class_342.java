// Stand-in for Minecraft's TextFieldWidget (class_342): text with a max length and a predicate; typing appends at the end (no cursor).
package net.minecraft;

import java.util.function.Predicate;

public class class_342 extends class_339 {
    private final class_327 textRenderer;
    private String text = "";
    private int maxLength = 32;
    private Predicate<String> predicate = text -> true;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
        super(x, y, width, height, text);
        this.textRenderer = textRenderer;
    }

    // setText: ignored if the predicate rejects it, else cut to the max length
    public void method_1852(String text) {
        if (predicate.test(text)) {
            this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        }
    }

    // getText
    public String method_1882() {
        return text;
    }

    // setMaxLength: also cuts the current text
    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        if (text.length() > maxLength) {
            text = text.substring(0, maxLength);
        }
    }

    // setTextPredicate
    public void method_1890(Predicate<String> predicate) {
        this.predicate = predicate;
    }

    // write: what typing does; drops characters a player cannot type (§, control), fits the rest
    // into the max length, and keeps the change only if the predicate accepts the result
    public void method_1867(String typed) {
        StringBuilder valid = new StringBuilder();
        for (char c : typed.toCharArray()) {
            if (c != '§' && c >= ' ' && c != 127) {
                valid.append(c);
            }
        }
        String insert = valid.substring(0, Math.min(valid.length(), Math.max(0, maxLength - text.length())));
        String result = text + insert;
        if (predicate.test(result)) {
            text = result;
        }
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27535(textRenderer, class_2561.method_43470(text), method_46426() + 4, method_46427() + 6, 0xE0E0E0);
    }
}
