// Stand-in for Minecraft's entity hit result under its intermediary name (stubs/, not the real game).
package net.minecraft;

public interface class_3966 {
}
