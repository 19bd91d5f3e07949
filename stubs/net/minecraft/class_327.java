// Stand-in for Minecraft's text renderer (intermediary class_327); the draw context does the drawing.
package net.minecraft;

public final class class_327 {
}
