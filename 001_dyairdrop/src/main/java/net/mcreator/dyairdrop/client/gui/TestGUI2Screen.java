/*
 * Binds TestGUI2Menu to the shared keypad screen in its test form, with the test background and
 * narrow admin buttons.
 */
package net.mcreator.dyairdrop.client.gui;

import net.mcreator.dyairdrop.world.inventory.TestGUI2Menu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class TestGUI2Screen extends PasswordPanelScreen<TestGUI2Menu> {
	public TestGUI2Screen(TestGUI2Menu container, Inventory inventory, Component text) {
		super(container, inventory, text, true);
	}
}
