// Stand-in for GeckoLib 4 (Minecraft 1.20.1): only what the mods call.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;

public interface GeoEntity extends GeoAnimatable {
    /** Records "controller/animation" in the cache's trigger log and starts that triggerable animation. */
    default void triggerAnim(String controllerName, String animName) {
        AnimatableInstanceCache cache = getAnimatableInstanceCache();
        cache.getTriggeredAnimations().add(controllerName + "/" + animName);
        // The animation is triggered on whichever side calls this, where GeckoLib 4 sends it from
        // the server to clients.
        cache.getManager().tryTriggerAnimation(controllerName, animName);
    }
}
