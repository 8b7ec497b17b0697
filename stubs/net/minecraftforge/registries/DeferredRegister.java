// Stand-in for Forge's DeferredRegister (stubs/, not the real loader): the same deferred registration
// as NeoForge's stand-in, under Forge's names.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> extends net.neoforged.neoforge.registries.DeferredRegister<T> {

    private DeferredRegister(Registry<T> registry, String namespace) {
        super(registry, namespace);
    }

    @SuppressWarnings("unchecked")
    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modid) {
        return new DeferredRegister<>((Registry<T>) BuiltInRegistries.REGISTRY.get(key), modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> factory) {
        return new RegistryObject<>(registry, add(name, factory));
    }

    /**
     * Ignores the bus and registers the entries now, whereas Forge registers them during that
     * bus's registry event.
     */
    public void register(IEventBus bus) { registerEntries(); }
}
