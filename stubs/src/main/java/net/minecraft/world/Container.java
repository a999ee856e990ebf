// Stand-in for Minecraft 1.20.1's Container: numbered item slots.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;

public interface Container {
    int m_6643_();

    boolean m_6542_(Player player);
}
