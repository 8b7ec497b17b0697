// Stand-in for Minecraft's LivingEntity (stubs/, not the real game): hands, swinging and item use.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {

    private final ItemStack[] hands = new ItemStack[2];
    private ItemStack useItem;
    /** The hand of the last use; like the game's flag, it stays after the use ends. */
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;
    /** The hand swung last, or null. */
    public InteractionHand swingingArm;

    protected LivingEntity(Level level) {
        super(level);
    }

    public ItemStack getItemInHand(InteractionHand hand) { return hands[hand.ordinal()]; }

    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }

    public void swing(InteractionHand hand) { swingingArm = hand; }

    /** The use lasts the item's use duration in ticks (see updatingUsingItem). */
    public void startUsingItem(InteractionHand hand) {
        useItem = getItemInHand(hand);
        usedHand = hand;
        useItemRemaining = useItem.getItem().getUseDuration(useItem, this);
    }

    public boolean isUsingItem() { return useItem != null; }

    public ItemStack getUseItem() { return useItem; }

    public InteractionHand getUsedItemHand() { return usedHand; }

    /** One tick of the use; at its end the item's finishUsingItem runs. */
    public void updatingUsingItem() {
        if (isUsingItem() && --useItemRemaining <= 0) {
            ItemStack stack = useItem;
            InteractionHand hand = usedHand;
            stopUsingItem();
            setItemInHand(hand, stack.getItem().finishUsingItem(stack, level(), this));
        }
    }

    /** Letting go before the end. */
    public void releaseUsingItem() {
        if (isUsingItem()) {
            ItemStack stack = useItem;
            stopUsingItem();
            stack.getItem().releaseUsing(stack, level(), this, useItemRemaining);
        }
    }

    public void stopUsingItem() {
        useItem = null;
    }

    /** The item in that slot broke: the level plays the break sound. */
    public void broadcastBreakEvent(EquipmentSlot slot) {
        level().sounds.add("minecraft:entity.item.break " + slot + " at " + blockPosition());
    }

    public ItemStack m_21120_(InteractionHand hand) { return getItemInHand(hand); }

    public void m_6672_(InteractionHand hand) { startUsingItem(hand); }

    public InteractionHand m_7655_() { return getUsedItemHand(); }

    public void m_21166_(EquipmentSlot slot) { broadcastBreakEvent(slot); }
}
