/*
 * Holds no data of its own; it only gives the locked crate a block entity of the
 * LOCKEDAIRDROPWEAPON type, which the block's tick hands to PasswordPanelUnlock.pending.
 */
package net.mcreator.dyairdrop.block.entity;

import net.mcreator.dyairdrop.init.DyairdropModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class LockedairdropweaponBlockEntity extends BlockEntity {
	public LockedairdropweaponBlockEntity(BlockPos position, BlockState state) {
		super(DyairdropModBlockEntities.LOCKEDAIRDROPWEAPON.get(), position, state);
	}
}
