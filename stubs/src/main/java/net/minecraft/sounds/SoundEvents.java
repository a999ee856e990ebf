// Stand-in for Minecraft 1.20.1's SoundEvents: only the sounds the mods play.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_12056_ = sound("block.iron_door.open");
    public static final SoundEvent f_12089_ = sound("entity.lightning_bolt.impact");

    private static SoundEvent sound(String id) {
        return SoundEvent.m_262824_(new ResourceLocation(id));
    }
}
