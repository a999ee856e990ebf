// Stand-in for Minecraft 1.20.1's SoundType: only the break sound the mods call.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

/**
 * Only a break sound; Minecraft's also carries volume, pitch and other sounds.
 */
public class SoundType {
    public static final SoundType f_56742_ = new SoundType("stone");
    public static final SoundType f_56743_ = new SoundType("metal");
    private final SoundEvent breakSound;

    private SoundType(String name) {
        breakSound = SoundEvent.m_262824_(new ResourceLocation("block." + name + ".break"));
    }

    public SoundEvent m_56775_() {
        return breakSound;
    }
}
