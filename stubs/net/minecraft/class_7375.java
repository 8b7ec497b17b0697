// Stand-in for Minecraft's CatVariant under its intermediary name (stubs/, not the real game).
package net.minecraft;

public interface class_7375 {
}
