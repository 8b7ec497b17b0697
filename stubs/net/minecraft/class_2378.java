// Stand-in for Minecraft's Registry under its intermediary name (stubs/, not the real game).
package net.minecraft;

import net.minecraft.core.Registry;

public interface class_2378<T> {

    static <V, T extends V> T method_10230(Registry<V> registry, class_2960 id, T value) {
        return Registry.register(registry, id, value);
    }
}
