// Stand-in for Minecraft's Panda (stubs/, not the real game): keeps its main gene as a constant of its
// nested enum.
package net.minecraft.world.entity.animal.panda;

import net.minecraft.class_1309;
import net.minecraft.world.level.Level;

public class Panda extends class_1309 {

    private Gene variant = Gene.NORMAL;

    public Panda(Level level) {
        super(level);
    }

    public Gene getVariant() { return variant; }

    public void setMainGene(Gene variant) { this.variant = variant; }

    public enum Gene {
        NORMAL, LAZY, WORRIED, PLAYFUL, BROWN, WEAK, AGGRESSIVE
    }
}
