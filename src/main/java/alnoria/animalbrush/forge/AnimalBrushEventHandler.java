/*
 * Turns a right-click with the Animal Brush into a delayed reroll of the target's variant.
 * onEntityInteract records which entity each player is brushing in a map keyed by player UUID,
 * then takes over the interaction. onItemFinishUsing consumes that entry, finds the entity again
 * and rerolls its variant; on success it wears the brush and plays feedback. onItemStopUsing drops
 * the entry when use is cut short. All three run only on the server, and the map is the only state
 * they share.
 */
package alnoria.animalbrush.forge;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import alnoria.animalbrush.common.items.AnimalBrushItem;
import alnoria.animalbrush.common.util.ParticleHelper;
import alnoria.animalbrush.common.variant.VariantDetectorRegistry;
import alnoria.animalbrush.common.variant.VariantReroller;

/**
 * Animal Brushのイベントハンドラー
 * エンティティとのインタラクションを処理
 */
@Mod.EventBusSubscriber(modid = "animalbrush")
public class AnimalBrushEventHandler {
    
    // サウンドイベント
    private static final SoundEvent BRUSH_BRUSHING_GENERIC = BuiltInRegistries.f_256894_
        .m_7745_(new ResourceLocation("item.brush.brushing.generic"));
    /**
     * Both sounds are looked up in the sound registry once, when the class loads.
     */
    private static final SoundEvent BRUSH_BRUSHING_COMPLETE = BuiltInRegistries.f_256894_
        .m_7745_(new ResourceLocation("item.brush.brushing.sand.complete"));
    
    // プレイヤーUUID → ターゲットエンティティUUID のマップ
    private static final Map<UUID, UUID> PLAYER_TARGET_MAP = new HashMap<>();
    
    /**
     * エンティティとのインタラクション時
     * プレイヤーがAnimal Brushを持ってエンティティを右クリックした時に発火
     */
    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (event.getLevel().m_5776_()) return; // サーバー側のみ処理
        
        Player player = event.getEntity();
        ItemStack stack = player.m_21120_(event.getHand());
        
        // Animal Brushを持っているか確認
        if (!(stack.m_41720_() instanceof AnimalBrushItem)) {
            // For any other item the event is not cancelled, so the normal interaction still
            // happens.
            return;
        }
        
        // ターゲットが生きたエンティティか確認
        if (!(event.getTarget() instanceof LivingEntity target)) {
            // Targets that are not living entities pass through unchanged.
            return;
        }
        
        System.out.println("[DEBUG AnimalBrush] onEntityInteract() called for entity: " + target.getClass().getName());
        System.out.println("[DEBUG AnimalBrush] Item is Animal Brush: " + (stack.m_41720_() instanceof AnimalBrushItem));
        
        // 多色バリアントエンティティか確認
        boolean hasVariants = VariantDetectorRegistry.hasVariants(target);
        System.out.println("[DEBUG AnimalBrush] hasVariants() = " + hasVariants);
        
        // バリアントがなければ何もしない
        if (!hasVariants) {
            // Entities without variants get no sound, no record and no cancellation, so their own
            // right-click behaviour still runs.
            return;
        }
        
        // プレイヤーとターゲットのペアを記録
        PLAYER_TARGET_MAP.put(player.m_20148_(), target.m_20148_());
        
        // ブラッシングサウンドを再生
        event.getLevel().m_5594_(null, target.m_20183_(), BRUSH_BRUSHING_GENERIC, 
            SoundSource.PLAYERS, 1.0f, 1.0f);
        
        // インタラクションを処理済みにする（アイテム側で二重にブラッシングしない）
        event.setCanceled(true);
        // Cancelling keeps the target's own interaction from also running, and SUCCESS is the
        // result reported for the cancelled interaction.
        event.setCancellationResult(InteractionResult.SUCCESS);
        
