// Stand-in for Minecraft's wolf of the earlier version that Forge names (stubs/, not the real
// game): keeps its variant, and saves it under "variant".
package net.minecraft.world.entity.animal;

import net.minecraft.class_1309;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.wolf.WolfVariant;
import net.minecraft.world.level.Level;

public class Wolf extends class_1309 {

    private WolfVariant variant = BuiltInRegistries.WOLF_VARIANT.stream().findFirst().orElseThrow();

    public Wolf(Level level) {
        super(level);
    }

    public WolfVariant getVariant() { return variant; }

    @Override
    public CompoundTag saveWithoutId(CompoundTag tag) {
        super.saveWithoutId(tag).putString("variant", variant.id().toString());
        return tag;
    }

    @Override
    public void load(CompoundTag tag) {
        super.load(tag);
        WolfVariant loaded = BuiltInRegistries.WOLF_VARIANT.get(new ResourceLocation(tag.getString("variant")));
        if (loaded != null) variant = loaded;
    }
}
