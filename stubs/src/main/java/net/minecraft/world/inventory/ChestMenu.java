// Stand-in for Minecraft 1.20.1's ChestMenu: the 9-wide chest menu over a container, then the player's inventory.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;

    public ChestMenu(MenuType<?> type, int id, Inventory inventory, Container container, int rows) {
        super(type, id);
        this.container = container;
        // The container size is not checked against rows times nine, and startOpen is not called,
        // unlike Minecraft's ChestMenu.
        for (int i = 0; i < rows * 9; i++)
            m_38897_(new Slot(container, i, 0, 0));
        for (int i = 0; i < 36; i++)
            m_38897_(new Slot(inventory, (i + 9) % 36, 0, 0));
    }

    public static ChestMenu m_39237_(int id, Inventory inventory) {
        return new ChestMenu(MenuType.f_39959_, id, inventory, new SimpleContainer(27), 3);
    }

    public static ChestMenu m_39246_(int id, Inventory inventory, Container container) {
        return new ChestMenu(MenuType.f_39959_, id, inventory, container, 3);
    }

    public Container m_39261_() {
        return container;
    }

    @Override
    public boolean m_6875_(Player player) {
        return container.m_6542_(player);
    }
}
