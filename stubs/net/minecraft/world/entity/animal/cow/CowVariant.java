// Stand-in for Minecraft's CowVariant (stubs/, not the real game): one entry of its registry.
package net.minecraft.world.entity.animal.cow;

import net.minecraft.resources.ResourceLocation;

public record CowVariant(ResourceLocation id) {
}
