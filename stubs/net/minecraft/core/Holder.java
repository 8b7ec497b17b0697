// Stand-in for Minecraft's Holder (stubs/, not the real game): holders of the same value are equal.
package net.minecraft.core;

import net.minecraft.class_6880;

public record Holder<T>(T value) implements class_6880<T> {
}
