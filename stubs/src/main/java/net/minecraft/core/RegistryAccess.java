// Stand-in for Minecraft 1.20.1's RegistryAccess: a level's data-driven registries (damage types).
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

public class RegistryAccess {
    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        // Only the damage type registry exists here, while Minecraft serves every registry the
        // level has.
        if (!key.equals(Registries.f_268580_))
            throw new IllegalStateException("Missing registry: " + key);
        return (Registry<E>) registries.computeIfAbsent(key, k -> new Registry<>(DamageType::load));
    }
}
