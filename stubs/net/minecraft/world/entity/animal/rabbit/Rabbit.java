// Stand-in for Minecraft's Rabbit (stubs/, not the real game): keeps its variant as a constant of its
// nested enum.
package net.minecraft.world.entity.animal.rabbit;

import net.minecraft.class_1309;
import net.minecraft.world.level.Level;

public class Rabbit extends class_1309 {

    private Variant variant = Variant.BROWN;

    public Rabbit(Level level) {
        super(level);
    }

    public Variant getVariant() { return variant; }

    public void setVariant(Variant variant) { this.variant = variant; }

    public enum Variant {
        BROWN, WHITE, BLACK, WHITE_SPLOTCHED, GOLD, SALT, EVIL
    }
}
