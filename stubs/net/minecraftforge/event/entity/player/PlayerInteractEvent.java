// Stand-in for Forge's PlayerInteractEvent (stubs/, not the real loader): NeoForge's stand-in event,
// with Forge's getLevel.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class PlayerInteractEvent {

    public static class EntityInteract extends net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.EntityInteract {

        public EntityInteract(Player player, InteractionHand hand, Entity target) {
            super(player, hand, target);
        }

        public Level getLevel() { return getEntity().level(); }
    }
}
