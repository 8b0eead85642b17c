// Stand-in for Minecraft's Screen (class_437): a title and a list of child widgets.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class class_437 {
    // width, height, client, textRenderer, title
    public int field_22789;
    public int field_22790;
    protected class_310 field_22787;
    protected class_327 field_22793;
    protected final class_2561 field_22785;
    private final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    // init(client, width, height)
    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        method_41843();
    }

    // init: screens add their widgets here
    protected void method_25426() {
    }

    // clearAndInit
    protected void method_41843() {
        children.clear();
        method_25426();
    }

    // addDrawableChild (the game bounds T by Element & Drawable & Selectable)
    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    // children
    public List<class_339> method_25396() {
        return Collections.unmodifiableList(children);
    }

    // mouseScrolled
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }

    // render: draws the children (hidden ones draw nothing)
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 child : children) {
            child.method_25394(context, mouseX, mouseY, delta);
        }
    }
}
