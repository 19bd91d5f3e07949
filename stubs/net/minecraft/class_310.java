// Stand-in for Minecraft's client (intermediary class_310): holds the open screen and the game directory.
package net.minecraft;

import java.nio.file.Path;

public final class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_437 field_1755;
    public Path gameDir = Path.of("run");

    public static class_310 method_1551() { return INSTANCE; }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        // Fixed 400x300 here; Minecraft opens at the window's scaled size.
        if (screen != null) screen.open(this, 400, 300);
    }
}
