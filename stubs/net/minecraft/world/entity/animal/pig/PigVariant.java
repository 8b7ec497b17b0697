// Stand-in for Minecraft's PigVariant (stubs/, not the real game): one entry of its registry.
package net.minecraft.world.entity.animal.pig;

import net.minecraft.resources.ResourceLocation;

public record PigVariant(ResourceLocation id) {
}
