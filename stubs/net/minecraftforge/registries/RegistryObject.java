// Stand-in for Forge's RegistryObject (stubs/, not the real loader): the entry registered under id.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public record RegistryObject<T>(Registry<? super T> registry, ResourceLocation id) implements Supplier<T> {

    @SuppressWarnings("unchecked")
    @Override
    public T get() { return (T) registry.get(id); }
}
