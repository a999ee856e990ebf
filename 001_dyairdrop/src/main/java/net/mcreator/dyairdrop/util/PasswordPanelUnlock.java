/*
 * Runs a timed unlock of the password-locked blocks. begin marks the block entity as shut down and
 * open, sets an optional animation, stores a deadline 39 ticks ahead and schedules a block tick.
 * tick, once the deadline is reached, replaces the block with its "open" variant, keeping its
 * facing, and assigns the saved loot table. While the deadline is stored, pending reports true.
 */
package net.mcreator.dyairdrop.util;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.registries.ForgeRegistries;

public final class PasswordPanelUnlock {
	private static final String DEADLINE = "password_unlock_end";
	private static final int ANIMATION_DURATION = 39;

	private PasswordPanelUnlock() {}

	/**
	 * Accepts only five block paths in the dyairdrop namespace.
	 */
	public static boolean supports(BlockState state) {
		ResourceLocation id = ForgeRegistries.BLOCKS.getKey(state.getBlock());
		return id != null && id.getNamespace().equals("dyairdrop") && (id.getPath().equals("safe") || id.getPath().equals("lockedairdroplarge") || id.getPath().equals("lockedairdropmedical")
				|| id.getPath().equals("lockedairdropweapon") || id.getPath().equals("lockedairdropsmall"));
	}

	/**
	 * Returns false on the client, when target is not the block entity currently at pos, or when
	 * the block is unsupported.
	 */
	public static boolean begin(Level world, BlockPos pos, BlockEntity target) {
		if (world.isClientSide() || world.getBlockEntity(pos) != target || !supports(target.getBlockState()))
			return false;
		LockedBlockHelper.setUnlocking(world, pos, true);
		// The "shutdown" owner value makes LockedBlockHelper's release methods leave this lock
		// alone.
		target.getPersistentData().putString("valid", "shutdown");
		target.getPersistentData().putString("open", "1");
		// For example, at game time 1000 the deadline becomes 1039.
		target.getPersistentData().putLong(DEADLINE, world.getGameTime() + ANIMATION_DURATION);
		BlockState state = world.getBlockState(pos);
		// The animation is set to 1 only when the block defines an integer property named
		// "animation".
		if (state.getBlock().getStateDefinition().getProperty("animation") instanceof IntegerProperty animation)
			world.setBlock(pos, state.setValue(animation, 1), 3);
		target.setChanged();
		world.scheduleTick(pos, state.getBlock(), 1);
		return true;
	}

	public static boolean pending(BlockEntity block) {
		return block != null && block.getPersistentData().contains(DEADLINE);
	}

	public static boolean tick(Level world, BlockPos pos) {
		BlockEntity target = world.getBlockEntity(pos);
		// Returns false until the game time reaches the stored deadline.
		if (world.isClientSide() || !pending(target) || world.getGameTime() < target.getPersistentData().getLong(DEADLINE))
			return false;
		BlockState old = world.getBlockState(pos);
		if (!supports(old))
			return false;
		ResourceLocation id = ForgeRegistries.BLOCKS.getKey(old.getBlock());
		// The open variant's id is the path plus "open", so "safe" becomes "dyairdrop:safeopen". A
		// missing entry resolves to air, which is rejected below.
		Block open = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id.getNamespace(), id.getPath() + "open"));
		if (open == null || open == Blocks.AIR)
			return false;
		// The loot id is read before setBlock, because replacing the block replaces its block
		// entity.
		String loot = target.getPersistentData().getString("loot");
		BlockState state = open.defaultBlockState();
		// Facing is copied only when both the old and new states have it.
		if (old.hasProperty(BlockStateProperties.HORIZONTAL_FACING) && state.hasProperty(BlockStateProperties.HORIZONTAL_FACING))
			state = state.setValue(BlockStateProperties.HORIZONTAL_FACING, old.getValue(BlockStateProperties.HORIZONTAL_FACING));
		world.setBlock(pos, state, 3);
		ResourceLocation table = ResourceLocation.tryParse(loot);
		// Loot is applied only when the id is non-empty and parseable and the new block entity is
		// a randomizable container. It gets a random seed.
		if (!loot.isEmpty() && table != null && world.getBlockEntity(pos) instanceof RandomizableContainerBlockEntity container) {
			container.setLootTable(table, world.random.nextLong());
			container.setChanged();
		}
		return true;
	}
}
