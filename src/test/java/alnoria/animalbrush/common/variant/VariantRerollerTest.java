/*
 * Tests VariantReroller and VariantDetectorRegistry against one frog, using frog-variant
 * registries built per test by registryOf. The static detector registry is cleared before each
 * test. The tests cover the first matching detector winning, the cases with nothing to reroll to,
 * a detector whose registry supplier throws, and getNextVariant's wrap-around.
 */
package alnoria.animalbrush.common.variant;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.animal.frog.FrogVariant;

class VariantRerollerTest {

    private final Frog frog = new Frog(new ServerLevel());

    @BeforeEach
    void clearDetectors() {
        VariantDetectorRegistry.clear();
    }

    /**
     * Each variant is registered under test:v0, test:v1 and so on, so passing the same value twice
     * yields two entries.
     */
    private static Registry<FrogVariant> registryOf(FrogVariant... variants) {
        Registry<FrogVariant> registry = new Registry<>();
        for (int i = 0; i < variants.length; i++) {
            Registry.register(registry, new ResourceLocation("test", "v" + i), variants[i]);
        }
        return registry;
    }

    @Test
    void rerollEndsOnAnotherVariantOfTheFirstMatchingDetector() {
        VariantDetectorRegistry.register(HolderVariantDetector.forFrog(BuiltInRegistries.FROG_VARIANT));
        // The second frog detector reads an empty registry. The count of 2 and the new variant's
        // key in the built-in registry show that the first registered detector is the one
        // consulted.
        VariantDetectorRegistry.register(HolderVariantDetector.forFrog(registryOf()));
        Holder<FrogVariant> before = frog.getVariant();

        assertTrue(VariantDetectorRegistry.hasVariants(frog));
        assertEquals(2, VariantReroller.getAvailableVariantCount(frog));
        assertTrue(VariantReroller.tryRerollVariant(frog));
        assertNotEquals(before, frog.getVariant());
        assertNotNull(BuiltInRegistries.FROG_VARIANT.getKey(frog.getVariant().value()));
    }

    @Test
    void nothingToRerollLeavesTheVariant() {
        Holder<FrogVariant> before = frog.getVariant();
        // With no detector, tryRerollVariant returns false, the count is 0 and hasVariants is
        // false.
        assertFalse(VariantReroller.tryRerollVariant(frog), "no detector");
        assertEquals(0, VariantReroller.getAvailableVariantCount(frog));
        assertFalse(VariantDetectorRegistry.hasVariants(frog));

        VariantDetectorRegistry.register(HolderVariantDetector.forFrog(registryOf(before.value())));
        assertFalse(VariantReroller.tryRerollVariant(frog), "one variant");

        VariantDetectorRegistry.clear();
        // Two entries holding the current variant make hasVariants true, yet the reroll fails
        // because no entry differs from the current one.
        VariantDetectorRegistry.register(HolderVariantDetector.forFrog(registryOf(before.value(), before.value())));
        assertTrue(VariantDetectorRegistry.hasVariants(frog));
        assertFalse(VariantReroller.tryRerollVariant(frog), "only the current variant");
        assertEquals(before, frog.getVariant());
    }

    @Test
    void holderDetectorIgnoresAFailingRegistryAndValuesThatAreNotHolders() {
        // A registry supplier that throws yields an empty variant array and false from
        // hasMultipleVariants, so the exception does not escape the detector.
        HolderVariantDetector<Frog, FrogVariant> failing = new HolderVariantDetector<>(Frog.class, Frog::getVariant,
                Frog::setVariant, () -> { throw new IllegalStateException("no registry"); });
        assertEquals(0, failing.getAllVariants(frog).length);
        assertFalse(failing.hasMultipleVariants(frog));

        Holder<FrogVariant> before = frog.getVariant();
        // A String is not a Holder, so setVariant ignores it and the frog keeps its variant.
        HolderVariantDetector.forFrog(BuiltInRegistries.FROG_VARIANT).setVariant(frog, "minecraft:warm");
        assertEquals(before, frog.getVariant());
    }

    @Test
    void nextVariantWrapsAndRestartsFromTheFirst() {
        Object[] all = {"a", "b", "c"};
        // After "a" comes "b"; after the last element "c" it wraps to "a"; a value not in the
        // array restarts at "a"; an empty or null array gives null.
        assertEquals("b", VariantReroller.getNextVariant("a", all));
        assertEquals("a", VariantReroller.getNextVariant("c", all));
        assertEquals("a", VariantReroller.getNextVariant("unknown", all));
        assertNull(VariantReroller.getNextVariant("a", new Object[0]));
        assertNull(VariantReroller.getNextVariant("a", null));
    }
}
