// Stand-in for Minecraft's BuiltInRegistries under its intermediary name (stubs/, not the real game).
package net.minecraft;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.animal.frog.FrogVariant;
import net.minecraft.world.item.Item;

public class class_7923 extends BuiltInRegistries {

    public static final Registry<Item> field_41178 = ITEM;
    public static final Registry<FrogVariant> field_41164 = FROG_VARIANT;
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Registry<class_7375> field_41163 = (Registry) CAT_VARIANT;
}
