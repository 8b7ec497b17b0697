// Stand-in for Minecraft's InteractionHand (stubs/, not the real game).
package net.minecraft.world;

import net.minecraft.class_1268;

public enum InteractionHand implements class_1268 {
    MAIN_HAND, OFF_HAND
}
