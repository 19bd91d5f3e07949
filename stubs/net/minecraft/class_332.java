// Stand-in for Minecraft's draw context (intermediary class_332): "draws" by writing one line per item.
package net.minecraft;

public final class class_332 {
    public final StringBuilder out = new StringBuilder();

    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) { line("text \"" + text.getString() + "\" at " + centerX + "," + y); }
    public void line(String item) { out.append(item).append('\n'); }
}
