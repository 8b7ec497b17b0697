// Stand-in for Minecraft's Player under its intermediary name (stubs/, not the real game).
package net.minecraft;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class class_1657 extends class_1309 {

    protected class_1657(Level level) {
        super(level);
    }

    public ItemStack method_5998(class_1268 hand) { return getItemInHand((InteractionHand) hand); }

    public void method_6019(class_1268 hand) { swing((InteractionHand) hand); }

    public void method_6075() { stopUsingItem(); }
}
