package alnoria.animalbrush.common.variant;

import net.minecraft.world.entity.LivingEntity;

/**
 * バリアント検出と変更の抽象化インターフェース
 * 
 * 独自実装でエンティティのバリアントを検出可能にする
 * 例: Frog (Holder<FrogVariant>)
 * 
 * @param <T> 対象エンティティの型
 */
public interface VariantDetector<T extends LivingEntity> {
    
    /**
     * このエンティティに対してこの検出器が使用可能かを確認
     * 
     * @param entity チェック対象
     * @return この検出器が使用可能
     */
    boolean canHandle(LivingEntity entity);
    
    /**
     * 現在のバリアント値を取得
     * 
     * 例: Frog の場合は Holder<FrogVariant> を返す
     * 
     * @param entity 対象エンティティ
     * @return 現在のバリアント（Object型で返す、キャスト時に注意）
     */
    Object getCurrentVariant(T entity);
    
    /**
     * すべての利用可能なバリアントを取得
     * 
     * @param entity 対象エンティティ
     * @return すべてのバリアントの配列
     */
    Object[] getAllVariants(T entity);
    
    /**
     * 指定されたバリアントに変更
     * 
     * @param entity 対象エンティティ
     * @param newVariant 新しいバリアント（Object型でキャスト前に設定）
     */
    void setVariant(T entity, Object newVariant);
    
    /**
     * このエンティティに何個のバリアントが存在するかを返す
     * 
     * @param entity 対象エンティティ
     * @return バリアント総数
     */
    default int getVariantCount(T entity) {
        // A null array counts as zero variants.
        Object[] variants = getAllVariants(entity);
        return variants != null ? variants.length : 0;
    }
    
    /**
     * このエンティティが複数のバリアントを持つかチェック
     * 
     * @param entity チェック対象
     * @return 複数のバリアントを持つ場合 true
     */
    default boolean hasMultipleVariants(T entity) {
        // At least two are needed so that one other than the current variant can be picked; a
        // single variant leaves nothing to reroll.
        return getVariantCount(entity) > 1;
    }
}
