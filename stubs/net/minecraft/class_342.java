// Stand-in for Minecraft's text field (intermediary class_342): typed characters go in up to its max length.
package net.minecraft;

public class class_342 extends Widget {
    private String text = "";
    private int maxLength = 32;

    public class_342(class_327 font, int x, int y, int width, int height, class_2561 hint) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void method_1880(int maxLength) { this.maxLength = maxLength; }
    public void method_1868(int color) {}
    public String method_1882() { return text; }
    /**
     * Keeps the text whole, whereas Minecraft's field cuts it to the max length.
     */
    public void setText(String text) { this.text = text; }
    public void type(char c) { if (text.length() < maxLength) text += c; }
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { context.line("field \"" + text + "\"" + at()); }
    public boolean method_25402(double mouseX, double mouseY, int button) { return inside(mouseX, mouseY); }
}
