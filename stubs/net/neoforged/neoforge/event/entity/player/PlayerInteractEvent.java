// Stand-in for NeoForge's PlayerInteractEvent (stubs/, not the real loader).
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/**
 * Holds an entity-use interaction's player, hand, target and cancellation result; it extends Event
 * directly, unlike NeoForge's, which extends PlayerEvent.
 */
public abstract class PlayerInteractEvent extends Event {

    /** A player uses a hand on an entity; canceled, it is taken with the cancellation result. */
    public static class EntityInteract extends PlayerInteractEvent implements ICancellableEvent {

        private final Player player;
        private final InteractionHand hand;
        private final Entity target;
        private InteractionResult cancellationResult = InteractionResult.PASS;

        public EntityInteract(Player player, InteractionHand hand, Entity target) {
            this.player = player;
            this.hand = hand;
            this.target = target;
        }

        public Player getEntity() { return player; }

        public InteractionHand getHand() { return hand; }

        public Entity getTarget() { return target; }

        public InteractionResult getCancellationResult() { return cancellationResult; }

        public void setCancellationResult(InteractionResult result) { cancellationResult = result; }
    }
}
