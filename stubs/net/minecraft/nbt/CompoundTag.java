// Stand-in for Minecraft's CompoundTag (stubs/, not the real game): string values by key.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {

    private final Map<String, String> strings = new HashMap<>();

    /** An absent key reads as "". */
    public String getString(String key) { return strings.getOrDefault(key, ""); }

    public void putString(String key, String value) { strings.put(key, value); }

    public String m_128461_(String key) { return getString(key); }

    public void m_128359_(String key, String value) { putString(key, value); }
}
