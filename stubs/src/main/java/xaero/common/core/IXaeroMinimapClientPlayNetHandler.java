// Stand-in for Xaero's Minimap: only what the mods call.
package xaero.common.core;

import xaero.common.XaeroMinimapSession;

public interface IXaeroMinimapClientPlayNetHandler {
    XaeroMinimapSession getXaero_minimapSession();
}
