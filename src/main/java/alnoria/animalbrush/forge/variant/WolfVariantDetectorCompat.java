/*
 * Reads and changes a wolf's variant through the "variant" key of a CompoundTag, using the same
 * round trip as the cat and frog detectors but logging each step. getCurrentVariant reads the key
 * from a tag filled by m_20240_. setVariant overwrites it in such a tag and hands the tag to
 * m_20258_. getAllVariants supplies nine fixed ids, and only that constant list is shared between
 * calls.
 */
package alnoria.animalbrush.forge.variant;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Wolf;

import alnoria.animalbrush.common.variant.VariantDetector;

/**
 * Wolf 変種検出・変更統合クラス（NBT 経由で読み書き）
 *
 * 9種類の犬品種に対応：
 * - minecraft:pale
 * - minecraft:ashen
 * - minecraft:black
 * - minecraft:chestnut
 * - minecraft:rusty
 * - minecraft:spotted
 * - minecraft:striped
 * - minecraft:woods
 * - minecraft:snowy
 */
public class WolfVariantDetectorCompat implements VariantDetector<Wolf> {

    /**
     * Callers receive the ids in exactly this array order, since getAllVariants returns this array
     * itself rather than a copy.
     */
    private static final String[] WOLF_VARIANTS = {
            "minecraft:pale",
            "minecraft:spotted",
            "minecraft:snowy",
            "minecraft:black",
            "minecraft:ashen",
            "minecraft:rusty",
            "minecraft:woods",
            "minecraft:chestnut",
            "minecraft:striped"
    };

    public WolfVariantDetectorCompat() {
        System.out.println("[DEBUG AnimalBrush] WolfVariantDetectorCompat: Initialized (NBT mode)");
    }

    @Override
    public boolean canHandle(LivingEntity entity) {
        // Unlike the cat and frog checks, a null entity throws here at getClass before instanceof
        // is reached, and nothing catches it.
        System.out.println("[DEBUG AnimalBrush] WolfVariantDetectorCompat.canHandle() called for " + entity.getClass().getName());
        boolean result = entity instanceof Wolf;
        System.out.println("[DEBUG AnimalBrush] WolfVariantDetectorCompat.canHandle() returning " + result);
        return result;
    }

    @Override
    public Object getCurrentVariant(Wolf wolf) {
        CompoundTag nbt = new CompoundTag();
        wolf.m_20240_(nbt);
        return nbt.m_128461_("variant");
    }

    @Override
    public Object[] getAllVariants(Wolf wolf) {
        System.out.println("[DEBUG AnimalBrush] WolfVariantDetectorCompat.getAllVariants() called");
        // With the nine ids above, this logs "returning 9 variants".
        System.out.println("[DEBUG AnimalBrush] WolfVariantDetectorCompat.getAllVariants() returning " + WOLF_VARIANTS.length + " variants");
        return WOLF_VARIANTS;
    }

    @Override
    public void setVariant(Wolf wolf, Object variant) {
        System.out.println("[DEBUG AnimalBrush] WolfVariantDetectorCompat.setVariant() called with: " + variant);
        try {
            String variantId = variant.toString();
            CompoundTag nbt = new CompoundTag();
            wolf.m_20240_(nbt);
            System.out.println("[DEBUG AnimalBrush] WolfVariantDetectorCompat: Saved wolf to NBT");
            // Only the "variant" key is overwritten, and other entries m_20240_ placed in the tag
            // go back unchanged to m_20258_. The id is not validated against WOLF_VARIANTS.
            nbt.m_128359_("variant", variantId);
            System.out.println("[DEBUG AnimalBrush] WolfVariantDetectorCompat: Modified NBT variant field to " + variantId);
            wolf.m_20258_(nbt);
            System.out.println("[DEBUG AnimalBrush] WolfVariantDetectorCompat: Reloaded wolf from NBT");
            System.out.println("[DEBUG AnimalBrush] WolfVariantDetectorCompat: Variant set successfully via NBT to " + variantId);
        } catch (Exception e) {
            System.out.println("[DEBUG AnimalBrush] WolfVariantDetectorCompat: ERROR in setVariant()!");
            e.printStackTrace();
        }
    }
}
