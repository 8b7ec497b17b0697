// Stand-in for Minecraft's BuiltInRegistries (stubs/, not the real game): the registries of this
// one stand-in world, filled with the game's variants and sounds.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.animal.chicken.ChickenVariant;
import net.minecraft.world.entity.animal.cow.CowVariant;
import net.minecraft.world.entity.animal.feline.CatVariant;
import net.minecraft.world.entity.animal.frog.FrogVariant;
import net.minecraft.world.entity.animal.pig.PigVariant;
import net.minecraft.world.entity.animal.wolf.WolfVariant;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {

    public static final Map<ResourceKey<?>, Registry<?>> REGISTRY = new HashMap<>();

    /**
     * The item registry starts empty here and holds only what register adds, unlike the game's,
     * which comes filled with every vanilla item.
     */
    public static final Registry<Item> ITEM = registry(Registries.ITEM, null);
    /**
     * Only two sounds, and with no key, so REGISTRY has no entry for them, unlike the game, which
     * keeps every vanilla sound under a registry key.
     */
    public static final Registry<SoundEvent> SOUND_EVENT = registry(null, SoundEvent::new,
            "item.brush.brushing.generic", "item.brush.brushing.sand.complete");
    public static final Registry<CatVariant> CAT_VARIANT = registry(Registries.CAT_VARIANT, CatVariant::new,
            "tabby", "black", "red", "siamese", "british_shorthair", "calico", "persian", "ragdoll", "white",
            "jellie", "all_black");
    public static final Registry<FrogVariant> FROG_VARIANT = registry(Registries.FROG_VARIANT, FrogVariant::new,
            "temperate", "warm", "cold");
    public static final Registry<WolfVariant> WOLF_VARIANT = registry(Registries.WOLF_VARIANT, WolfVariant::new,
            "pale", "spotted", "snowy", "black", "ashen", "rusty", "woods", "chestnut", "striped");
    public static final Registry<ChickenVariant> CHICKEN_VARIANT = registry(Registries.CHICKEN_VARIANT,
            ChickenVariant::new, "temperate", "warm", "cold");
    public static final Registry<CowVariant> COW_VARIANT = registry(Registries.COW_VARIANT, CowVariant::new,
            "temperate", "warm", "cold");
    public static final Registry<PigVariant> PIG_VARIANT = registry(Registries.PIG_VARIANT, PigVariant::new,
            "temperate", "warm", "cold");

    public static final Registry<SoundEvent> f_256894_ = SOUND_EVENT;

    private static <T> Registry<T> registry(ResourceKey<? extends Registry<T>> key,
            Function<ResourceLocation, T> factory, String... paths) {
        Registry<T> registry = new Registry<>();
        if (key != null) REGISTRY.put(key, registry);
        for (String path : paths) {
            ResourceLocation id = new ResourceLocation(path);
            Registry.register(registry, id, factory.apply(id));
        }
        return registry;
    }
}
