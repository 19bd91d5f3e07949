// Stand-in for the Fabric loader's type of this name: the "main" entrypoint.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
