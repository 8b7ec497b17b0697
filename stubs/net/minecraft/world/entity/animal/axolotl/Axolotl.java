// Stand-in for Minecraft's Axolotl (stubs/, not the real game): keeps its variant as a constant of its
// nested enum.
package net.minecraft.world.entity.animal.axolotl;

import net.minecraft.class_1309;
import net.minecraft.world.level.Level;

public class Axolotl extends class_1309 {

    private Variant variant = Variant.LUCY;

    public Axolotl(Level level) {
        super(level);
    }

    public Variant getVariant() { return variant; }

    public void setVariant(Variant variant) { this.variant = variant; }

    public enum Variant {
        LUCY, WILD, GOLD, CYAN, BLUE
    }
}
