// Stand-in for Minecraft's HolderLookup (stubs/, not the real game).
package net.minecraft.core;

import java.util.stream.Stream;

public interface HolderLookup {

    interface RegistryLookup<T> {
        Stream<Holder<T>> listElements();
    }
}
