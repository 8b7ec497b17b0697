// Stand-in for Minecraft's Level under its intermediary name (stubs/, not the real game).
package net.minecraft;

import net.minecraft.world.level.Level;

public class class_1937 extends Level {

    public final boolean field_9236 = isClientSide();

    public class_1937(boolean clientSide) {
        super(clientSide);
    }
}
