// Stand-in for the JourneyMap client API: only what the mods call.
package journeymap.client.api.display;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class Waypoint {
    private final String modId, id, name;
    private final ResourceKey<Level> dimension;
    private final BlockPos position;
    private int color = 0xFFFFFF;
    private boolean persistent = true;

    public Waypoint(String modId, String id, String name, ResourceKey<Level> dimension, BlockPos position) {
        this.modId = modId;
        this.id = id;
        this.name = name;
        this.dimension = dimension;
        this.position = position;
    }

    public String getModId() { return modId; }
    public String getId() { return id; }
    public ResourceKey<Level> getDimension() { return dimension; }
    public BlockPos getPosition() { return position; }
    public int getColor() { return color; }
    public boolean isPersistent() { return persistent; }

    public Waypoint setColor(int color) {
        this.color = color;
        return this;
    }

    public Waypoint setPersistent(boolean persistent) {
        this.persistent = persistent;
        return this;
    }

    @Override
    public String toString() {
        return String.format("Waypoint[%s \"%s\" %s %d,%d,%d color=#%06X persistent=%s]", id, name,
                dimension == null ? "?" : dimension.m_135782_(), position.m_123341_(), position.m_123342_(),
                position.m_123343_(), color & 0xFFFFFF, persistent);
    }
}
