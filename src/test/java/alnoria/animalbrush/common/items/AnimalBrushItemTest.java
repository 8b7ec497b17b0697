/*
 * Tests AnimalBrushItem directly on a server level with one player, one frog and one brush stack.
 * Before each test the shared detector registry is reduced to a single frog detector. The tests
 * cover a full use rerolling the frog and breaking the off-hand brush, uses that finish or release
 * without effect, and targets or levels on which no use starts.
 */
package alnoria.animalbrush.common.items;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.class_1937;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.animal.frog.FrogVariant;
import net.minecraft.world.entity.animal.pig.Pig;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import alnoria.animalbrush.common.util.ParticleHelper;
import alnoria.animalbrush.common.variant.HolderVariantDetector;
import alnoria.animalbrush.common.variant.VariantDetectorRegistry;

class AnimalBrushItemTest {

    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(level);
    private final Frog frog = new Frog(level);
    private final AnimalBrushItem brush = new AnimalBrushItem(new Item.Properties());
    private final ItemStack stack = new ItemStack(brush);

    @BeforeEach
    void setUp() {
        // The detector registry is static and shared with other test classes, so it is cleared
        // before the frog detector is registered.
        VariantDetectorRegistry.clear();
        VariantDetectorRegistry.register(HolderVariantDetector.forFrog(BuiltInRegistries.FROG_VARIANT));
        level.addFreshEntity(player);
        level.addFreshEntity(frog);
    }

    @Test
    void aFinishedUseRerollsTheTargetAndDamagesTheHandHoldingTheBrush() {
        player.setItemInHand(InteractionHand.OFF_HAND, stack);
        // At damage 19 with a maximum of 20, the single damage from this use reaches the maximum,
        // so the stack breaks to count 0.
        stack.setDamageValue(19);
        Holder<FrogVariant> before = frog.getVariant();

        assertEquals(InteractionResult.SUCCESS, brush.interactLivingEntity(stack, player, frog, InteractionHand.OFF_HAND));
        // Thirty-one ticks leave the frog unchanged; the thirty-second tick, below, completes the
        // use and rerolls it.
        for (int tick = 1; tick < 32; tick++) player.updatingUsingItem();
        assertEquals(before, frog.getVariant(), "still brushing after 31 ticks");
        player.updatingUsingItem();

        assertNotEquals(before, frog.getVariant());
        assertEquals(20, stack.getMaxDamage());
        assertEquals(20, stack.getDamageValue());
        assertEquals(0, stack.getCount(), "broken at its maximum damage");
        // The break sound names the off hand, showing that damage went to the hand passed in
        // rather than the main hand.
        assertTrue(level.sounds.get(0).contains("OFFHAND"), level.sounds.toString());
        assertEquals(1, level.particles.size());
    }

    @Test
    void withoutARecordedTargetNothingHappens() {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        Holder<FrogVariant> before = frog.getVariant();

        // Finishing before any interaction has recorded a target must change nothing.
        brush.finishUsingItem(stack, level, player);

        brush.interactLivingEntity(stack, player, frog, InteractionHand.MAIN_HAND);
        // One tick and then a release end the use early, and the later finishUsingItem must still
        // change nothing.
        player.updatingUsingItem();
        player.releaseUsingItem();
        brush.finishUsingItem(stack, level, player);

        assertEquals(before, frog.getVariant());
        assertEquals(0, stack.getDamageValue());
        assertTrue(level.particles.isEmpty());
    }

    @Test
    void onlyTargetsWithVariantsOnTheServerStartAUse() {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // A pig has no registered detector, so the brush passes and no use begins.
        assertEquals(InteractionResult.PASS, brush.interactLivingEntity(stack, player, new Pig(level), InteractionHand.MAIN_HAND));
        assertFalse(player.isUsingItem());

        class_1937 clientLevel = new class_1937(true);
        Player clientPlayer = new Player(clientLevel);
        clientPlayer.setItemInHand(InteractionHand.MAIN_HAND, stack);
        Frog clientFrog = new Frog(clientLevel);
        // On clientLevel the brush still answers SUCCESS but starts no use, and ParticleHelper
        // adds nothing there.
        assertEquals(InteractionResult.SUCCESS, brush.interactLivingEntity(stack, clientPlayer, clientFrog, InteractionHand.MAIN_HAND));
        assertFalse(clientPlayer.isUsingItem());

        ParticleHelper.spawnSuccessParticles(clientFrog);
        assertTrue(clientLevel.particles.isEmpty(), "no particles on a client");
    }
}
