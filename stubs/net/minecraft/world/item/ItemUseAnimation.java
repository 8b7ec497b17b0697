// Stand-in for Minecraft's ItemUseAnimation (stubs/, not the real game).
package net.minecraft.world.item;

public enum ItemUseAnimation {
    NONE, BRUSH
}
