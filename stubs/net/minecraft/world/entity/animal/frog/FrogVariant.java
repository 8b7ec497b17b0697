// Stand-in for Minecraft's FrogVariant (stubs/, not the real game): one entry of its registry.
package net.minecraft.world.entity.animal.frog;

import net.minecraft.resources.ResourceLocation;

public record FrogVariant(ResourceLocation id) {
}
