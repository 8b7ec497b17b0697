/*
 * Entry point for the NeoForge side. The constructor hooks the deferred item register onto the mod
 * event bus so the brush is registered, and adds a listener that places it in the Tools and
 * Utilities creative tab. It also subscribes the static entity-interact handler to the game event
 * bus and registers this platform's variant detectors. The handler subscription and the item's
 * shared target map together drive the reroll flow.
 */
package alnoria.animalbrush.neoforge;

import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import alnoria.animalbrush.common.AnimalBrushCommon;
import alnoria.animalbrush.common.items.AnimalBrushItem;
import alnoria.animalbrush.neoforge.variant.VariantDetectorFactory;

/**
 * Animal Brush NeoForge版メインクラス
 * 
 * Animal BrushアイテムをNeoForgeに登録
 */
@Mod("animalbrush")
public class AnimalBrushNeoForge {
    
    /**
     * アイテムレジストリ
     */
    public static final DeferredRegister.Items ITEMS = 
        DeferredRegister.createItems(AnimalBrushCommon.MOD_ID);
    
    /**
     * Animal Brushアイテム登録
     */
    public static final DeferredItem<AnimalBrushItem> ANIMAL_BRUSH_ITEM = 
        ITEMS.registerItem("animal_brush", AnimalBrushItem::new);
    
    /**
     * コンストラクタ - Mod初期化
     */
    public AnimalBrushNeoForge(IEventBus modEventBus) {
        // アイテムをレジストリに登録
        ITEMS.register(modEventBus);
        
        // 作成モードのツールタブに追加
        modEventBus.addListener(this::addCreativeTabItems);
        
        // Animal Brush イベント処理を登録
        NeoForge.EVENT_BUS.register(AnimalBrushEventHandler.class);
        
        // NeoForge固有のバリアント検出器を登録
        VariantDetectorFactory.registerAllDetectors();
    }
    
    /**
     * 作成モードのツールとユーティリティタブにアイテムを追加
     */
    private void addCreativeTabItems(BuildCreativeModeTabContentsEvent event) {
        // The key comparison keeps the brush out of every tab other than Tools and Utilities.
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(ANIMAL_BRUSH_ITEM);
        }
    }
}
