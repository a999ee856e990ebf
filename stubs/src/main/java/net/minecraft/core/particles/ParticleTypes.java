// Stand-in for Minecraft 1.20.1's ParticleTypes: only the particle types the mods send.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>("minecraft:block");
}
