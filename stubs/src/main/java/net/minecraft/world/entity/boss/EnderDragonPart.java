// Stand-in for Minecraft 1.20.1's EnderDragonPart: one box of the dragon, a Forge PartEntity of it.
package net.minecraft.world.entity.boss;

import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraftforge.entity.PartEntity;

public class EnderDragonPart extends PartEntity<EnderDragon> {
    private final float width, height;

    public EnderDragonPart(EnderDragon parent, String name, float width, float height) {
        // The name argument is dropped here; Minecraft stores it in the part's name field.
        super(parent);
        this.width = width;
        this.height = height;
        m_6210_();
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return EntityDimensions.m_20395_(width, height);
    }
}
