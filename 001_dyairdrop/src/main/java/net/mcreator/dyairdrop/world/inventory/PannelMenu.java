/*
 * Concrete password-panel menu registered as PANEL; all panel logic lives in PasswordPanelMenu.
 */
package net.mcreator.dyairdrop.world.inventory;

import net.mcreator.dyairdrop.init.DyairdropModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class PannelMenu extends PasswordPanelMenu {
	public PannelMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(DyairdropModMenus.PANEL.get(), id, inv, extraData);
	}
}
