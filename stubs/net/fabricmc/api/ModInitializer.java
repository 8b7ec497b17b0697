// Stand-in for Fabric Loader's ModInitializer (stubs/, not the real loader).
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
