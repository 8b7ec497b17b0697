// Stand-in for Fabric API's ItemGroupEvents (stubs/, not the real library): one modify-entries event
// per tab.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1792;
import net.minecraft.resources.ResourceKey;

public final class ItemGroupEvents {

    private static final Map<ResourceKey<?>, Event<ModifyEntries>> MODIFY_ENTRIES = new HashMap<>();

    public static Event<ModifyEntries> modifyEntriesEvent(ResourceKey<?> tab) {
        return MODIFY_ENTRIES.computeIfAbsent(tab, key -> new Event<>(listeners -> entries -> {
            for (ModifyEntries listener : listeners) listener.modifyEntries(entries);
        }));
    }

    @FunctionalInterface
    public interface ModifyEntries {
        void modifyEntries(FabricItemGroupEntries entries);
    }

    /** A tab's entries as the listeners fill them. */
    public static class FabricItemGroupEntries {

        public final List<class_1792> items = new ArrayList<>();

        public void method_45421(class_1792 item) { items.add(item); }
    }
}
