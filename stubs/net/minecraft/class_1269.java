// Stand-in for Minecraft's InteractionResult under its intermediary name (stubs/, not the real game).
package net.minecraft;

import net.minecraft.world.InteractionResult;

public interface class_1269 {
    class_1269 field_5811 = InteractionResult.PASS;
    class_1269 field_5812 = InteractionResult.SUCCESS;
}
