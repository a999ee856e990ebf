// Stand-in for Minecraft 1.20.1's ServerChunkCache: a server level's chunk source.
package net.minecraft.server.level;

public class ServerChunkCache {
    public final ChunkMap chunkMap = new ChunkMap();
}
