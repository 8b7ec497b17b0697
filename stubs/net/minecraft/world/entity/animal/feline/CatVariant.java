// Stand-in for Minecraft's CatVariant (stubs/, not the real game): one entry of its registry.
package net.minecraft.world.entity.animal.feline;

import net.minecraft.resources.ResourceLocation;

public record CatVariant(ResourceLocation id) implements net.minecraft.class_7375 {
}
