// Stand-in for GeckoLib 4 (Minecraft 1.20.1): only what the mods call.
package software.bernie.geckolib.core.animatable.instance;

import java.util.ArrayList;
import java.util.List;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;

public class AnimatableInstanceCache {
    private final GeoAnimatable animatable;
    private final List<String> triggeredAnimations = new ArrayList<>();
    private AnimatableManager manager;

    public AnimatableInstanceCache(GeoAnimatable animatable) {
        this.animatable = animatable;
    }

    /** Built on first use, when the animatable registers its controllers. */
    public AnimatableManager getManager() {
        if (manager == null)
            manager = new AnimatableManager(animatable);
        return manager;
    }

    public List<String> getTriggeredAnimations() {
        return triggeredAnimations;
    }
}
