// Stand-in for Minecraft's CreativeModeTabs under its intermediary name (stubs/, not the real game).
package net.minecraft;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTabs;

public class class_7706 extends CreativeModeTabs {

    public static final ResourceKey<?> field_41060 = TOOLS_AND_UTILITIES;
}
