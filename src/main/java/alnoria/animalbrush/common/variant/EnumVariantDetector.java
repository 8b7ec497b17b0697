/*
 * Adapts any entity whose variant is a Java enum to the VariantDetector interface. A detector is
 * built from the entity class, the enum class, and a getter and setter for the entity's variant,
 * and each method delegates to one of these. The static factories build one configured detector
 * per animal, and none of them keeps per-entity state, so one instance serves every matching
 * entity.
 */
package alnoria.animalbrush.common.variant;

import java.util.function.Function;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.entity.animal.horse.TraderLlama;

/**
 * Enum型のバリアントを持つエンティティを扱う汎用Detector
 */
public class EnumVariantDetector<T extends LivingEntity, V extends Enum<V>> implements VariantDetector<T> {
    
    /**
     * Used with isInstance, so subclasses of this class are accepted too.
     */
    private final Class<T> entityClass;
    /**
     * Supplies both the full variant list and the runtime type check in setVariant.
     */
    private final Class<V> variantClass;
    private final Function<T, V> getter;
    private final VariantSetter<T, V> setter;
    
    public EnumVariantDetector(Class<T> entityClass, Class<V> variantClass, 
                              Function<T, V> getter, VariantSetter<T, V> setter) {
        this.entityClass = entityClass;
        this.variantClass = variantClass;
        this.getter = getter;
        this.setter = setter;
    }
    
    @Override
    public boolean canHandle(LivingEntity entity) {
        return entityClass.isInstance(entity);
    }
    
    @Override
    public Object getCurrentVariant(T entity) {
        return getter.apply(entity);
    }
    
    @Override
    public Object[] getAllVariants(T entity) {
        // The entity argument is not consulted, so every entity of the type gets the same list:
        // all constants of the enum, in declaration order.
        return variantClass.getEnumConstants();
    }
    
    @Override
    public void setVariant(T entity, Object variant) {
        // A value of any other type, null included, is dropped without error, and the entity keeps
        // its current variant.
        if (variantClass.isInstance(variant)) {
            setter.set(entity, variantClass.cast(variant));
        }
    }
    
    @FunctionalInterface
    public interface VariantSetter<T, V> {
        void set(T entity, V variant);
    }
    
    // ==================== Factory Methods ====================
    
    public static EnumVariantDetector<Fox, Fox.Type> forFox() {
        // Each factory pairs an entity class with its variant enum and accessors, and the generic
        // types make a mismatched pair fail to compile.
        return new EnumVariantDetector<>(Fox.class, Fox.Type.class, Fox::m_28554_, Fox::m_28464_);
    }
    
    public static EnumVariantDetector<Rabbit, Rabbit.Variant> forRabbit() {
        return new EnumVariantDetector<>(Rabbit.class, Rabbit.Variant.class, Rabbit::m_28554_, Rabbit::m_28464_);
    }
    
    public static EnumVariantDetector<Axolotl, Axolotl.Variant> forAxolotl() {
        return new EnumVariantDetector<>(Axolotl.class, Axolotl.Variant.class, Axolotl::m_28554_, Axolotl::m_28464_);
    }
    
    public static EnumVariantDetector<Llama, Llama.Variant> forLlama() {
        return new EnumVariantDetector<>(Llama.class, Llama.Variant.class, Llama::m_28554_, Llama::m_28464_);
    }
    
    public static EnumVariantDetector<TraderLlama, Llama.Variant> forTraderLlama() {
        // The Llama getter and setter are reused because they also accept a TraderLlama. For the
        // same reason, the instance check in forLlama's detector also matches a TraderLlama.
        return new EnumVariantDetector<>(TraderLlama.class, Llama.Variant.class, Llama::m_28554_, Llama::m_28464_);
    }
    
    public static EnumVariantDetector<Parrot, Parrot.Variant> forParrot() {
        return new EnumVariantDetector<>(Parrot.class, Parrot.Variant.class, Parrot::m_28554_, Parrot::m_28464_);
    }
}
