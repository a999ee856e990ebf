// Stand-in for Minecraft 1.20.1's Items: air and the items the mods name.
package net.minecraft.world.item;

public class Items {
    public static final Item f_41852_ = new Item(new Item.Properties());
    public static final Item f_42585_ = new Item(new Item.Properties());
    public static final Item f_151059_ = new Item(new Item.Properties());
}
