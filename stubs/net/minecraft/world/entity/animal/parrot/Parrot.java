// Stand-in for Minecraft's Parrot (stubs/, not the real game): keeps its variant as a constant of its
// nested enum.
package net.minecraft.world.entity.animal.parrot;

import net.minecraft.class_1309;
import net.minecraft.world.level.Level;

public class Parrot extends class_1309 {

    private Variant variant = Variant.RED_BLUE;

    public Parrot(Level level) {
        super(level);
    }

    public Variant getVariant() { return variant; }

    public void setVariant(Variant variant) { this.variant = variant; }

    public enum Variant {
        RED_BLUE, BLUE, GREEN, YELLOW_BLUE, GRAY
    }
}
