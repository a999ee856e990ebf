// Stand-in for Minecraft 1.20.1's DamageSources: a level's ready-made damage sources.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;

public class DamageSources {
    private final Registry<DamageType> types;

    public DamageSources(RegistryAccess registries) {
        this.types = registries.m_175515_(Registries.f_268580_);
    }

    private DamageSource source(ResourceKey<DamageType> key, Entity direct, Entity causing) {
        return new DamageSource(types.m_246971_(key), direct, causing);
    }

    public DamageSource m_269425_() {
        // Builds a new source on each call, where Minecraft hands back one cached magic source.
        return source(DamageTypes.MAGIC, null, null);
    }

    public DamageSource playerAttack(Player player) {
        return source(DamageTypes.f_268464_, player, player);
    }

    public DamageSource arrow(Arrow arrow, Entity owner) {
        return source(DamageTypes.ARROW, arrow, owner);
    }
}
