// Stand-in for Minecraft 1.20.1's Slot: one slot of a container shown in a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

public class Slot {
    /**
     * Keeps none of its arguments, whereas Minecraft's Slot stores the container, index and
     * position.
     */
    public Slot(Container container, int slot, int x, int y) {
    }
}
