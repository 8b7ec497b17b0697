/*
 * Frogs get the same tag round trip as cats, with three ids. getCurrentVariant reads "variant"
 * from a tag filled by m_20240_, setVariant overwrites that key and passes the tag to m_20258_,
 * and getAllVariants returns the fixed list. No state lives between calls beyond that list.
 */
package alnoria.animalbrush.forge.variant;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.frog.Frog;

import alnoria.animalbrush.common.variant.VariantDetector;

/**
 * Frog変種検出・変更クラス（NBT 経由で読み書き）
 * 3種類のFrog品種に対応：
 * - minecraft:temperate
 * - minecraft:warm
 * - minecraft:cold
 */
public class FrogVariantDetectorCompat implements VariantDetector<Frog> {

    private static final String[] FROG_VARIANTS = {
            "minecraft:temperate",
            "minecraft:warm",
            "minecraft:cold"
    };

    public FrogVariantDetectorCompat() {
        System.out.println("[DEBUG AnimalBrush] FrogVariantDetectorCompat: Initialized (NBT mode)");
    }

    @Override
    public boolean canHandle(LivingEntity entity) {
        return entity instanceof Frog;
    }

    @Override
    public Object getCurrentVariant(Frog frog) {
        CompoundTag nbt = new CompoundTag();
        frog.m_20240_(nbt);
        return nbt.m_128461_("variant");
    }

    @Override
    public Object[] getAllVariants(Frog frog) {
        return FROG_VARIANTS;
    }

    @Override
    public void setVariant(Frog frog, Object variant) {
        System.out.println("[DEBUG AnimalBrush] FrogVariantDetectorCompat.setVariant() called with: " + variant);
        try {
            String variantId = variant.toString();
            CompoundTag nbt = new CompoundTag();
            // The tag is filled before the key is overwritten, so everything m_20240_ put there
            // goes back to m_20258_ with only "variant" changed.
            frog.m_20240_(nbt);
            nbt.m_128359_("variant", variantId);
            frog.m_20258_(nbt);
            System.out.println("[DEBUG AnimalBrush] FrogVariantDetectorCompat: Variant set successfully via NBT to " + variantId);
        } catch (Exception e) {
            System.out.println("[DEBUG AnimalBrush] FrogVariantDetectorCompat: ERROR in setVariant()!");
            e.printStackTrace();
        }
    }
}
