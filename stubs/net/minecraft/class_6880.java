// Stand-in for Minecraft's Holder under its intermediary name (stubs/, not the real game).
package net.minecraft;

import net.minecraft.core.Holder;

public interface class_6880<T> {

    T value();

    default T comp_349() { return value(); }

    static <T> Holder<T> method_40223(T value) { return new Holder<>(value); }
}
