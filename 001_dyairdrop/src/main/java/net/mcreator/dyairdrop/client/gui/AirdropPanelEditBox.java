/*
 * Text field that lays out its own text: a space advances 4 pixels, each digit sits centred in a
 * fixed 6-pixel cell, and any other run of characters takes the font's width. That one width rule
 * drives scrolling, mapping a click to a cursor position, and placing the cursor and the
 * selection, so all of them line up with the drawn glyphs. It copies the colour, length limit and
 * highlight position as they are set, and counts ticks, because its own drawing reads these
 * values. It also draws a row of 8x8 indicator lamps below the box.
 */
package net.mcreator.dyairdrop.client.gui;

import net.minecraft.Util;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class AirdropPanelEditBox extends EditBox {
	private static final ResourceLocation UNLIT_INDICATOR = new ResourceLocation("dyairdrop", "textures/screens/panel_indicator.png");
	private static final int DIGIT_ADVANCE = 6;
	private static final int SPACE_ADVANCE = 4;

	private final Font font;

	/**
	 * Index of the first shown character; scrollToCursor keeps it at or before the cursor.
	 */
	private int visibleStart;

	/**
	 * The other end of the selection, clamped to 0..text length; any value other than the cursor
	 * draws a highlight.
	 */
	private int highlightPosition;

	/**
	 * Ticks since focus was last gained; drives the cursor blink.
	 */
	private int frame;

	private int textColor = 13423289;

	private int maximumLength = 32;

	public AirdropPanelEditBox(Font font, int x, int y, int width, int height, Component message) {
		super(font, x, y, width, height, message);
		this.font = font;
	}

	@Override
	public void m_94202_(int colour) {
		super.m_94202_(colour);
		this.textColor = colour;
	}

	@Override
	public void m_94199_(int length) {
		super.m_94199_(length);
		this.maximumLength = length;
	}

	@Override
	public void m_94208_(int position) {
		super.m_94208_(position);
		this.highlightPosition = Math.max(0, Math.min(position, this.m_94155_().length()));
	}

	@Override
	public void m_94120_() {
		super.m_94120_();
		this.frame++;
	}

	@Override
	public void m_93692_(boolean focused) {
		super.m_93692_(focused);
		if (focused)
			this.frame = 0;
	}

	/**
	 * Width under the panel's spacing, e.g. " 7 " is 4 + 6 + 4 = 14 pixels whatever the font's own
	 * widths are.
	 */
	private int textWidth(String text) {
		int width = 0;
		for (int index = 0; index < text.length();) {
			char character = text.charAt(index);
			if (character == ' ') {
				width += SPACE_ADVANCE;
				index++;
			} else if (character >= '0' && character <= '9') {
				width += DIGIT_ADVANCE;
				index++;
			} else {
				int end = this.runEnd(text, index);
				width += this.font.m_92895_(text.substring(index, end));
				index = end;
			}
		}
		return width;
	}

	/**
	 * Returns the index of the next space or digit at or after start, or the text length if there
	 * is none.
	 */
	private int runEnd(String text, int start) {
		int end = start;
		while (end < text.length()) {
			char character = text.charAt(end);
			if (character == ' ' || (character >= '0' && character <= '9'))
				break;
			end++;
		}
		return end;
	}

	private void drawText(GuiGraphics guiGraphics, String text, int x, int y) {
		int pen = x;
		for (int index = 0; index < text.length();) {
			char character = text.charAt(index);
			if (character == ' ') {
				pen += SPACE_ADVANCE;
				index++;
			} else if (character >= '0' && character <= '9') {
				String digit = text.substring(index, index + 1);
				// Centres the glyph in its cell; a 5-pixel glyph gets (6 - 5) / 2 = 0 offset by
				// integer division.
				guiGraphics.m_280488_(this.font, digit, pen + (DIGIT_ADVANCE - this.font.m_92895_(digit)) / 2, y, this.textColor);
				pen += DIGIT_ADVANCE;
				index++;
			} else {
				int end = this.runEnd(text, index);
				String run = text.substring(index, end);
				guiGraphics.m_280488_(this.font, run, pen, y, this.textColor);
				pen += this.font.m_92895_(run);
				index = end;
			}
		}
	}

	/**
	 * If the text from visibleStart to the cursor is wider than the inner width less 1, this walks
	 * back from the cursor one character at a time to the earliest start that still fits.
	 */
	private void scrollToCursor(String value) {
		int cursor = this.m_94207_();
		this.visibleStart = Math.min(this.visibleStart, cursor);
		if (this.textWidth(value.substring(this.visibleStart, cursor)) > this.m_94210_() - 1) {
			this.visibleStart = cursor;
			while (this.visibleStart > 0) {
				int previous = Util.m_137479_(value, this.visibleStart, -1);
				if (this.textWidth(value.substring(previous, cursor)) > this.m_94210_() - 1)
					break;
				this.visibleStart = previous;
			}
		}
	}

	@Override
	public void m_5716_(double mouseX, double mouseY) {
		String value = this.m_94155_();
		int position = this.visibleStart;
		int left = this.m_252754_() + 3;
		while (position < value.length()) {
			int next = Util.m_137479_(value, position, 1);
			int right = this.m_252754_() + 3 + this.textWidth(value.substring(this.visibleStart, next));
			if (mouseX < (left + right) / 2.0D)
				break;
			left = right;
			position = next;
		}
		this.m_94192_(position);
	}

	@Override
	public void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		if (!this.m_94213_())
			return;
		String value = this.m_94155_();
		this.scrollToCursor(value);
		// Extends the visible end one character at a time while the text from visibleStart still
		// fits the inner width.
		int visibleEnd = this.visibleStart;
		while (visibleEnd < value.length()) {
			int next = Util.m_137479_(value, visibleEnd, 1);
			if (this.textWidth(value.substring(this.visibleStart, next)) > this.m_94210_())
				break;
			visibleEnd = next;
		}
		int x = this.m_252754_() + 3;
		// Centres an 8-pixel line vertically; a height of 18 gives an offset of 5.
		int y = this.m_252907_() + (this.m_93694_() - 8) / 2;
		guiGraphics.m_280509_(this.m_252754_(), this.m_252907_(), this.m_252754_() + this.m_5711_(), this.m_252907_() + this.m_93694_(), 0xFF101A12);
		guiGraphics.m_280637_(this.m_252754_() - 1, this.m_252907_() - 1, this.m_5711_() + 2, this.m_93694_() + 2,
			this.m_93696_() ? 0xFF9D8656 : 0xFF414D36);
		guiGraphics.m_280588_(x, this.m_252907_(), x + this.m_94210_(), this.m_252907_() + this.m_93694_());
		this.drawText(guiGraphics, value.substring(this.visibleStart, visibleEnd), x, y);
		int cursor = this.m_94207_();
		int cursorX = x + this.textWidth(value.substring(this.visibleStart, cursor));
		// The cursor blinks every six ticks.
		if (this.m_93696_() && this.frame / 6 % 2 == 0) {
			// At the end of the text with room left under the limit, the cursor is an underline
			// one digit cell wide; otherwise it is a 1-pixel bar.
			if (cursor >= value.length() && value.length() < this.maximumLength)
				guiGraphics.m_280509_(cursorX, y + 8, cursorX + DIGIT_ADVANCE, y + 9, 0xFFC6CCAA);
			else
				guiGraphics.m_285944_(RenderType.m_286086_(), cursorX, y - 1, cursorX + 1, y + 10, 0xFFC6CCAA);
		}
		if (this.highlightPosition != cursor) {
			// Clamps the highlight's far end to the visible range so the band stops at the box's
			// edge.
			int anchor = Math.max(this.visibleStart, Math.min(this.highlightPosition, visibleEnd));
			int anchorX = x + this.textWidth(value.substring(this.visibleStart, anchor));
			guiGraphics.m_285944_(RenderType.m_285783_(), Math.min(cursorX, anchorX), y - 1, Math.max(cursorX, anchorX), y + 10, 0xFF0000FF);
		}
		guiGraphics.m_280618_();
	}

	/**
	 * Six unlit lamps; callers draw lit ones over them through renderIndicator.
	 */
	public void renderIndicators(GuiGraphics guiGraphics, int y) {
		for (int position = 0; position < 6; position++)
			this.renderIndicator(guiGraphics, UNLIT_INDICATOR, position, y);
	}

	public void renderIndicator(GuiGraphics guiGraphics, ResourceLocation indicator, int position, int y) {
		// Lamp n sits at the box x + 6 + 14n, so lamp 5 is at x + 76.
		guiGraphics.m_280163_(indicator, this.m_252754_() + 6 + position * 14, y, 0, 0, 8, 8, 8, 8);
	}
}
