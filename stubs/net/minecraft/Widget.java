// Stand-in plumbing shared by the button and the text field: a rectangle on the screen.
package net.minecraft;

public abstract class Widget implements class_364, class_4068, class_6379 {
    protected int x, y, width = 150, height = 20;

    protected boolean inside(double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    protected String at() { return " at " + x + "," + y + " size " + width + "x" + height; }
}
