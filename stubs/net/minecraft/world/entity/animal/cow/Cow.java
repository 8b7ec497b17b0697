// Stand-in for Minecraft's Cow (stubs/, not the real game): keeps its variant as a holder of the
// cow variant registry.
package net.minecraft.world.entity.animal.cow;

import net.minecraft.class_1309;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.Level;

public class Cow extends class_1309 {

    private Holder<CowVariant> variant = BuiltInRegistries.COW_VARIANT.listElements().findFirst().orElseThrow();

    public Cow(Level level) {
        super(level);
    }

    public Holder<CowVariant> getVariant() { return variant; }

    public void setVariant(Holder<CowVariant> variant) { this.variant = variant; }
}
