// Stand-in for Minecraft's Item (stubs/, not the real game): the defaults of an item without a use.
package net.minecraft.world.item;

import net.minecraft.class_1792;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item implements class_1792 {

    final int maxDamage;

    public Item(Properties properties) {
        this.maxDamage = properties.maxDamage;
    }

    public ItemUseAnimation getUseAnimation(ItemStack stack) { return ItemUseAnimation.NONE; }

    public int getUseDuration(ItemStack stack, LivingEntity user) { return 0; }

    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity user) { return stack; }

    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity user, int timeLeft) { return false; }

    public static class Properties {

        int maxDamage;

        /**
         * Only stores the maximum damage, whereas the game's durability also limits the stack size
         * to one.
         */
        public Properties durability(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }
    }
}
