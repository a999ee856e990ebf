// Stand-in for GeckoLib 4 (Minecraft 1.20.1): only what the mods call.
package software.bernie.geckolib.core.object;

public enum PlayState {
    /**
     * Only CONTINUE is defined; GeckoLib also has STOP.
     */
    CONTINUE
}
