// Stand-in for GeckoLib 4 (Minecraft 1.20.1): only what the mods call.
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    private final String name;
    private final AnimationStateHandler<T> stateHandler;
    private final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    private RawAnimation triggeredAnimation;

    /** The animatable only fixes T; the transition time is not modelled. */
    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> stateHandler) {
        this.name = name;
        this.stateHandler = stateHandler;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    public String getName() {
        return name;
    }

    /**
     * The body is empty, so the animation is dropped, where GeckoLib queues it to play.
     */
    public void setAnimation(RawAnimation animation) {
    }

    public void tryTriggerAnimation(String animName) {
        RawAnimation animation = triggerableAnimations.get(animName);
        if (animation != null)
            triggeredAnimation = animation;
    }

    /** One animation frame: a triggered animation holds; otherwise the state handler picks. */
    public void process() {
        if (triggeredAnimation == null)
            stateHandler.handle(new AnimationState<>(this));
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
