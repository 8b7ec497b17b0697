package alnoria.animalbrush.fabric;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

import alnoria.animalbrush.common.AnimalBrushCommon;
import alnoria.animalbrush.common.variant.HolderVariantDetector;
import alnoria.animalbrush.common.variant.VariantDetectorRegistry;

/**
 * Fabric-specific initialization for the Animal Brush mod
 */
public class AnimalBrushFabric implements ModInitializer {

    /**
     * Null until onInitialize assigns it. The creative-tab listener reads it only when the tab's
     * entries are built.
     */
    public static net.minecraft.class_1792 ANIMAL_BRUSH; // Item

    /**
     * The brush item is registered before anything refers to it. Common setup and the holder
     * detectors are added before the use handler, so every brush use sees the full detector set.
     */
    @Override
    public void onInitialize() {
        // Register items (Fabric-specific)
        ANIMAL_BRUSH = net.minecraft.class_2378.method_10230(
            net.minecraft.class_7923.field_41178,
            new net.minecraft.class_2960("animalbrush", "animal_brush"),
            new alnoria.animalbrush.common.items.AnimalBrushItem(new net.minecraft.class_1792.class_1793())
        );

        // Add to creative menu
        ItemGroupEvents.modifyEntriesEvent(net.minecraft.class_7706.field_41060)
            .register(content -> content.method_45421(ANIMAL_BRUSH));

        // Initialize common code
        AnimalBrushCommon.init();

        // Register holder-based variant detectors
        registerHolderBasedDetectors();

        // Register event handler for Animal Brush usage
        AnimalBrushEventHandler.register();
    }

    /**
     * Registers holder-based variant detectors for vanilla animals.
     * These use Minecraft's Holder system for variant access.
     */
    private void registerHolderBasedDetectors() {
        // Frog variants
        VariantDetectorRegistry.register(HolderVariantDetector.forFrog(net.minecraft.class_7923.field_41164));

        // Cat variants: the stored variant is wrapped in a direct Holder
        VariantDetectorRegistry.register(new HolderVariantDetector<>(
            net.minecraft.class_1451.class,
            cat -> net.minecraft.class_6880.method_40223(cat.method_47843()),
            (cat, holder) -> cat.method_47842(holder.comp_349()),
            () -> net.minecraft.class_7923.field_41163 // cat variant registry
        ));
    }

}
