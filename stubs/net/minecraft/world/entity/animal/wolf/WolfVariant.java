// Stand-in for Minecraft's WolfVariant (stubs/, not the real game): one entry of its registry.
package net.minecraft.world.entity.animal.wolf;

import net.minecraft.resources.ResourceLocation;

public record WolfVariant(ResourceLocation id) {
}
