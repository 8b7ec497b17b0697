/*
 * Keeps a global, ordered list of detectors and answers, for an entity, which detector applies and
 * whether it has more than one variant. Lookup is first-match in registration order, so when two
 * detectors accept the same entity the one registered earlier wins.
 */
package alnoria.animalbrush.common.variant;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;

/**
 * 登録されたバリアント検出器を管理
 * 
 * 新しい検出機構を登録することで、Frogなど新しい動物も対応可能
 */
public class VariantDetectorRegistry {
    
    private static final List<VariantDetector<?>> DETECTORS = new ArrayList<>();
    
    /**
     * バリアント検出器を登録
     * 
     * @param detector 登録する検出器
     */
    public static void register(VariantDetector<?> detector) {
        // Duplicates are not filtered; registering the same detector twice adds a second entry.
        DETECTORS.add(detector);
    }
    
    /**
     * 指定されたエンティティに対応している検出器を取得
     * 
     * @param entity チェック対象
     * @return 対応する検出器、存在しなければ null
     */
    @SuppressWarnings("unchecked")
    public static VariantDetector<?> getDetector(LivingEntity entity) {
        for (VariantDetector<?> detector : DETECTORS) {
            if (detector.canHandle(entity)) {
                return detector;
            }
        }
        return null;
    }
    
    /**
     * 指定されたエンティティが複数のバリアントを持つかを確認
     * 
     * @param entity チェック対象
     * @return 複数のバリアントを持つ場合 true
     */
    @SuppressWarnings("unchecked")
    public static boolean hasVariants(LivingEntity entity) {
        VariantDetector<?> detector = getDetector(entity);
        if (detector == null) {
            return false;
        }
        
        // 型キャストのための単一アクセス
        VariantDetector<LivingEntity> typedDetector = (VariantDetector<LivingEntity>) detector;
        return typedDetector.hasMultipleVariants(entity);
    }
    
    /**
     * デフォルトの検出器を登録
     */
    public static void registerDefaults() {
        // Common側では何も登録しない
    }
    
    /**
     * 登録されたすべての検出器をクリア
     */
    public static void clear() {
        DETECTORS.clear();
    }
}
