// Stand-in for Minecraft 1.20.1's ChunkMap: holds the level's distance manager.
package net.minecraft.server.level;

public class ChunkMap {
    private final DistanceManager distanceManager = new DistanceManager();

    public DistanceManager getDistanceManager() {
        return distanceManager;
    }
}
