/*
 * Tests AnimalBrushNeoForge using one mod bus, with the constructor run once for the class after
 * the detectors are cleared. interact reproduces the host's part: it posts EntityInteract on the
 * game bus, falls back to the held item only when the event is not canceled, and reports whether
 * it was canceled. The tests check that the brush goes only into the Tools & Utilities tab, and
 * that cats, foxes, pandas and horses each reroll with one damage and one particle. They also
 * check that a plain item, a target without a detector and an early release change nothing.
 */
package alnoria.animalbrush.neoforge;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.equine.Horse;
import net.minecraft.world.entity.animal.feline.Cat;
import net.minecraft.world.entity.animal.fox.Fox;
import net.minecraft.world.entity.animal.panda.Panda;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import alnoria.animalbrush.common.variant.VariantDetectorRegistry;

class AnimalBrushNeoForgeTest {

    /**
     * The bus is static because the BeforeAll constructor registers on it and the tab test posts
     * on the same bus.
     */
    private static final IEventBus MOD_BUS = BusBuilder.builder().build();

    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(level);

    @BeforeAll
    static void start() {
        VariantDetectorRegistry.clear();
        new AnimalBrushNeoForge(MOD_BUS);
    }

    /** The host's part: the game bus first, then the held item if the event was not canceled. */
    private boolean interact(ItemStack held, LivingEntity target) {
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        level.addFreshEntity(target);
        var event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, target));
        if (!event.isCanceled()) held.getItem().interactLivingEntity(held, player, target, InteractionHand.MAIN_HAND);
        return event.isCanceled();
    }

    private static Object variantOf(LivingEntity animal) throws ReflectiveOperationException {
        return animal.getClass().getMethod("getVariant").invoke(animal);
    }

    @Test
    void startRegistersTheBrushInToolsAndUtilitiesOnly() {
        Item brush = BuiltInRegistries.ITEM.get(new ResourceLocation("animalbrush:animal_brush"));
        assertSame(AnimalBrushNeoForge.ANIMAL_BRUSH_ITEM.get(), brush);
        assertEquals(20, new ItemStack(brush).getMaxDamage());

        var tools = MOD_BUS.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.TOOLS_AND_UTILITIES));
        // A tab key other than Tools & Utilities must receive no entries.
        var combat = MOD_BUS.post(new BuildCreativeModeTabContentsEvent(new ResourceKey<>(new ResourceLocation("combat"))));
        assertEquals(java.util.List.of(brush), tools.getEntries());
        assertTrue(combat.getEntries().isEmpty());
    }

    @Test
    void brushingEachKindOfDetectorRerollsWithOneDamageAndParticles() throws ReflectiveOperationException {
        ItemStack stack = new ItemStack(AnimalBrushNeoForge.ANIMAL_BRUSH_ITEM.get());
        // One stack is shared across the loop, so after animal i the damage and particle count are
        // both i + 1, for example 4 after the horse.
        LivingEntity[] animals = {new Cat(level), new Fox(level), new Panda(level), new Horse(level)};
        for (int i = 0; i < animals.length; i++) {
            Object before = variantOf(animals[i]);
            // The hook cancels the event for each animal, and the use it starts is then ticked
            // until it ends.
            assertTrue(interact(stack, animals[i]));
            while (player.isUsingItem()) player.updatingUsingItem();

            assertNotEquals(before, variantOf(animals[i]), animals[i].getClass().getSimpleName());
            assertEquals(i + 1, stack.getDamageValue());
            assertEquals(i + 1, level.particles.size());
        }
    }

    @Test
    void otherItemsTargetsWithoutVariantsAndEarlyReleaseChangeNothing() throws ReflectiveOperationException {
        Fox fox = new Fox(level);
        ItemStack stick = new ItemStack(new Item(new Item.Properties()));
        assertFalse(interact(stick, fox));

        ItemStack stack = new ItemStack(AnimalBrushNeoForge.ANIMAL_BRUSH_ITEM.get());
        // A ServerPlayer target is still taken, with the event canceled, yet no use starts.
        assertTrue(interact(stack, new ServerPlayer(level)), "a living target without a detector is still taken");
        assertFalse(player.isUsingItem());

        Object before = variantOf(fox);
        interact(stack, fox);
        // Ten ticks followed by a release end the use before it completes, so the fox, the damage
        // and the particles stay unchanged.
        for (int tick = 0; tick < 10; tick++) player.updatingUsingItem();
        player.releaseUsingItem();

        assertEquals(before, variantOf(fox));
        assertEquals(0, stack.getDamageValue());
        assertTrue(level.particles.isEmpty());
    }
}
