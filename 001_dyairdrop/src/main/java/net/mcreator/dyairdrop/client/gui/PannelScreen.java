/*
 * Binds PannelMenu to the shared keypad screen in its non-test form, with the panel background and
 * wide admin buttons.
 */
package net.mcreator.dyairdrop.client.gui;

import net.mcreator.dyairdrop.world.inventory.PannelMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class PannelScreen extends PasswordPanelScreen<PannelMenu> {
	public PannelScreen(PannelMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, false);
	}
}
