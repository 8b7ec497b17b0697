// Stand-in for Minecraft's ParticleTypes (stubs/, not the real game).
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public class ParticleTypes {

    public static final SimpleParticleType HAPPY_VILLAGER = new SimpleParticleType(new ResourceLocation("happy_villager"));
}
