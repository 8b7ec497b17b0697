/*
 * Reads and changes a cat's variant as a namespaced string id under the "variant" key of a
 * CompoundTag, for the VariantDetector contract. canHandle selects cats and getAllVariants offers
 * eleven fixed ids. getCurrentVariant reads the key from a fresh tag filled by m_20240_, while
 * setVariant rewrites that key and passes the tag to m_20258_. Each call builds its own tag, so
 * only the constant list is shared.
 */
package alnoria.animalbrush.forge.variant;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Cat;

import alnoria.animalbrush.common.variant.VariantDetector;

/**
 * Cat 変種検出・変更クラス（NBT 経由で読み書き）
 *
 * 11種類の猫品種に対応：
 * - minecraft:tabby
 * - minecraft:black
 * - minecraft:red
 * - minecraft:siamese
 * - minecraft:british_shorthair
 * - minecraft:calico
 * - minecraft:persian
 * - minecraft:ragdoll
 * - minecraft:white
 * - minecraft:jellie
 * - minecraft:all_black
 */
public class CatVariantDetectorCompat implements VariantDetector<Cat> {

    private static final String[] CAT_VARIANTS = {
            "minecraft:tabby",
            "minecraft:black",
            "minecraft:red",
            "minecraft:siamese",
            "minecraft:british_shorthair",
            "minecraft:calico",
            "minecraft:persian",
            "minecraft:ragdoll",
            "minecraft:white",
            "minecraft:jellie",
            "minecraft:all_black"
    };

    public CatVariantDetectorCompat() {
        System.out.println("[DEBUG AnimalBrush] CatVariantDetectorCompat: Initialized (NBT mode)");
    }

    @Override
    public boolean canHandle(LivingEntity entity) {
        return entity instanceof Cat;
    }

    @Override
    public Object getCurrentVariant(Cat cat) {
        CompoundTag nbt = new CompoundTag();
        cat.m_20240_(nbt);
        return nbt.m_128461_("variant");
    }

    @Override
    public Object[] getAllVariants(Cat cat) {
        // Returns the static array itself, the same one for every cat whatever the argument, so a
        // caller writing into it would change the list for all later calls.
        return CAT_VARIANTS;
    }

    @Override
    public void setVariant(Cat cat, Object variant) {
        System.out.println("[DEBUG AnimalBrush] CatVariantDetectorCompat.setVariant() called with: " + variant);
        try {
            // A null variant throws here and lands in the catch, which only logs it. The id is not
            // checked against CAT_VARIANTS, so any string is written.
            String variantId = variant.toString();
            CompoundTag nbt = new CompoundTag();
            cat.m_20240_(nbt);
            nbt.m_128359_("variant", variantId);
            cat.m_20258_(nbt);
            System.out.println("[DEBUG AnimalBrush] CatVariantDetectorCompat: Variant set successfully via NBT to " + variantId);
        } catch (Exception e) {
            System.out.println("[DEBUG AnimalBrush] CatVariantDetectorCompat: ERROR in setVariant()!");
            e.printStackTrace();
        }
    }
}
