// Stand-in for Minecraft's button (intermediary class_4185): a label that runs its press action when clicked.
// It is its own builder: method_46430 starts one, method_46434 places it, method_46431 finishes it.
package net.minecraft;

public class class_4185 extends Widget {
    private class_2561 label;
    private final PressAction action;

    private class_4185(class_2561 label, PressAction action) {
        this.label = label;
        this.action = action;
    }

    public static class_4185 method_46430(class_2561 label, PressAction action) { return new class_4185(label, action); }

    public class_4185 method_46434(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        return this;
    }

    public class_4185 method_46431() { return this; }
    public void method_25355(class_2561 label) { this.label = label; }
    public void method_46421(int x) { this.x = x; }
    public void method_46419(int y) { this.y = y; }
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { context.line("button \"" + label.getString() + "\"" + at()); }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (!inside(mouseX, mouseY)) return false;
        action.onPress(this);
        return true;
    }

    public interface PressAction {
        void onPress(class_4185 button);
    }
}
