// Stand-in for Minecraft's ChickenVariant (stubs/, not the real game): one entry of its registry.
package net.minecraft.world.entity.animal.chicken;

import net.minecraft.resources.ResourceLocation;

public record ChickenVariant(ResourceLocation id) {
}
