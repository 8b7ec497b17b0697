// Stand-in for Minecraft's Fox (stubs/, not the real game): keeps its variant as a constant of its
// nested enum.
package net.minecraft.world.entity.animal.fox;

import net.minecraft.class_1309;
import net.minecraft.world.level.Level;

public class Fox extends class_1309 {

    private Variant variant = Variant.RED;

    public Fox(Level level) {
        super(level);
    }

    public Variant getVariant() { return variant; }

    public void setVariant(Variant variant) { this.variant = variant; }

    public enum Variant {
        RED, SNOW
    }
}
