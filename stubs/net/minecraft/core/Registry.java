// Stand-in for Minecraft's Registry (stubs/, not the real game): entries by id, in registration order.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.class_2378;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements HolderLookup.RegistryLookup<T>, class_2378<T> {

    private final Map<String, T> entries = new LinkedHashMap<>();

    /** Registering an id again replaces its entry. */
    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        // The game's registry throws IllegalStateException when an id is registered a second time;
        // this stub overwrites the entry without complaint.
        registry.entries.put(id.toString(), value);
        return value;
    }

    public T get(ResourceLocation id) { return entries.get(id.toString()); }

    public ResourceLocation getKey(T value) {
        for (Map.Entry<String, T> entry : entries.entrySet()) {
            if (entry.getValue() == value) return new ResourceLocation(entry.getKey());
        }
        return null;
    }

    public Stream<T> stream() { return entries.values().stream(); }

    public Holder<T> wrapAsHolder(T value) { return new Holder<>(value); }

    @Override
    public Stream<Holder<T>> listElements() { return stream().map(this::wrapAsHolder); }

    public T m_7745_(ResourceLocation id) { return get(id); }
}
