// Stand-in for Minecraft's InteractionResult (stubs/, not the real game).
package net.minecraft.world;

import net.minecraft.class_1269;

public enum InteractionResult implements class_1269 {
    SUCCESS, PASS
}
