// Stand-in for Minecraft's EquipmentSlot under its intermediary name (stubs/, not the real game).
package net.minecraft;

import net.minecraft.world.entity.EquipmentSlot;

public interface class_1304 {
    class_1304 field_6173 = EquipmentSlot.MAINHAND;
    class_1304 field_6171 = EquipmentSlot.OFFHAND;
}
