/*
 * Tests AnimalBrushForge using a mod bus, the Forge game bus and the "minecraft.version" system
 * property. start sets that property, clears the detectors, builds the loading context and the
 * entry class, and puts a new brush stack in the main hand. brush reproduces the host's sequence:
 * the game event, the item if the event was not canceled, the ticks, then Finish. Every test
 * starts on 1.21.1, and the property is cleared after each test.
 */
package alnoria.animalbrush.forge;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.animal.pig.Pig;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import alnoria.animalbrush.common.variant.VariantDetectorRegistry;

class AnimalBrushForgeTest {

    private final IEventBus modBus = new IEventBus();
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(level);
    private ItemStack stack;

    /**
     * start can run more than once in a test; each call clears the detectors and rebuilds the
     * entry class, and it replaces the stack in the main hand.
     */
    private void start(String minecraftVersion) {
        // The property is set before AnimalBrushForge is constructed so that the version check
        // made while registering detectors sees it.
        System.setProperty("minecraft.version", minecraftVersion);
        VariantDetectorRegistry.clear();
        new FMLJavaModLoadingContext(modBus);
        new AnimalBrushForge();
        stack = new ItemStack(AnimalBrushForge.ANIMAL_BRUSH.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
    }

    @BeforeEach
    void startOnADefaultVersion() {
        start("1.21.1");
    }

    @AfterEach
    void resetVersion() {
        // The property is JVM-wide, so it is cleared to keep later tests from inheriting the last
        // version set.
        System.clearProperty("minecraft.version");
    }

    /** The host's part: the game bus, the held item if not canceled, then the whole use and Finish with a copy of the used stack. */
    private void brush(LivingEntity target) {
        level.addFreshEntity(target);
        // post returns true when the event is canceled, in which case the item is not asked.
        if (!MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, target))) {
            stack.getItem().interactLivingEntity(stack, player, target, InteractionHand.MAIN_HAND);
        }
        while (player.isUsingItem()) player.updatingUsingItem();
        // Finish is posted after the ticks with a copy of the stack, as the example's host does.
        MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, stack.copy()));
    }

    /**
     * Unlike the example, this does not unwrap a Holder, so comparisons use the raw getVariant
     * value.
     */
    private static Object variantOf(LivingEntity animal) throws ReflectiveOperationException {
        return animal.getClass().getMethod("getVariant").invoke(animal);
    }

    @Test
    void startRegistersTheBrushTheTabEntryAndTheDetectors() {
        Item brush = BuiltInRegistries.ITEM.get(new ResourceLocation("animalbrush:animal_brush"));
        assertSame(AnimalBrushForge.ANIMAL_BRUSH.get(), brush);
        assertEquals(20, stack.getMaxDamage());

        var tab = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.TOOLS_AND_UTILITIES);
        modBus.post(tab);
        assertEquals(java.util.List.of(brush), tab.getEntries());

        assertTrue(VariantDetectorRegistry.hasVariants(new Cat(level)));
        assertTrue(VariantDetectorRegistry.hasVariants(new Frog(level)));
        assertTrue(VariantDetectorRegistry.hasVariants(new Wolf(level)));
    }

    @Test
    void wolvesNeedMinecraft1_20_5OrHigher() {
        // "1.20.4", "1.20" and the pre-release "1.20.5-pre1" all fall below 1.20.5 and register no
        // wolf detector, while "1.20.5" and "1.21" do.
        for (String version : new String[] {"1.20.4", "1.20", "1.20.5-pre1"}) {
            start(version);
            assertFalse(VariantDetectorRegistry.hasVariants(new Wolf(level)), version);
        }
        for (String version : new String[] {"1.20.5", "1.21"}) {
            start(version);
            assertTrue(VariantDetectorRegistry.hasVariants(new Wolf(level)), version);
        }
    }

    @Test
    void brushingCatsFrogsAndWolvesRerollsOncePerUse() throws ReflectiveOperationException {
        // One stack serves all three animals, so damage and particles both equal i + 1. Each use
        // adds two sounds: generic brushing at index 2i, then sand complete at 2i + 1. For the
        // wolf, at i = 2, these are indices 4 and 5.
        LivingEntity[] animals = {new Cat(level), new Frog(level), new Wolf(level)};
        for (int i = 0; i < animals.length; i++) {
            Object before = variantOf(animals[i]);
            brush(animals[i]);

            assertNotEquals(before, variantOf(animals[i]), animals[i].getClass().getSimpleName());
            assertEquals(i + 1, stack.getDamageValue());
            assertEquals(i + 1, level.particles.size());
            assertTrue(level.sounds.get(2 * i).startsWith("minecraft:item.brush.brushing.generic"));
            assertTrue(level.sounds.get(2 * i + 1).startsWith("minecraft:item.brush.brushing.sand.complete"));
        }
    }

    @Test
    void noVariantsAndAStopBeforeTheEndRerollNothing() throws ReflectiveOperationException {
        Pig pig = new Pig(level);
        brush(pig);
        // A pig produces no sound at all, showing that no use began.
        assertTrue(level.sounds.isEmpty());

        Cat cat = new Cat(level);
        Object before = variantOf(cat);
        level.addFreshEntity(cat);
        // Posting EntityInteract alone starts the use. Releasing it and then posting Stop and
        // Finish, this time with the stack itself, must neither reroll the cat nor damage the
        // brush.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, cat));
        assertTrue(player.isUsingItem());
        player.releaseUsingItem();
        MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Stop(player, stack));
        MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, stack));

        assertEquals(before, variantOf(cat));
        assertEquals(0, stack.getDamageValue());
    }

    @Test
    void theUseThatReachesTheMaximumDamageBreaksTheBrush() {
        // From damage 19 the use reaches the maximum of 20; the break sound is searched for
        // anywhere because the brushing sounds come first.
        stack.setDamageValue(19);
        brush(new Frog(level));
        assertEquals(0, stack.getCount());
        assertTrue(level.sounds.stream().anyMatch(sound -> sound.startsWith("minecraft:entity.item.break MAINHAND")));
    }
}
