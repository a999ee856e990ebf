/*
 * Keypad screen over a PasswordPanelMenu. Digit buttons add spaced digits to an
 * AirdropPanelEditBox, and the submit buttons send that text to the server with an action code. A
 * submit marks the screen pending and records the menu's revision. Each tick clears pending once
 * that revision changes, then enables the box and buttons only when nothing is pending, a session
 * exists and the phase is IDLE. Drawing adds the status strip and lights result lamps up to the
 * menu's revealed count.
 */
package net.mcreator.dyairdrop.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.dyairdrop.DyairdropMod;
import net.mcreator.dyairdrop.network.PannelButtonMessage;
import net.mcreator.dyairdrop.world.inventory.PasswordPanelMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Keypad screen. Submit actions CHECK to SAVE send the whole typed text with the menu's session.
 */
public abstract class PasswordPanelScreen<T extends PasswordPanelMenu> extends AbstractContainerScreen<T> {
	private static final ResourceLocation CONTROLS = texture("panel_controls");
	private static final ResourceLocation DISPLAY = texture("test3");
	private static final ResourceLocation CORRECT = texture("correct");
	private static final ResourceLocation WRONG = texture("wrong");

	private final ResourceLocation background;
	private final boolean testPanel;

	/**
	 * Holds every button, so all of them can be enabled together; adminButtons also tracks the
	 * admin ones for visibility.
	 */
	private final List<Button> buttons = new ArrayList<>();
	private final List<Button> adminButtons = new ArrayList<>();
	private AirdropPanelEditBox input;

	/**
	 * Menu revision at the last submit; a later different value clears pending in updateControls.
	 */
	private int pendingRevision;
	private boolean pending;

	protected PasswordPanelScreen(T container, Inventory inventory, Component text, boolean testPanel) {
		super(container, inventory, text);
		this.testPanel = testPanel;
		this.background = texture(testPanel ? "test_gui_2" : "panel");
		this.f_97726_ = 201;
		this.f_97727_ = 166;
	}

	private static ResourceLocation texture(String name) {
		return new ResourceLocation("dyairdrop", "textures/screens/" + name + ".png");
	}

	@Override
	protected void m_7856_() {
		// Re-initialising the screen keeps whatever the player has typed so far.
		String preservedInput = this.input == null ? "" : this.input.m_94155_();
		super.m_7856_();
		// Cleared because the rebuild adds fresh buttons, and stale entries would otherwise still
		// be toggled.
		this.buttons.clear();
		this.adminButtons.clear();
		this.input = new AirdropPanelEditBox(this.f_96547_, this.f_97735_ + 19, this.f_97736_ + 17, 94, 18,
			Component.m_237115_("gui.dyairdrop.panel.password_panel"));
		this.input.m_94199_(PasswordPanelMenu.MAX_INPUT);
		this.input.m_94202_(0xCCD2B9);
		this.input.m_94144_(preservedInput);
		this.m_7787_(this.input);
		// Digits 1-9 fill a 3x3 grid: column (v-1)%3 in 36-pixel steps and row (v-1)/3 in 27-pixel
		// steps, so 5 lands at (55, 79). The middle column is 21 wide.
		for (int value = 1; value <= 9; value++) {
			int number = value;
			int column = (value - 1) % 3;
			this.button(Component.m_237113_(Integer.toString(value)), 19 + column * 36, 52 + (value - 1) / 3 * 27, column == 1 ? 21 : 20, -1,
				() -> this.input.m_94164_(" " + number + " "));
		}
		// X replaces the whole input with an empty string.
		this.button(Component.m_237115_("gui.dyairdrop.panel.button_x"), 19, 133, 20, 0, () -> this.input.m_94144_(""));
		this.button(Component.m_237113_("0"), 55, 133, 21, -1, () -> this.input.m_94164_(" 0 "));
		this.button(Component.m_237115_("gui.dyairdrop.panel.button_empty"), 91, 133, 20, 1, () -> this.submit(PasswordPanelMenu.CHECK));
		// In test form the admin buttons sit at x 154 with narrow widths, and save uses icon 5;
		// otherwise they sit at x 136 and are 54 wide.
		this.adminButtons.add(this.button(Component.m_237115_("gui.dyairdrop.panel.button_op"), this.testPanel ? 154 : 136,
			120, this.testPanel ? 27 : 54, 4, () -> this.submit(PasswordPanelMenu.SET_LOOT)));
		this.adminButtons.add(this.button(Component.m_237115_("gui.dyairdrop.panel.button_pw"), this.testPanel ? 154 : 136,
			102, this.testPanel ? 18 : 54, 3, () -> this.submit(PasswordPanelMenu.SET_PASSWORD)));
		this.adminButtons.add(this.button(Component.m_237115_("gui.dyairdrop.panel.button_save"), this.testPanel ? 154 : 136,
			84, this.testPanel ? 19 : 54, this.testPanel ? 5 : 2,
			() -> this.submit(PasswordPanelMenu.SAVE)));
		this.updateControls();
	}

