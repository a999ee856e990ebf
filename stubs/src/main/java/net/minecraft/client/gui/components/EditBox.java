// Stand-in for Minecraft 1.20.1's EditBox: text value, max length, cursor, selection anchor and key input; drawing is a no-op.
package net.minecraft.client.gui.components;

import net.minecraft.Util;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    /**
     * Minecraft's box tests each new value against its filter and tells its responder of changes;
     * this one has neither, so every edit is kept silently.
     */
    private String value = "";
    private int maxLength = 32;
    private int cursorPos;
    private int highlightPos;
    private boolean editable = true;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    /** getValue */
    public String m_94155_() {
        return value;
    }

    /** setValue: truncated to the max length, cursor to the end. */
    public void m_94144_(String text) {
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        m_94192_(value.length());
    }

    /** setMaxLength */
    public void m_94199_(int length) {
        maxLength = length;
        if (value.length() > length) {
            value = value.substring(0, length);
            m_94192_(Math.min(cursorPos, length));
        }
    }

    /** insertText: replaces the selection, keeps allowed characters, stops at the max length. */
    public void m_94164_(String text) {
        int start = Math.min(cursorPos, highlightPos);
        int end = Math.max(cursorPos, highlightPos);
        StringBuilder typed = new StringBuilder();
        text.chars().filter(c -> allowed((char) c)).forEach(c -> typed.append((char) c));
        int room = Math.max(0, maxLength - value.length() + end - start);
        if (typed.length() > room)
            typed.setLength(room);
        value = value.substring(0, start) + typed + value.substring(end);
        m_94192_(start + typed.length());
    }

    private void deleteChars(int count) {
        if (highlightPos != cursorPos) {
            m_94164_("");
            return;
        }
        int target = Util.m_137479_(value, cursorPos, count);
        int start = Math.min(target, cursorPos);
        value = value.substring(0, start) + value.substring(Math.max(target, cursorPos));
        m_94192_(start);
    }

    /** getCursorPosition */
    public int m_94207_() {
        return cursorPos;
    }

    /** moveCursorTo: also drops the selection anchor at the cursor. */
    public void m_94192_(int position) {
        cursorPos = Math.max(0, Math.min(position, value.length()));
        m_94208_(cursorPos);
    }

    /** setHighlightPos */
    public void m_94208_(int position) {
        highlightPos = Math.max(0, Math.min(position, value.length()));
    }

    /** setEditable */
    public void m_94186_(boolean editable) {
        this.editable = editable;
    }

    /** isVisible */
    public boolean m_94213_() {
        return f_93624_;
    }

    /** getInnerWidth (bordered box) */
    public int m_94210_() {
        return m_5711_() - 8;
    }

    /** setTextColor: only used for drawing, which is a no-op. */
    public void m_94202_(int colour) {
    }

    /** tick */
    public void m_94120_() {
    }

    private boolean canConsumeInput() {
        return m_94213_() && m_93696_() && editable;
    }

    private static boolean allowed(char c) {
        return c >= ' ' && c != 127 && c != '\u00a7';
    }

    /** keyPressed: backspace 259, delete 261, right 262, left 263. */
    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (!canConsumeInput())
            return false;
        // Minecraft also handles Home, End, select-all, copy, cut and paste, Shift to extend the
        // selection and Ctrl to move or delete by words; here only these four keys act, and
        // modifiers are ignored.
        switch (key) {
            case 259 -> deleteChars(-1);
            case 261 -> deleteChars(1);
            case 262 -> m_94192_(Util.m_137479_(value, cursorPos, 1));
            case 263 -> m_94192_(Util.m_137479_(value, cursorPos, -1));
            default -> {
                return false;
            }
        }
        return true;
    }

    /** charTyped */
    @Override
    public boolean m_5534_(char character, int modifiers) {
        if (!canConsumeInput() || !allowed(character))
            return false;
        m_94164_(Character.toString(character));
        return true;
    }
}
