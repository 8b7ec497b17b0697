// Stand-in for Minecraft's SharedConstants (stubs/, not the real game).
package net.minecraft;

public class SharedConstants {

    /** The game version this stand-in reports; a setting: the system property "minecraft.version". */
    public static WorldVersion getCurrentVersion() {
        return new WorldVersion(System.getProperty("minecraft.version", "1.21.1"));
    }

    public static WorldVersion m_183709_() { return getCurrentVersion(); }
}
