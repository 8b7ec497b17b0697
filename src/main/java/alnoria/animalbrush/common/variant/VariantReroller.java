/*
 * Picks and applies a different variant for an entity, using the detector the registry selects for
 * it. tryRerollVariant gathers every variant not equal to the current one and picks uniformly
 * among them. getNextVariant steps through the array in order instead, and
 * getAvailableVariantCount reports the total minus the current one.
 */
package alnoria.animalbrush.common.variant;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.entity.LivingEntity;

/**
 * バリアント再ロール処理
 * 
 * 複数のバリアントを持つエンティティに対してランダムに再ロールを実行
 */
public class VariantReroller {
    
    private static final Random RANDOM = new Random();
    
    /**
     * エンティティのバリアントを再ロール
     * 
     * @param entity 対象エンティティ
     * @return 再ロール成功時 true、失敗時 false
     */
    @SuppressWarnings("unchecked")
    public static boolean tryRerollVariant(LivingEntity entity) {
        // ステップ1: バリアント検出器を取得
        VariantDetector<?> detector = VariantDetectorRegistry.getDetector(entity);
        if (detector == null) {
            return false;
        }
        
        // ステップ2: 複数のバリアントを持つかチェック
        // 型キャストのための単一アクセス
        VariantDetector<LivingEntity> typedDetector = (VariantDetector<LivingEntity>) detector;
        if (!typedDetector.hasMultipleVariants(entity)) {
            return false;
        }
        
        // ステップ3: 現在のバリアントを取得
        Object currentVariant = typedDetector.getCurrentVariant(entity);
        
        // ステップ4: すべてのバリアントを取得
        Object[] allVariants = typedDetector.getAllVariants(entity);
        // getAllVariants is called again here, so its result is checked again instead of relying
        // on the earlier count.
        if (allVariants == null || allVariants.length <= 1) {
            return false;
        }
        
        // ステップ5: 現在以外のバリアント中から抽出
        List<Object> availableVariants = new ArrayList<>();
        for (Object variant : allVariants) {
            // With variants A, B, C and current B, the candidates become A and C.
            if (!variant.equals(currentVariant)) {
                availableVariants.add(variant);
            }
        }
        
        // This happens only when every entry equals the current variant, for example a list of
        // duplicates.
        if (availableVariants.isEmpty()) {
            return false;
        }
        
        // ステップ6: ランダムに新しいバリアントを選択
        Object newVariant = availableVariants.get(RANDOM.nextInt(availableVariants.size()));
        
        // ステップ7: バリアント値を設定
        typedDetector.setVariant(entity, newVariant);
        return true;
    }
    
    /**
     * エンティティの利用可能なバリアント数を取得
     * 
     * @param entity 対象エンティティ
     * @return バリアント数（0-n）
     */
    @SuppressWarnings("unchecked")
    public static int getAvailableVariantCount(LivingEntity entity) {
        VariantDetector<?> detector = VariantDetectorRegistry.getDetector(entity);
        if (detector == null) {
            return 0;
        }
        
        // 型キャストのための単一アクセス
        VariantDetector<LivingEntity> typedDetector = (VariantDetector<LivingEntity>) detector;
        int total = typedDetector.getVariantCount(entity);
        // Zero variants would give -1; the clamp turns that into 0.
        return Math.max(0, total - 1); // 現在を除いた残りの個数
    }
    
    /**
     * 順序に従って次のバリアントを返す
     * 
     * @param currentVariant 現在のバリアント
     * @param allVariants すべてのバリアント
     * @return 次のバリアント（候補がなければ null）
     */
    public static Object getNextVariant(Object currentVariant, Object[] allVariants) {
        if (allVariants == null || allVariants.length == 0) {
            return null;
        }
        
        // 現在のバリアントを検索
        int currentIndex = -1;
        for (int i = 0; i < allVariants.length; i++) {
            if (allVariants[i].equals(currentVariant)) {
                currentIndex = i;
                break;
            }
        }
        
        // 現在のバリアントが見つからない場合は最初を返す
        if (currentIndex == -1) {
            // An unknown current value, including null, restarts the cycle at the first entry.
            return allVariants[0];
        }
        
        // 次のインデックスへ循環
        int nextIndex = (currentIndex + 1) % allVariants.length;
        return allVariants[nextIndex];
    }
}
