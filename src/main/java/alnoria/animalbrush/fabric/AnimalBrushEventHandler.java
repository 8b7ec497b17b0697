package alnoria.animalbrush.fabric;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;

import org.jetbrains.annotations.Nullable;

import alnoria.animalbrush.common.items.AnimalBrushItem;
import alnoria.animalbrush.common.util.ParticleHelper;
import alnoria.animalbrush.common.variant.VariantReroller;

/**
 * Event handler for Animal Brush item usage
 * Handles entity interaction events for variant rerolling
 */
public class AnimalBrushEventHandler {

    /**
     * Registers all event handlers for the mod
     * Should be called during mod initialization
     */
    public static void register() {
        // The callback is added once per call, so calling register twice would run the handler
        // twice for each interaction.
        UseEntityCallback.EVENT.register(AnimalBrushEventHandler::onUseEntity);
    }

    /**
     * Handles player interaction with entities
     * Attempts to reroll entity variant if using Animal Brush
     *
     * @param player The player interacting with the entity
     * @param level  The world
     * @param hand   The hand used for interaction
     * @param entity The entity being interacted with
     * @param hitResult The hit result (nullable)
     * @return InteractionResult indicating success/fail
     */
    private static net.minecraft.class_1269 onUseEntity(net.minecraft.class_1657 player, net.minecraft.class_1937 level, net.minecraft.class_1268 hand, net.minecraft.class_1297 entity, @Nullable net.minecraft.class_3966 hitResult) {
        net.minecraft.class_1799 stack = player.method_5998(hand);
        if (!(stack.method_7909() instanceof AnimalBrushItem)) {
            // Any other item returns PASS, so the interaction goes on to other handlers unchanged.
            return net.minecraft.class_1269.field_5811; // PASS
        }

        // Handle living entities (animals)
        if (entity instanceof net.minecraft.class_1309) {
            net.minecraft.class_1309 target = (net.minecraft.class_1309) entity;

            // Only process on server side
            if (level.field_9236) { // isClientSide
                // The client reports SUCCESS without changing anything. The swing, reroll,
                // durability cost and particles run only on the server.
                return net.minecraft.class_1269.field_5812; // SUCCESS
            }

            // Swing the hand
            player.method_6019(hand);

            // Try to reroll variant
            boolean success = VariantReroller.tryRerollVariant(target);

            if (success) {
                // Consume durability (1 use)
                net.minecraft.class_1304 slot = hand == net.minecraft.class_1268.field_5808 ? net.minecraft.class_1304.field_6173 : net.minecraft.class_1304.field_6171;
                // Durability is spent only after a successful reroll. The main hand maps to one
                // equipment slot and any other hand to the other, so the break callback is given
                // the slot that held the brush.
                stack.method_7956(1, player, user -> user.method_20235(slot));

                // Spawn success particles
                ParticleHelper.spawnSuccessParticles(target);

                // Stop using the item on success
                player.method_6075();

                return net.minecraft.class_1269.field_5812; // SUCCESS
            } else {
                // Stop using the item on failure (no durability consumed)
                player.method_6075();
                // PASS on failure leaves the interaction to other handlers and costs the brush
                // nothing.
                return net.minecraft.class_1269.field_5811; // PASS
            }
        }

        // Entities that are not living are never rerolled and pass through.
        return net.minecraft.class_1269.field_5811; // PASS - don't interact beyond entities
    }
}
