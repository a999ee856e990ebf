// Stand-in for Minecraft 1.20.1's InventoryMenu: the player's own menu, open whenever no other is.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class InventoryMenu extends AbstractContainerMenu {
    public InventoryMenu(Inventory inventory) {
        super(null, 0);
        // Only the 36 inventory slots, whereas Minecraft's also has crafting, armor and offhand
        // slots.
        for (int i = 0; i < 36; i++)
            m_38897_(new Slot(inventory, i, 0, 0));
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }
}
