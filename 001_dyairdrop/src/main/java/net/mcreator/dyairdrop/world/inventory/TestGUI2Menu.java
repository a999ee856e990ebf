/*
 * Panel menu registered as TEST_GUI_2, which open() picks when testPanel is true; behaviour comes
 * from PasswordPanelMenu.
 */
package net.mcreator.dyairdrop.world.inventory;

import net.mcreator.dyairdrop.init.DyairdropModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class TestGUI2Menu extends PasswordPanelMenu {
	public TestGUI2Menu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(DyairdropModMenus.TEST_GUI_2.get(), id, inv, extraData);
	}
}
