// Stand-in for Minecraft's cat of the earlier version that Forge and Fabric name (stubs/, not the
// real game): keeps its variant, and saves it under "variant".
package net.minecraft.world.entity.animal;

import net.minecraft.class_1309;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.feline.CatVariant;
import net.minecraft.world.level.Level;

public class Cat extends class_1309 {

    private CatVariant variant = BuiltInRegistries.CAT_VARIANT.stream().findFirst().orElseThrow();

    public Cat(Level level) {
        super(level);
    }

    public CatVariant getVariant() { return variant; }

    public void setVariant(CatVariant variant) { this.variant = variant; }

    @Override
    public CompoundTag saveWithoutId(CompoundTag tag) {
        super.saveWithoutId(tag).putString("variant", variant.id().toString());
        return tag;
    }

    @Override
    public void load(CompoundTag tag) {
        super.load(tag);
        CatVariant loaded = BuiltInRegistries.CAT_VARIANT.get(new ResourceLocation(tag.getString("variant")));
        if (loaded != null) variant = loaded;
    }
}
