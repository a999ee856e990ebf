// Stand-in for Xaero's Minimap: only what the mods call.
package xaero.minimap;

import xaero.common.settings.ModSettings;

public class XaeroMinimap {
    public static XaeroMinimap instance;
    private final ModSettings settings = new ModSettings();

    public XaeroMinimap() {
        instance = this;
    }

    public ModSettings getSettings() {
        return settings;
    }
}
