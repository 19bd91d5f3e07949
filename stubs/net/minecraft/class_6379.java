// Stand-in for Minecraft's selectable element (intermediary class_6379).
package net.minecraft;

/**
 * Empty here; the game's interface declares a selection type.
 */
public interface class_6379 {
}
