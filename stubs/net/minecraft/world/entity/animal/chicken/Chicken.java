// Stand-in for Minecraft's Chicken (stubs/, not the real game): keeps its variant as a holder of the
// chicken variant registry.
package net.minecraft.world.entity.animal.chicken;

import net.minecraft.class_1309;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.Level;

public class Chicken extends class_1309 {

    private Holder<ChickenVariant> variant = BuiltInRegistries.CHICKEN_VARIANT.listElements().findFirst().orElseThrow();

    public Chicken(Level level) {
        super(level);
    }

    public Holder<ChickenVariant> getVariant() { return variant; }

    public void setVariant(Holder<ChickenVariant> variant) { this.variant = variant; }
}
