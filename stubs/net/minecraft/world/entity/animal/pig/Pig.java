// Stand-in for Minecraft's Pig (stubs/, not the real game): keeps its variant as a holder of the
// pig variant registry.
package net.minecraft.world.entity.animal.pig;

import net.minecraft.class_1309;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.Level;

public class Pig extends class_1309 {

    private Holder<PigVariant> variant = BuiltInRegistries.PIG_VARIANT.listElements().findFirst().orElseThrow();

    public Pig(Level level) {
        super(level);
    }

    public Holder<PigVariant> getVariant() { return variant; }

    public void setVariant(Holder<PigVariant> variant) { this.variant = variant; }
}
