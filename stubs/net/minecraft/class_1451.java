// Stand-in for Minecraft's cat under its intermediary name (stubs/, not the real game).
package net.minecraft;

import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.feline.CatVariant;
import net.minecraft.world.level.Level;

public class class_1451 extends Cat {

    public class_1451(Level level) {
        super(level);
    }

    public class_7375 method_47843() { return getVariant(); }

    public void method_47842(class_7375 variant) { setVariant((CatVariant) variant); }
}
