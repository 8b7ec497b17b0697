// Stand-in for Minecraft's Horse (stubs/, not the real game): keeps its colour Variant.
package net.minecraft.world.entity.animal.equine;

import net.minecraft.class_1309;
import net.minecraft.world.level.Level;

public class Horse extends class_1309 {

    private Variant variant = Variant.WHITE;

    public Horse(Level level) {
        super(level);
    }

    public Variant getVariant() { return variant; }

    public void setVariant(Variant variant) { this.variant = variant; }
}
