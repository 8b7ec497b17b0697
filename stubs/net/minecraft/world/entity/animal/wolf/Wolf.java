// Stand-in for Minecraft's Wolf (stubs/, not the real game): keeps its variant as a holder of the
// wolf variant registry.
package net.minecraft.world.entity.animal.wolf;

import net.minecraft.class_1309;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.Level;

public class Wolf extends class_1309 {

    private Holder<WolfVariant> variant = BuiltInRegistries.WOLF_VARIANT.listElements().findFirst().orElseThrow();

    public Wolf(Level level) {
        super(level);
    }

    public Holder<WolfVariant> getVariant() { return variant; }

    public void setVariant(Holder<WolfVariant> variant) { this.variant = variant; }
}
