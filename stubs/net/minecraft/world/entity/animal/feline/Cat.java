// Stand-in for Minecraft's Cat (stubs/, not the real game): keeps its variant as a holder of the
// cat variant registry.
package net.minecraft.world.entity.animal.feline;

import net.minecraft.class_1309;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.Level;

public class Cat extends class_1309 {

    private Holder<CatVariant> variant = BuiltInRegistries.CAT_VARIANT.listElements().findFirst().orElseThrow();

    public Cat(Level level) {
        super(level);
    }

    public Holder<CatVariant> getVariant() { return variant; }

    public void setVariant(Holder<CatVariant> variant) { this.variant = variant; }
}
