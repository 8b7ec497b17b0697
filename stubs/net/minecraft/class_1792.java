// Stand-in for Minecraft's Item under its intermediary name (stubs/, not the real game).
package net.minecraft;

import net.minecraft.world.item.Item;

public interface class_1792 {

    class class_1793 extends Item.Properties {
    }
}
