/*
 * Runs the platform-independent startup by logging, asking the variant detector registry to
 * install its default detectors, and logging again once that call returns.
 */
package alnoria.animalbrush.common;

import alnoria.animalbrush.common.variant.VariantDetectorRegistry;

/**
 * プラットフォーム共通のAnimal Brush初期化処理
 */
public class AnimalBrushCommon {
    
    public static final String MOD_ID = "animalbrush";
    
    /**
     * 共通初期化処理
     */
    public static void init() {
        System.out.println("[AnimalBrush] Initializing common logic");
        
        // バリアント検出機構を初期化
        VariantDetectorRegistry.registerDefaults();
        
        System.out.println("[AnimalBrush] Variant detectors registered");
    }
}
