/*
 * Draws a keypad button from one shared panel texture. It draws a 20-pixel-tall background cell
 * chosen by the button's state, then either a 16x16 icon centred on it or, for negative icon
 * indices, the button's text label. Icon indices of 2 or more also get a tooltip when built.
 */
package net.mcreator.dyairdrop.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class AirdropPanelButton extends Button {
	private static final ResourceLocation TEXTURE = new ResourceLocation("dyairdrop", "textures/screens/panel_controls.png");
	private final int icon;

	public AirdropPanelButton(Builder builder, int icon) {
		super(builder);
		this.icon = icon;
		// PasswordPanelScreen gives indices of 2 and up only to its admin buttons, so only those
		// carry a tooltip.
		if (icon >= 2)
			m_257544_(Tooltip.m_257550_(m_6035_()));
	}

	@Override
	protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		// The background row is 0 when the flag that updateControls sets is off, 40 when hovered
		// and 20 otherwise. Icon 1 takes the second 20-pixel column.
		int y = 20;
		if (!this.f_93623_)
			y = 0;
		else if (this.m_198029_())
			y = 40;
		guiGraphics.m_280246_(1.0F, 1.0F, 1.0F, this.f_93625_);
		RenderSystem.enableBlend();
		RenderSystem.enableDepthTest();
		guiGraphics.m_280260_(TEXTURE, this.m_252754_(), this.m_252907_(), this.m_5711_(), this.m_93694_(), 2, 20, 20, this.icon == 1 ? 20 : 0,
			y);
		if (this.icon >= 0) {
			guiGraphics.m_280218_(TEXTURE, this.m_252754_() + (this.m_5711_() - 16) / 2, this.m_252907_() + (this.m_93694_() - 16) / 2, 64,
				this.icon * 16, 16, 16);
		}
		guiGraphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
		// A negative icon draws the label instead, with the widget alpha packed into the top byte
		// of the colour; alpha 1.0 gives 0xFF.
		if (this.icon < 0) {
			int colour = this.f_93623_ ? 13685182 : 7634028;
			m_280139_(guiGraphics, Minecraft.m_91087_().f_91062_, colour | Mth.m_14167_(this.f_93625_ * 255.0F) << 24);
		}
	}
}
