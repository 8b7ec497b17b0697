// Stand-in for Minecraft's CreativeModeTabs (stubs/, not the real game): tab keys.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {

    public static final ResourceKey<?> TOOLS_AND_UTILITIES = new ResourceKey<>(new ResourceLocation("tools_and_utilities"));

    public static final ResourceKey<?> f_256869_ = TOOLS_AND_UTILITIES;
}