	private Button button(Component text, int x, int y, int width, int icon, Runnable action) {
		// Built as an AirdropPanelButton offset by the screen origin, always 20 high, then added
		// both to the list and to the screen.
		Button button = Button.m_253074_(text, pressed -> action.run()).m_252987_(this.f_97735_ + x, this.f_97736_ + y, width, 20)
			.build(builder -> new AirdropPanelButton(builder, icon));
		this.buttons.add(button);
		return this.m_142416_(button);
	}

	private void submit(int action) {
		// Ignored while a send is awaiting a reply, without a session, or outside IDLE.
		if (this.pending || !this.f_97732_.hasSession() || this.f_97732_.phase() != PasswordPanelMenu.IDLE)
			return;
		// The revision is recorded before sending, so updateControls can see when the menu has
		// changed since.
		this.pendingRevision = this.f_97732_.revision();
		this.pending = true;
		DyairdropMod.PACKET_HANDLER.sendToServer(new PannelButtonMessage(this.f_97732_.f_38840_, this.f_97732_.session(), action, this.input.m_94155_()));
		// Disables the controls at once rather than on the next tick.
		this.updateControls();
	}

	private void updateControls() {
		// Pending ends only when the menu's revision differs from the recorded one.
		if (this.pending && this.f_97732_.revision() != this.pendingRevision)
			this.pending = false;
		// The box and every button, admin ones included, are disabled while pending, without a
		// session, or outside IDLE.
		boolean active = !this.pending && this.f_97732_.hasSession() && this.f_97732_.phase() == PasswordPanelMenu.IDLE;
		this.input.m_94186_(active);
		for (Button button : this.buttons)
			button.f_93623_ = active;
		for (Button button : this.adminButtons)
			button.f_93624_ = this.f_97732_.entity.m_7500_();
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		this.input.m_94120_();
		this.updateControls();
	}

	@Override
	public boolean m_7933_(int key, int scan, int mods) {
		// 256 is GLFW's Escape and closes the screen. While the box has focus, every other key
		// goes only to the box and its result is returned.
		if (key == 256) {
			m_7379_();
			return true;
		} else if (this.input.m_93696_()) {
			return this.input.m_7933_(key, scan, mods);
		} else {
			return super.m_7933_(key, scan, mods);
		}
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(this.background, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// The 167x22 display strip is drawn over the background at offset (17, 15).
		guiGraphics.m_280163_(DISPLAY, this.f_97735_ + 17, this.f_97736_ + 15, 0, 0, 167, 22, 167, 22);
		RenderSystem.disableBlend();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		int status = this.f_97732_.phase();
		if (status != PasswordPanelMenu.IDLE) {
			// SUCCESS uses the top status strip, FAILURE the second, any other phase but IDLE the
			// third; each is 48x16 from column 96.
			int v = status == PasswordPanelMenu.SUCCESS ? 0 : status == PasswordPanelMenu.FAILURE ? 16 : 32;
			guiGraphics.m_280218_(CONTROLS, 125, 18, 96, v, 48, 16);
		}
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		this.m_280273_(guiGraphics);
		// The box and its lamps are drawn after super, so they sit on top of the container
		// contents.
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
		this.input.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
		this.input.renderIndicators(guiGraphics, this.f_97736_ + 39);
		// Lights the first revealed() lamps over the unlit row, each CORRECT or WRONG according to
		// lightMatches(index).
		for (int index = 0; index < this.f_97732_.revealed(); index++)
			this.input.renderIndicator(guiGraphics, this.f_97732_.lightMatches(index) ? CORRECT : WRONG, index, this.f_97736_ + 39);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}
}
