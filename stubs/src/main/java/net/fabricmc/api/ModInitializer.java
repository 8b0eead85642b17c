// Stand-in for Fabric Loader's ModInitializer: the `main` entrypoint, run once at game start.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
