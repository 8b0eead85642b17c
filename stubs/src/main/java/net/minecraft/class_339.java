// Stand-in for Minecraft's ClickableWidget (class_339): position, size, message and visibility.
package net.minecraft;

public abstract class class_339 implements class_8021 {
    // visible
    public boolean field_22764 = true;
    private int x;
    private int y;
    /**
     * Width and height are final in this stub, so a widget cannot be resized, unlike Minecraft's
     * ClickableWidget, which has setWidth.
     */
    private final int width;
    private final int height;
    private class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    @Override
    public void method_46419(int y) {
        this.y = y;
    }

    @Override
    public int method_46426() {
        return x;
    }

    @Override
    public int method_46427() {
        return y;
    }

    @Override
    public int method_25368() {
        return width;
    }

    @Override
    public int method_25364() {
        return height;
    }

    // setMessage / getMessage
    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public class_2561 method_25369() {
        return message;
    }

    // render: hidden widgets draw nothing
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // This stub keeps no hovered state or tooltip, unlike Minecraft, which works out whether
        // the mouse is over a visible widget before drawing it.
        if (field_22764) {
            method_48579(context, mouseX, mouseY, delta);
        }
    }

    // renderWidget
    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);
}
