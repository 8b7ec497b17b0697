// Stand-in for NeoForge's DeferredRegister (stubs/, not the real loader): the entries go into the
// registry when it is attached to the mod bus.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {

    protected final Registry<T> registry;
    private final String namespace;
    private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();

    protected DeferredRegister(Registry<T> registry, String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }

    public static Items createItems(String modid) { return new Items(modid); }

    protected ResourceLocation add(String name, Supplier<? extends T> factory) {
        ResourceLocation id = new ResourceLocation(namespace, name);
        // A repeated name silently replaces the earlier factory, whereas NeoForge throws on a
        // duplicate registration.
        entries.put(id, factory);
        return id;
    }

    protected void registerEntries() {
        entries.forEach((id, factory) -> Registry.register(registry, id, factory.get()));
    }

    /**
     * Ignores the bus and registers the entries now, whereas NeoForge registers them during that
     * bus's registry event.
     */
    public void register(IEventBus bus) { registerEntries(); }

    public static class Items extends DeferredRegister<Item> {

        protected Items(String namespace) {
            super(BuiltInRegistries.ITEM, namespace);
        }

        public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory) {
            return new DeferredItem<>(add(name, () -> factory.apply(new Item.Properties())));
        }
    }
}
