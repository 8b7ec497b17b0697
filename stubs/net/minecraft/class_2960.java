// Stand-in for Minecraft's ResourceLocation under its intermediary name (stubs/, not the real game).
package net.minecraft;

import net.minecraft.resources.ResourceLocation;

public class class_2960 extends ResourceLocation {

    public class_2960(String namespace, String path) {
        super(namespace, path);
    }
}
