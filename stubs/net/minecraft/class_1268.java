// Stand-in for Minecraft's InteractionHand under its intermediary name (stubs/, not the real game).
package net.minecraft;

import net.minecraft.world.InteractionHand;

public interface class_1268 {
    class_1268 field_5808 = InteractionHand.MAIN_HAND;
}
