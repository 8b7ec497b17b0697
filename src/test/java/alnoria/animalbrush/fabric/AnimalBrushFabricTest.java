/*
 * Tests AnimalBrushFabric through the UseEntityCallback event. onInitialize runs once for the
 * class, after the static detector registry is cleared. The tests check that the brush is
 * registered and added to the class_7706.field_41060 tab, and that brushing a frog and a cat
 * changes them at once, with one damage and one particle each. They also check that other items, a
 * level built with true and a wolf change nothing, and that the last use before breaking plays the
 * break sound.
 */
package alnoria.animalbrush.fabric;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1269;
import net.minecraft.class_1451;
import net.minecraft.class_1937;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.animal.frog.FrogVariant;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import alnoria.animalbrush.common.variant.VariantDetectorRegistry;

class AnimalBrushFabricTest {

    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(level);
    private final ItemStack stack = new ItemStack((Item) AnimalBrushFabric.ANIMAL_BRUSH);

    @BeforeAll
    static void start() {
        // The registry is shared with other test classes, so it is cleared before onInitialize
        // registers this loader's detectors for every test here.
        VariantDetectorRegistry.clear();
        new AnimalBrushFabric().onInitialize();
    }

    /**
     * Each call puts the given stack in the main hand, adds the target to the world and returns
     * the callback's answer, passing null as the last argument.
     */
    private static class_1269 use(Player player, class_1937 world, ItemStack held, LivingEntity target) {
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        world.addFreshEntity(target);
        return UseEntityCallback.EVENT.invoker().interact(player, world, InteractionHand.MAIN_HAND, target, null);
    }

    @Test
    void onInitializeRegistersTheBrushInTheToolsTab() {
        assertSame(AnimalBrushFabric.ANIMAL_BRUSH, class_7923.field_41178.get(new ResourceLocation("animalbrush:animal_brush")));
        assertEquals(20, stack.getMaxDamage());

        var entries = new ItemGroupEvents.FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(entries);
        assertEquals(java.util.List.of(AnimalBrushFabric.ANIMAL_BRUSH), entries.items);
    }

    @Test
    void brushingFrogsAndCatsRerollsAtOnce() {
        Frog frog = new Frog(level);
        class_1451 cat = new class_1451(level);
        Holder<FrogVariant> frogBefore = frog.getVariant();
        Object catBefore = cat.method_47843();

        // Both uses return class_1269.field_5812. The later asserts show two damage, two particles
        // and no use still running, so the Fabric path changes variants without a timed use.
        assertEquals(class_1269.field_5812, use(player, level, stack, frog));
        assertEquals(class_1269.field_5812, use(player, level, stack, cat));

        assertNotEquals(frogBefore, frog.getVariant());
        assertNotEquals(catBefore, cat.method_47843());
        assertEquals(2, stack.getDamageValue());
        assertEquals(2, level.particles.size());
        assertEquals(InteractionHand.MAIN_HAND, player.swingingArm);
        assertFalse(player.isUsingItem());
    }

    @Test
    void otherItemsClientsAndAnimalsWithoutADetectorChangeNothing() {
        Frog frog = new Frog(level);
        Holder<FrogVariant> before = frog.getVariant();
        assertEquals(class_1269.field_5811, use(player, level, new ItemStack(new Item(new Item.Properties())), frog));

        class_1937 client = new class_1937(true);
        Frog clientFrog = new Frog(client);
        // On the level built with true, the callback still answers class_1269.field_5812 but
        // leaves the frog unchanged.
        assertEquals(class_1269.field_5812, use(new Player(client), client, stack, clientFrog));
        assertEquals(before, clientFrog.getVariant());

        // A wolf gets class_1269.field_5811, and the asserts that follow require no damage and no
        // particles from any of these three cases.
        assertEquals(class_1269.field_5811, use(player, level, stack, new Wolf(level)));
        assertEquals(before, frog.getVariant());
        assertEquals(0, stack.getDamageValue());
        assertTrue(level.particles.isEmpty());
    }

    @Test
    void theUseThatReachesTheMaximumDamageCallsTheBreakCallbackForItsSlot() {
        // At damage 19 one more use reaches the maximum of 20, so the stack count drops to 0 and
        // the first sound is the main-hand break.
        stack.setDamageValue(19);
        use(player, level, stack, new Frog(level));
        assertEquals(0, stack.getCount());
        assertTrue(level.sounds.get(0).startsWith("minecraft:entity.item.break MAINHAND"), level.sounds.toString());
    }
}
