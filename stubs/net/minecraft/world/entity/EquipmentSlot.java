// Stand-in for Minecraft's EquipmentSlot (stubs/, not the real game).
package net.minecraft.world.entity;

import net.minecraft.class_1304;

public enum EquipmentSlot implements class_1304 {
    MAINHAND, OFFHAND
}
