// Stand-in for Fabric API's type of this name: packs of data providers that a data-generation run runs.
package net.fabricmc.fabric.api.datagen.v1;

import java.util.ArrayList;
import java.util.List;

public final class FabricDataGenerator {
    public final List<List<Runnable>> packs = new ArrayList<>();

    /** A pack is the list of its providers. */
    public List<Runnable> createPack() {
        packs.add(new ArrayList<>());
        return packs.get(packs.size() - 1);
    }

    /** Runs every pack's providers and gives how many ran. */
    public int run() {
        packs.forEach(pack -> pack.forEach(Runnable::run));
        return packs.stream().mapToInt(List::size).sum();
    }
}
