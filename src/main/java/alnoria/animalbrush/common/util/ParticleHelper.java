/*
 * Sends happy-villager particles around an entity after a successful variant change, only when the
 * entity's level is a ServerLevel.
 */
package alnoria.animalbrush.common.util;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

/**
 * バリアント変更成功時のパーティクル表示（プラットフォーム共通）
 */
public class ParticleHelper {
    
    /**
     * 成功パーティクルをエンティティの周囲に表示
     * 
     * サーバー側でのみ送信し、クライアント側では何もしない
     * 
     * @param entity 対象エンティティ
     */
    public static void spawnSuccessParticles(LivingEntity entity) {
        // Any other level returns early; the item test checks that a client level gains no
        // particles.
        if (!(entity.level() instanceof ServerLevel serverLevel)) {
            return;
        }
        
        // 体の周囲に小さく散らして表示
        serverLevel.sendParticles(ParticleTypes.HAPPY_VILLAGER,
                entity.getX(), entity.getY() + 0.5, entity.getZ(),
                8, 0.4, 0.4, 0.4, 0.0);
    }
}
