// Stand-in for Minecraft's Player (stubs/, not the real game).
package net.minecraft.world.entity.player;

import net.minecraft.class_1657;
import net.minecraft.world.level.Level;

public class Player extends class_1657 {

    public Player(Level level) {
        super(level);
    }
}
