// Stand-in for Minecraft's LivingEntity under its intermediary name (stubs/, not the real game):
// the living entities of this world extend it.
package net.minecraft;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class class_1309 extends LivingEntity {

    protected class_1309(Level level) {
        super(level);
    }

    public void method_20235(class_1304 slot) { broadcastBreakEvent((EquipmentSlot) slot); }
}
