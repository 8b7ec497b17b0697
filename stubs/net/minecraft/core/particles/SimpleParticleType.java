// Stand-in for Minecraft's SimpleParticleType (stubs/, not the real game).
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public record SimpleParticleType(ResourceLocation id) {
}
