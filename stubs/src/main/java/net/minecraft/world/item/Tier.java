// Stand-in for Minecraft 1.20.1's Tier: a tool material's harvest level.
package net.minecraft.world.item;

public interface Tier {
    /**
     * Only the level is declared, whereas Minecraft's Tier also gives uses, speed, damage bonus
     * and repair ingredient.
     */
    int m_6604_();
}
