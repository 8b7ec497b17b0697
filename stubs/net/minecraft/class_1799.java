// Stand-in for Minecraft's ItemStack under its intermediary name (stubs/, not the real game).
package net.minecraft;

import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;

public interface class_1799 {

    default class_1792 method_7909() { return ((ItemStack) this).getItem(); }

    default <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> onBroken) {
        ((ItemStack) this).hurtAndBreak(amount, entity, onBroken);
    }
}
