/*
 * Adapts an entity whose variant is stored as a registry Holder to the VariantDetector contract,
 * using a class check, a getter, a setter and a registry supplier. getAllVariants wraps every
 * registry entry as a Holder, so the reroller can compare them against the getter's Holder with
 * equals and pass one back to setVariant. The frog factory supplies these pieces for Frog and sets
 * the variant by reflection.
 */
package alnoria.animalbrush.common.variant;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.animal.frog.FrogVariant;

/**
 * Holder型を使うバリアント検出の実装
 * Frog等、Holder<V>でバリアントを表現するエンティティ用
 */
public class HolderVariantDetector<T extends LivingEntity, V> implements VariantDetector<T> {
    
    private final Class<T> entityClass;
    private final Function<T, Holder<V>> getter;
    private final VariantSetter<T, V> setter;
    private final RegistryProvider<V> registryProvider;
    
    /**
     * @param entityClass 対象エンティティクラス
     * @param getter ゲッター関数
     * @param setter セッター関数
     * @param registryProvider レジストリプロバイダー
     */
    public HolderVariantDetector(
            Class<T> entityClass,
            Function<T, Holder<V>> getter,
            VariantSetter<T, V> setter,
            RegistryProvider<V> registryProvider) {
        this.entityClass = entityClass;
        this.getter = getter;
        this.setter = setter;
        this.registryProvider = registryProvider;
    }
    
    @Override
    public boolean canHandle(LivingEntity entity) {
        // isInstance also accepts subclasses of the target class and returns false for null.
        return entityClass.isInstance(entity);
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public Object getCurrentVariant(T entity) {
        return getter.apply(entity);
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public Object[] getAllVariants(T entity) {
        try {
            // The registry is fetched through the provider on each call. Any exception while
            // reading it yields an empty array, which the default count turns into zero variants,
            // so hasMultipleVariants reports false.
            Registry<V> registry = registryProvider.getRegistry();
            List<Holder<V>> variants = new ArrayList<>();
            
            // レジストリ内の全エントリをHolderとして収集
            registry.stream().forEach(entry -> {
                variants.add(registry.wrapAsHolder(entry));
            });
            
            return variants.toArray(new Holder[0]);
        } catch (Exception e) {
            return new Holder[0];
        }
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public void setVariant(T entity, Object variant) {
        // Values that are not Holders are ignored instead of cast; the generic V inside the Holder
        // cannot be checked at runtime.
        if (variant instanceof Holder<?>) {
            setter.set(entity, (Holder<V>) variant);
        }
    }
    
    /**
     * セッター用の関数型インターフェース
     */
    @FunctionalInterface
    public interface VariantSetter<T, V> {
        void set(T entity, Holder<V> variant);
    }
    
    /**
     * レジストリプロバイダーの関数型インターフェース
     */
    @FunctionalInterface
    public interface RegistryProvider<V> {
        Registry<V> getRegistry();
    }
    
    /**
     * 便利なファクトリーメソッド: カエルのバリアント検出器を生成
     */
    public static HolderVariantDetector<Frog, FrogVariant> forFrog(Registry<FrogVariant> frogVariantRegistry) {
        return new HolderVariantDetector<>(
                Frog.class,
                Frog::getVariant,
                (frog, variant) -> {
                    // リフレクションを使ってsetVariantを呼び出す
                    try {
                        // The setter is looked up by name on every call and made accessible before
                        // invoking. Any lookup or invocation failure is logged to standard error
                        // and not rethrown.
                        Method setVariantMethod = 
                            Frog.class.getDeclaredMethod("setVariant", Holder.class);
                        setVariantMethod.setAccessible(true);
                        setVariantMethod.invoke(frog, variant);
                    } catch (Exception e) {
                        System.err.println("[AnimalBrush] Failed to set frog variant: " + e.getMessage());
                    }
                },
                () -> frogVariantRegistry);
    }
}
