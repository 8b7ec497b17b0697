// Stand-in for Minecraft's Registries (stubs/, not the real game): registry keys.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.chicken.ChickenVariant;
import net.minecraft.world.entity.animal.cow.CowVariant;
import net.minecraft.world.entity.animal.feline.CatVariant;
import net.minecraft.world.entity.animal.frog.FrogVariant;
import net.minecraft.world.entity.animal.pig.PigVariant;
import net.minecraft.world.entity.animal.wolf.WolfVariant;
import net.minecraft.world.item.Item;

public class Registries {

    public static final ResourceKey<Registry<Item>> ITEM = key("item");
    public static final ResourceKey<Registry<CatVariant>> CAT_VARIANT = key("cat_variant");
    public static final ResourceKey<Registry<FrogVariant>> FROG_VARIANT = key("frog_variant");
    public static final ResourceKey<Registry<WolfVariant>> WOLF_VARIANT = key("wolf_variant");
    public static final ResourceKey<Registry<ChickenVariant>> CHICKEN_VARIANT = key("chicken_variant");
    public static final ResourceKey<Registry<CowVariant>> COW_VARIANT = key("cow_variant");
    public static final ResourceKey<Registry<PigVariant>> PIG_VARIANT = key("pig_variant");

    public static final ResourceKey<Registry<Item>> f_256913_ = ITEM;

    private static <T> ResourceKey<Registry<T>> key(String name) {
        // The key holds only this name, with no parent, unlike the game's registry keys, which
        // also record the root registry they belong to.
        return new ResourceKey<>(new ResourceLocation(name));
    }
}
