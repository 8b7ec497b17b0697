// Stand-in for NeoForge's BuildCreativeModeTabContentsEvent (stubs/, not the real loader): one tab's
// contents as the listeners fill them.
package net.neoforged.neoforge.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {

    private final ResourceKey<?> tabKey;
    private final List<Item> entries = new ArrayList<>();

    public BuildCreativeModeTabContentsEvent(ResourceKey<?> tabKey) {
        this.tabKey = tabKey;
    }

    public ResourceKey<?> getTabKey() { return tabKey; }

    public void accept(Supplier<? extends Item> item) { entries.add(item.get()); }

    public List<Item> getEntries() { return entries; }
}
