/*
 * Starts one loader's entry class, chosen by the first argument, and then brushes each animal
 * named in the remaining arguments, printing what changed. main calls startNeoForge, startForge or
 * startFabric. Each of these builds the entry class, prints the Tools & Utilities tab and returns
 * the registered brush item. For each animal, main spawns and places it and notes the current
 * sound and particle counts and its variant. It then runs the loader's hook through interact, lets
 * the held item handle a passed interaction, and ticks the use to its end. One level, one player
 * and one brush stack are shared by every animal, so brush damage adds up across the run.
 */
package alnoria.animalbrush.example;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1269;
import net.minecraft.class_1451;
import net.minecraft.class_7706;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.animal.chicken.Chicken;
import net.minecraft.world.entity.animal.cow.Cow;
import net.minecraft.world.entity.animal.equine.Horse;
import net.minecraft.world.entity.animal.equine.Llama;
import net.minecraft.world.entity.animal.feline.Cat;
import net.minecraft.world.entity.animal.fox.Fox;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.animal.panda.Panda;
import net.minecraft.world.entity.animal.parrot.Parrot;
import net.minecraft.world.entity.animal.pig.Pig;
import net.minecraft.world.entity.animal.rabbit.Rabbit;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import alnoria.animalbrush.fabric.AnimalBrushFabric;
import alnoria.animalbrush.forge.AnimalBrushForge;
import alnoria.animalbrush.neoforge.AnimalBrushNeoForge;

/**
 * Starts one loader's entry class in the stand-in host (stubs/) and brushes the animals named on
 * the command line, doing the host's part and no more.
 *
 * Usage: AnimalBrushExample neoforge|forge|fabric animal...
 */
public class AnimalBrushExample {

    public static void main(String[] args) throws Exception {
        // With no arguments the loader is "", which matches no case, so the switch yields null and
        // the usage line is printed.
        String loader = args.length > 0 ? args[0] : "";
        Item brush = switch (loader) {
            case "neoforge" -> startNeoForge();
            case "forge" -> startForge();
            case "fabric" -> startFabric();
            default -> null;
        };
        // Only the default branch yields null, so this catches exactly an unrecognised or missing
        // loader name.
        if (brush == null) {
            System.out.println("usage: neoforge|forge|fabric animal... (cat frog wolf chicken cow pig fox axolotl rabbit llama parrot panda horse)");
            return;
        }

        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        level.addFreshEntity(player);
        // This single stack stays in the main hand for the whole loop, so the damage printed for a
        // later animal includes the uses on earlier ones.
        ItemStack stack = new ItemStack(brush);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);

