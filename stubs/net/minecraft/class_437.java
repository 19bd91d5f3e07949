// Stand-in for Minecraft's screen (intermediary class_437): children that are drawn, clicked and typed into.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected int field_22789, field_22790;
    protected final class_327 field_22793 = new class_327();
    private final List<class_364> children = new ArrayList<>();
    private final List<class_4068> drawables = new ArrayList<>();
    private class_364 focused;

    protected class_437(class_2561 title) { field_22785 = title; }

    public class_2561 getTitle() { return field_22785; }

    /** Called by the client when the screen opens: init builds the children anew. */
    void open(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        drawables.clear();
        focused = null;
        method_25426();
    }

    protected void method_25426() {}
    /**
     * Draws nothing, where Minecraft's screen paints its background here.
     */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {}

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4068 drawable : drawables) drawable.method_25394(context, mouseX, mouseY, delta);
    }

    protected <T extends class_364 & class_6379> T method_25429(T child) {
        children.add(child);
        return child;
    }

    protected <T extends class_364 & class_4068 & class_6379> T method_37063(T child) {
        drawables.add(child);
        return method_25429(child);
    }

    protected void method_48265(class_364 child) { focused = child; }
    public boolean method_25422() { return true; }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode != 256 || !method_25422()) return false;
        field_22787.method_1507(null);
        return true;
    }

    /** A click goes to the first child under the mouse, which takes the focus. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : children) {
            if (child.method_25402(mouseX, mouseY, button)) {
                focused = child;
                return true;
            }
        }
        return false;
    }

    public void type(char c) { if (focused != null) focused.type(c); }
}
