// Stand-in for Minecraft 1.20.1's Item.
package net.minecraft.world.item;

public class Item {
    /**
     * The properties are ignored, whereas Minecraft's Item takes its stack size and durability
     * from them.
     */
    public Item(Properties properties) {
    }

    public static class Properties {
    }
}
