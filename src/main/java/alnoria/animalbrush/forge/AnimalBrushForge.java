/*
 * Forge entry point for the mod. The constructor registers the brush item on the mod event bus,
 * adds it to a creative tab, runs the shared common setup, registers the Forge-side variant
 * detectors, and finally subscribes the interaction handler to the game event bus. The wolf
 * detector is registered only when the running game version parses as 1.20.5 or later, so the set
 * of detectors depends on the version string read at startup.
 */
package alnoria.animalbrush.forge;

import net.minecraft.SharedConstants;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import alnoria.animalbrush.common.AnimalBrushCommon;
import alnoria.animalbrush.common.items.AnimalBrushItem;
import alnoria.animalbrush.common.variant.VariantDetectorRegistry;
import alnoria.animalbrush.forge.variant.CatVariantDetectorCompat;
import alnoria.animalbrush.forge.variant.FrogVariantDetectorCompat;
import alnoria.animalbrush.forge.variant.WolfVariantDetectorCompat;

/**
 * Animal Brush Mod - Forge用エントリーポイント
 */
@Mod("animalbrush")
public class AnimalBrushForge {
    
    /**
     * Entries are created lazily, so this register must be attached to the mod bus in the
     * constructor before any item exists.
     */
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.f_256913_, "animalbrush");
    
    /**
     * The supplier runs only when the register fires, so ANIMAL_BRUSH cannot be resolved to an
     * item before registration.
     */
    public static final RegistryObject<Item> ANIMAL_BRUSH = ITEMS.register("animal_brush",
        () -> new AnimalBrushItem(new Item.Properties()));
    
    public AnimalBrushForge() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        
        // アイテム登録
        ITEMS.register(modEventBus);
        
        // イベントリスナー登録
        modEventBus.addListener(this::addCreative);
        
        // 共通初期化
        AnimalBrushCommon.init();
        
        // Forge固有のバリアント検出器を登録
        registerVariantDetectors();
        // The detectors are registered before the handler is subscribed, so its registry lookups
        // see them from the first event.
        MinecraftForge.EVENT_BUS.register(AnimalBrushEventHandler.class);
    }
    
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Only this one tab key matches, so the brush is added to no other creative tab.
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(ANIMAL_BRUSH);
        }
    }
    
    /**
     * バリアント検出器の登録
     */
    private void registerVariantDetectors() {
        // 各Variant Detectorを登録
        System.out.println("[DEBUG AnimalBrush] Registering CatVariantDetectorCompat");
        VariantDetectorRegistry.register(new CatVariantDetectorCompat());
        System.out.println("[DEBUG AnimalBrush] Registering FrogVariantDetectorCompat");
        VariantDetectorRegistry.register(new FrogVariantDetectorCompat());
        
        // Wolf Variant Detectorは1.20.5以降のみ登録
        if (isMinecraft1_20_5OrHigher()) {
            System.out.println("[DEBUG AnimalBrush] Registering WolfVariantDetectorCompat (MC 1.20.5+ detected)");
            VariantDetectorRegistry.register(new WolfVariantDetectorCompat());
        } else {
            System.out.println("[DEBUG AnimalBrush] Skipping WolfVariantDetectorCompat (MC < 1.20.5 - wolf variants not available)");
        }
    }
    
    /**
     * Minecraftのバージョンが1.20.5以上か判定
     * SharedConstantsからバージョン文字列を取得してチェック
     */
    private static boolean isMinecraft1_20_5OrHigher() {
        // Any failure while reading or parsing reaches the catch below and gives false. For
        // example, a part like "5-pre1" is rejected by Integer.parseInt.
        try {
            String version = SharedConstants.m_183709_().m_132493_();
            System.out.println("[DEBUG AnimalBrush] Detected Minecraft version: " + version);
            
            // バージョン文字列をパースして安全に比較
            // 例: "1.20.1" -> [1, 20, 1]
            String[] parts = version.split("\\.");
            // A version with fewer than two dot-separated parts gives false. A missing third part
            // counts as 0 ("1.21" is 1.21.0), and any parts after the third are ignored.
            if (parts.length < 2) {
                System.out.println("[DEBUG AnimalBrush] Version format unexpected, defaulting to false (safe mode)");
                return false;
            }
            
            int major = Integer.parseInt(parts[0]);
            int minor = Integer.parseInt(parts[1]);
            // Worked examples: "1.20.1" parses to 1, 20, 1 and fails the patch test. "1.20.6"
            // passes it. "1.21" passes because minor 21 is above 20, whatever the patch.
            int patch = parts.length > 2 ? Integer.parseInt(parts[2]) : 0;
            
            // 1.20.5以上かチェック
            boolean result = (major > 1) || 
                           (major == 1 && minor > 20) || 
                           (major == 1 && minor == 20 && patch >= 5);
            
            System.out.println("[DEBUG AnimalBrush] MC 1.20.5+ check result: " + result + 
                             " (parsed as " + major + "." + minor + "." + patch + ")");
            return result;
        } catch (Exception e) {
            // バージョン判定失敗時はfalseを返す
            System.out.println("[DEBUG AnimalBrush] Version detection failed, defaulting to false (safe mode)");
            e.printStackTrace();
            // Returning false on error means the wolf detector is skipped, rather than registered,
            // when the version cannot be read.
            return false;
        }
    }
}