        // アニメーションを開始
        player.m_6672_(event.getHand());
    }
    
    /**
     * アイテム使用完了時
     * Animal Brushの使用時間が完了した時に発火
     */
    @SubscribeEvent
    public static void onItemFinishUsing(LivingEntityUseItemEvent.Finish event) {
        // Same client-side guard as in onEntityInteract; the map is only ever filled on the
        // server.
        if (event.getEntity().m_9236_().m_5776_()) return;
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        
        // Animal Brushか確認
        if (!(event.getItem().m_41720_() instanceof AnimalBrushItem)) {
            return;
        }
        
        // ターゲットUUIDを取得
        UUID targetUUID = PLAYER_TARGET_MAP.remove(player.m_20148_());
        // The entry is removed before any check below, so a recorded target is used at most once
        // even if the lookup fails. A missing entry means this use did not start on a variant
        // entity, or it was already cleared by a stop.
        if (targetUUID == null) return;
        
        // ターゲットエンティティを取得
        if (!(player.m_9236_() instanceof ServerLevel serverLevel)) return;
        
        // A target that the player's current level does not return as a living entity ends the
        // handler here, without wearing the brush.
        Entity entity = serverLevel.m_8791_(targetUUID);
        if (!(entity instanceof LivingEntity target)) return;
        
        System.out.println("[DEBUG AnimalBrush] onItemFinishUsing: Found target entity: " + target.getClass().getName());
        
        // バリアントをreroll
        boolean success = VariantReroller.tryRerollVariant(target);
        System.out.println("[DEBUG AnimalBrush] onItemFinishUsing: Reroll success = " + success);
        // Durability loss, particles and the completion sound all depend on the reroll succeeding;
        // a failed reroll leaves the brush undamaged.
        if (success) {
            // 実際に使用されたハンドを特定
            InteractionHand hand = InteractionHand.MAIN_HAND;
            // The event's item is a copy, so the hand comes from the player's use and the damage goes
            // to the stack held in that hand.
            if (player.m_7655_() == InteractionHand.OFF_HAND) {
                hand = InteractionHand.OFF_HAND;
            }
            
            // 使用したハンドに持っているアイテムスタックに対してダメージを適用
            damageItemStack(player.m_21120_(hand), player, hand);
            
            // 成功時のパーティクル
            ParticleHelper.spawnSuccessParticles(target);
            
            // 成功サウンド
            serverLevel.m_5594_(null, target.m_20183_(), BRUSH_BRUSHING_COMPLETE,
                SoundSource.PLAYERS, 1.0f, 1.0f);
        }
    }
    
    /**
     * プレイヤーが使用を中止した時
     */
    @SubscribeEvent
    public static void onItemStopUsing(LivingEntityUseItemEvent.Stop event) {
        if (event.getEntity().m_9236_().m_5776_()) return;
        if (event.getEntity() instanceof Player player) {
            // Without this, a brushing that was stopped early would leave the target recorded, and
            // a later finished use of the brush would reroll it.
            PLAYER_TARGET_MAP.remove(player.m_20148_());
        }
    }
    
    /**
     * アイテムの耐久値を減らす
     */
    private static void damageItemStack(ItemStack stack, ServerPlayer player, InteractionHand hand) {
        // 耐久値を1減らす
        int currentDamage = stack.m_41773_();
        // Adds one point of damage per successful reroll. For example, with a maximum of 64, a
        // stack at 63 reaches 64 here, and the check below breaks it.
        stack.m_41721_(currentDamage + 1);
        
        // 耐久値が0になったら壊す
        if (stack.m_41773_() >= stack.m_41776_()) {
            // The hand is mapped to its equipment slot for the player call below. Shrinking by one
            // then empties a single brush, so it leaves that hand.
            EquipmentSlot slot = hand == InteractionHand.MAIN_HAND 
                ? EquipmentSlot.MAINHAND 
                : EquipmentSlot.OFFHAND;
            player.m_21166_(slot);
            stack.m_41774_(1);
        }
    }
}
