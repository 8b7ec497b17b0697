// Stand-in for Minecraft's Frog (stubs/, not the real game): keeps its variant as a holder of the
// frog variant registry, and saves it under "variant".
package net.minecraft.world.entity.animal.frog;

import net.minecraft.class_1309;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class Frog extends class_1309 {

    private Holder<FrogVariant> variant = BuiltInRegistries.FROG_VARIANT.listElements().findFirst().orElseThrow();

    public Frog(Level level) {
        super(level);
    }

    public Holder<FrogVariant> getVariant() { return variant; }

    public void setVariant(Holder<FrogVariant> variant) { this.variant = variant; }

    @Override
    public CompoundTag saveWithoutId(CompoundTag tag) {
        super.saveWithoutId(tag).putString("variant", variant.value().id().toString());
        return tag;
    }

    @Override
    public void load(CompoundTag tag) {
        super.load(tag);
        FrogVariant loaded = BuiltInRegistries.FROG_VARIANT.get(new ResourceLocation(tag.getString("variant")));
        if (loaded != null) variant = new Holder<>(loaded);
    }
}
