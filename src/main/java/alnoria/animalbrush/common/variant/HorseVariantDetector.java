/*
 * Gives horses the same variant interface as the other detectors: the current value is read and
 * written through the Horse's own accessors, and the full set is every constant of Variant.
 */
package alnoria.animalbrush.common.variant;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.animal.horse.Variant;

/**
 * Horseの色バリアント検出器
 * 色のみを対象とし、模様は扱わない
 */
public class HorseVariantDetector implements VariantDetector<Horse> {
    
    /**
     * Computed once when the class loads, so neither the count nor the multi-variant check depends
     * on the horse passed in.
     */
    private static final int TOTAL_VARIANTS = Variant.values().length;
    
    @Override
    public boolean canHandle(LivingEntity entity) {
        return entity instanceof Horse;
    }
    
    @Override
    public Object getCurrentVariant(Horse entity) {
        return entity.m_28554_();
    }
    
    @Override
    public Object[] getAllVariants(Horse entity) {
        return Variant.values();
    }
    
    @Override
    public void setVariant(Horse entity, Object variant) {
        // Anything that is not a Variant, null included, is ignored.
        if (variant instanceof Variant) {
            entity.m_28464_((Variant) variant);
        }
    }
    
    @Override
    public int getVariantCount(Horse entity) {
        return TOTAL_VARIANTS;
    }
    
    @Override
    public boolean hasMultipleVariants(Horse entity) {
        return TOTAL_VARIANTS > 1;
    }
    
    public static HorseVariantDetector forHorse() {
        return new HorseVariantDetector();
    }
}
