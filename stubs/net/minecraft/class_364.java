// Stand-in for Minecraft's screen element (intermediary class_364): takes clicks and typed characters.
package net.minecraft;

public interface class_364 {
    default boolean method_25402(double mouseX, double mouseY, int button) { return false; }
    default void type(char c) {}
}
