/*
 * Intercepts entity right-clicks made with the brush in the hand named by the event and replaces
 * the normal interaction for living targets. It cancels the event with SUCCESS on both sides, then
 * on the server repeats the item's own interaction steps. Those steps check for multiple variants,
 * store the player-to-target pair in the item's shared map, and start using the item so that
 * finishUsingItem later performs the reroll.
 */
package alnoria.animalbrush.neoforge;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import alnoria.animalbrush.common.items.AnimalBrushItem;
import alnoria.animalbrush.common.variant.VariantDetectorRegistry;

/**
 * Animal Brushの動物色変化のためのイベント処理
 * 
 * PlayerInteractEvent.EntityInteract をキャンセルして独自処理を実装
 */
public class AnimalBrushEventHandler {
    
    /**
     * エンティティインタラクトイベントをインターセプト
     * バニラのインタラクションをキャンセルして、独自の色変化処理を行う
     */
    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getEntity();
        ItemStack heldItem = player.getItemInHand(event.getHand());
        
        // 条件1: AnimalBrushItem かチェック
        if (!(heldItem.getItem() instanceof AnimalBrushItem)) {
            return; // AnimalBrushItem以外は通常処理
        }
        
        // 条件2: Living Entity かチェック
        if (!(event.getTarget() instanceof LivingEntity)) {
            return; // Living Entity以外は通常処理
        }
        
        LivingEntity target = (LivingEntity) event.getTarget();
        
        // ステップ: イベントをキャンセル
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
        
        // サーバー側でのみ以下処理
        if (!(player.level() instanceof ServerLevel)) {
            return;
        }
        
        // バリアント判定
        if (!VariantDetectorRegistry.hasVariants(target)) {
            return;
        }
        
        // ターゲット登録
        AnimalBrushItem.PLAYER_TARGET_MAP.put(player.getUUID(), target.getUUID());
        
        // アイテムの使用を開始
        player.startUsingItem(event.getHand());
    }
}
