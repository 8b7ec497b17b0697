// Stand-in for Minecraft's Entity under its intermediary name (stubs/, not the real game).
package net.minecraft;

public interface class_1297 {
}
