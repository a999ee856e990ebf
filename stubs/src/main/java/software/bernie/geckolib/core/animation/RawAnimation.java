// Stand-in for GeckoLib 4 (Minecraft 1.20.1): only what the mods call.
package software.bernie.geckolib.core.animation;

public final class RawAnimation {
    private RawAnimation() {
    }

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    /**
     * The name is ignored, where GeckoLib adds a looping stage to the animation.
     */
    public RawAnimation thenLoop(String animationName) {
        return this;
    }

    public RawAnimation thenPlayAndHold(String animationName) {
        return this;
    }
}
