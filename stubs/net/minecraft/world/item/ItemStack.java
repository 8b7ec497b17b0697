// Stand-in for Minecraft's ItemStack (stubs/, not the real game): an item, a count and its damage.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.class_1799;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

public final class ItemStack implements class_1799 {

    private final Item item;
    private int count = 1;
    private int damage;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() { return item; }

    /** A new stack with the same item, count and damage. */
    public ItemStack copy() {
        ItemStack copy = new ItemStack(item);
        copy.count = count;
        copy.damage = damage;
        return copy;
    }

    public int getCount() { return count; }

    public void shrink(int amount) { count -= amount; }

    public int getDamageValue() { return damage; }

    public void setDamageValue(int damage) { this.damage = damage; }

    public int getMaxDamage() { return item.maxDamage; }

    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        hurtAndBreak(amount, entity, user -> user.broadcastBreakEvent(slot));
    }

    /** At its maximum damage the stack breaks: onBroken runs and one item is used up. */
    public <T extends LivingEntity> void hurtAndBreak(int amount, T entity, Consumer<T> onBroken) {
        setDamageValue(damage + amount);
        if (damage >= getMaxDamage()) {
            onBroken.accept(entity);
            shrink(1);
        }
    }

    public Item m_41720_() { return getItem(); }

    public int m_41773_() { return getDamageValue(); }

    public void m_41721_(int damage) { setDamageValue(damage); }

    public int m_41776_() { return getMaxDamage(); }

    public void m_41774_(int amount) { shrink(amount); }
}
