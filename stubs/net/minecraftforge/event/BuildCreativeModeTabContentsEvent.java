// Stand-in for Forge's BuildCreativeModeTabContentsEvent (stubs/, not the real loader).
package net.minecraftforge.event;

import net.minecraft.resources.ResourceKey;

public class BuildCreativeModeTabContentsEvent extends net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent {

    public BuildCreativeModeTabContentsEvent(ResourceKey<?> tabKey) {
        super(tabKey);
    }
}
