/*
 * Defines a brush item that changes an animal's variant in two phases. On the server,
 * right-clicking a living entity that the detector registry reports as having several variants
 * stores the player-to-target pair in a shared static map and starts the brush use animation. When
 * the 32-tick use completes, finishUsingItem takes that pair out of the map, looks the target up
 * by UUID and rerolls it. Only a successful reroll costs one durability point and spawns
 * particles. Releasing early just drops the pair, so a later finish finds no target.
 */
package alnoria.animalbrush.common.items;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.level.Level;

import alnoria.animalbrush.common.util.ParticleHelper;
import alnoria.animalbrush.common.variant.VariantDetectorRegistry;
import alnoria.animalbrush.common.variant.VariantReroller;

/**
 * Animal Brushアイテム（プラットフォーム共通ロジック）
 * 
 * 動物の色変化機能を持つ専用ツール。耐久値は20。
 * プラットフォーム固有の登録は各プロジェクト側で実装。
 */
public class AnimalBrushItem extends Item {
    
    private static final int MAX_DURABILITY = 20;
    /**
     * Keyed by player UUID and holding the target entity's UUID; the NeoForge event handler writes
     * to it too, and each finish or release removes the player's entry so an old target is not
     * reused.
     */
    public static final Map<UUID, UUID> PLAYER_TARGET_MAP = new HashMap<>();
    
    public AnimalBrushItem(Properties properties) {
        super(properties.durability(MAX_DURABILITY));
    }
    
    @Override
    public ItemUseAnimation getUseAnimation(ItemStack stack) {
        return ItemUseAnimation.BRUSH;
    }
    
    @Override
    public int getUseDuration(ItemStack stack, LivingEntity user) {
        return 32;
    }
    
    @Override
    public InteractionResult interactLivingEntity(
            ItemStack stack,
            Player player,
            LivingEntity target,
            InteractionHand hand) {
        
        // クライアント側では即座にSUCCESSを返す
        if (!(player.level() instanceof ServerLevel)) {
            // Clients answer SUCCESS at once; only the server checks variants, records the target
            // and starts the use.
            return InteractionResult.SUCCESS;
        }
        
        // 複数バリアントを持つかチェック
        if (!VariantDetectorRegistry.hasVariants(target)) {
            return InteractionResult.PASS;
        }
        
        // ターゲットを記録して使用を開始
        PLAYER_TARGET_MAP.put(player.getUUID(), target.getUUID());
        player.startUsingItem(hand);
        return InteractionResult.SUCCESS;
    }
    
    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity user) {
        if (!(level instanceof ServerLevel serverLevel) || !(user instanceof Player player)) {
            return stack;
        }
        
        // remove rather than get, so each recorded target is consumed by exactly one completed
        // use.
        UUID targetUUID = PLAYER_TARGET_MAP.remove(player.getUUID());
        if (targetUUID == null) return stack;
        
        Entity targetEntity = serverLevel.getEntity(targetUUID);
        // A target that can no longer be found comes back as null, fails the instanceof check and
        // leaves the stack untouched.
        if (!(targetEntity instanceof LivingEntity livingEntity)) return stack;
        
        // 動物のバリアントを変更
        boolean success = VariantReroller.tryRerollVariant(livingEntity);
        
        // A failed reroll costs no durability. Otherwise the point is charged to whichever hand
        // holds this exact stack, compared by reference against the off hand.
        if (success) {
            // 耐久値を1消費
            EquipmentSlot slot = player.getItemInHand(InteractionHand.OFF_HAND) == stack
                    ? EquipmentSlot.OFFHAND
                    : EquipmentSlot.MAINHAND;
            stack.hurtAndBreak(1, player, slot);
            
            // パーティクルエフェクト
            ParticleHelper.spawnSuccessParticles(livingEntity);
        }
        
        return stack;
    }
    
    @Override
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity user, int timeLeft) {
        // 使用中断時にターゲット情報をクリア
        if (level instanceof ServerLevel && user instanceof Player player) {
            PLAYER_TARGET_MAP.remove(player.getUUID());
        }
        return false;
    }
}
