// Stand-in for Minecraft 1.20.1's MutableComponent: only what the mods call.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.List;

public class MutableComponent extends Component {
    /** The literal text, or the translation key when args is not null. */
    private final String text;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public MutableComponent m_130946_(String text) {
        siblings.add(Component.m_237113_(text));
        return this;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(args == null ? text : translated());
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }

    private String translated() {
        String pattern = translator == null ? null : translator.apply(text);
        if (pattern == null)
            return text;
        try {
            // String.format here also accepts specifiers such as %d, which vanilla's translatable
            // text rejects as unsupported.
            return String.format(pattern, Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }
}
