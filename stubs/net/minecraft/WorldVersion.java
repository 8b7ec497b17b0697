// Stand-in for Minecraft's WorldVersion (stubs/, not the real game).
package net.minecraft;

public record WorldVersion(String name) {

    public String m_132493_() { return name(); }
}