        Map<String, Function<Level, LivingEntity>> animals = animals(loader);
        // Index 0 is the loader, so animal names start at 1; an unknown name is reported and
        // skipped without stopping the run.
        for (int i = 1; i < args.length; i++) {
            Function<Level, LivingEntity> spawn = animals.get(args[i]);
            if (spawn == null) {
                System.out.println(args[i] + ": unknown animal");
                continue;
            }
            LivingEntity animal = spawn.apply(level);
            // Animals are spaced along x by their argument index, for example index 1 at x 3 and
            // index 2 at x 6, all at y 64, z 0.
            animal.setPos(3 * i, 64, 0);
            level.addFreshEntity(animal);
            // The counts are taken before the interaction so the subList calls below print only
            // this animal's output; for example, with 2 sounds before and 4 after, entries 2 and 3
            // are printed.
            int sounds = level.sounds.size();
            int particles = level.particles.size();
            Object before = variantOf(animal);

            class_1269 hook = interact(loader, player, animal);
            // When the hook answers class_1269.field_5811, the host hands the interaction to the
            // held item's own interactLivingEntity, as a game does when the loader did not take
            // it.
            if (hook == class_1269.field_5811) {
                stack.getItem().interactLivingEntity(stack, player, animal, InteractionHand.MAIN_HAND);
            }
            // The stack in use is read before the use is ticked out; a null here means no use
            // began, which also skips the Forge Finish post below.
            ItemStack used = player.getUseItem();
            // The loop ticks for as many ticks as the use lasts; if neither the hook nor the item
            // started a use, its body never runs.
            while (player.isUsingItem()) {
                player.updatingUsingItem();
            }
            // Only for Forge does the host also post LivingEntityUseItemEvent.Finish, with a copy
            // of the used stack, after the ticks end.
            if (loader.equals("forge") && used != null) {
                MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, used.copy()));
            }

            System.out.println(args[i] + ": " + before + " -> " + variantOf(animal) + " (loader hook: " + hook + ")"
                    + ", brush damage " + stack.getDamageValue() + "/" + stack.getMaxDamage());
            print("sounds", level.sounds.subList(sounds, level.sounds.size()));
            print("particles", level.particles.subList(particles, level.particles.size()));
        }
    }

    private static Item startNeoForge() {
        IEventBus modBus = BusBuilder.builder().build();
        new AnimalBrushNeoForge(modBus);
        // Posting the tab event on the mod bus returns that event, whose entries are whatever the
        // entry class's listeners added.
        printTab(modBus.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.TOOLS_AND_UTILITIES)).getEntries());
        return AnimalBrushNeoForge.ANIMAL_BRUSH_ITEM.get();
    }

    private static Item startForge() {
        net.minecraftforge.eventbus.api.IEventBus modBus = new net.minecraftforge.eventbus.api.IEventBus();
        // The loading context is created on the mod bus before AnimalBrushForge is constructed, in
        // the same order the Forge test's start uses.
        new FMLJavaModLoadingContext(modBus);
        new AnimalBrushForge();
        var tab = new net.minecraftforge.event.BuildCreativeModeTabContentsEvent(CreativeModeTabs.TOOLS_AND_UTILITIES);
        modBus.post(tab);
        printTab(tab.getEntries());
        return AnimalBrushForge.ANIMAL_BRUSH.get();
    }

    private static Item startFabric() {
        new AnimalBrushFabric().onInitialize();
        var tab = new ItemGroupEvents.FabricItemGroupEntries();
        // Invoking the modifyEntries event for class_7706.field_41060 runs the listeners that
        // onInitialize registered against a fresh entries object.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(tab);
        printTab(tab.items.stream().map(Item.class::cast).toList());
        return (Item) AnimalBrushFabric.ANIMAL_BRUSH;
    }

    /** The loader's hook; PASS when it did not take the interaction (an event not canceled). */
    private static class_1269 interact(String loader, ServerPlayer player, LivingEntity animal) {
        switch (loader) {
            case "fabric" -> {
                return UseEntityCallback.EVENT.invoker().interact(player, (ServerLevel) player.level(), InteractionHand.MAIN_HAND, animal, null);
            }
            case "forge" -> {
                var event = new net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, animal);
                // The Forge bus's post returns true when the event was canceled; only then is the
                // event's cancellation result used, otherwise PASS.
                return MinecraftForge.EVENT_BUS.post(event) ? event.getCancellationResult() : InteractionResult.PASS;
            }
            default -> {
                // The NeoForge bus returns the posted event itself, so cancellation is read from
                // it after the post.
                var event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, animal));
                return event.isCanceled() ? event.getCancellationResult() : InteractionResult.PASS;
            }
        }
    }

    /** Every animal by name; Forge and Fabric name their own cat (and Forge its own wolf). */
    private static Map<String, Function<Level, LivingEntity>> animals(String loader) {
        // Map.of takes at most ten key-value pairs, so the thirteen animals are split into ten
        // here and three in putAll; the HashMap copy makes the map mutable for the loader
        // overrides below.
        Map<String, Function<Level, LivingEntity>> animals = new HashMap<>(Map.of(
                "cat", Cat::new, "frog", Frog::new, "wolf", Wolf::new, "chicken", Chicken::new, "cow", Cow::new,
                "pig", Pig::new, "fox", Fox::new, "axolotl", Axolotl::new, "rabbit", Rabbit::new, "llama", Llama::new));
        animals.putAll(Map.of("parrot", Parrot::new, "panda", Panda::new, "horse", Horse::new));
        // Forge replaces "cat" and "wolf" with the classes from net.minecraft.world.entity.animal,
        // and Fabric replaces "cat" with class_1451; every other name keeps the same constructor
        // for all loaders.
        if (loader.equals("forge")) {
            animals.put("cat", net.minecraft.world.entity.animal.Cat::new);
            animals.put("wolf", net.minecraft.world.entity.animal.Wolf::new);
        } else if (loader.equals("fabric")) {
            animals.put("cat", class_1451::new);
        }
        return animals;
    }

    /** The variant as the animal holds it. */
    private static Object variantOf(LivingEntity animal) throws ReflectiveOperationException {
        // getVariant is looked up by reflection on the runtime class, so any animal with a public
        // no-argument getVariant works; one without it throws NoSuchMethodException out of main.
        Object variant = animal.getClass().getMethod("getVariant").invoke(animal);
        // A Holder is unwrapped to its value, so the before and after columns show the variant
        // itself rather than its holder.
        return variant instanceof Holder<?> holder ? holder.value() : variant;
    }

    private static void printTab(List<Item> items) {
        System.out.println("Tools & Utilities tab: " + items.stream().map(BuiltInRegistries.ITEM::getKey).toList());
    }

    private static void print(String what, List<String> lines) {
        // An empty slice prints nothing, so animals that produced no sounds or particles get no
        // extra lines.
        if (!lines.isEmpty()) System.out.println("  " + what + ": " + String.join("; ", lines));
    }
}
