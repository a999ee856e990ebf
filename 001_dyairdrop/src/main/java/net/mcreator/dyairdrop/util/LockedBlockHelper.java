package net.mcreator.dyairdrop.util;

import java.util.UUID;

import net.mcreator.dyairdrop.world.inventory.PannelMenu;
import net.mcreator.dyairdrop.world.inventory.PasswordPanelMenu;
import net.mcreator.dyairdrop.world.inventory.TestGUI2Menu;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Shared helpers for the {@code unlocking} flag and lock ownership of locked
 * blocks.
 */
public final class LockedBlockHelper {
	/** The {@code unlocking} blockstate property. */
	public static final BooleanProperty UNLOCKING = BooleanProperty.create("unlocking");

	private LockedBlockHelper() {}

	/**
	 * Whether the block at the given position has {@code unlocking} set to true.
	 */
	public static boolean isUnlocking(LevelAccessor world, BlockPos pos) {
		BlockState state = world.getBlockState(pos);
		return state.hasProperty(UNLOCKING) && state.getValue(UNLOCKING);
	}

	/**
	 * Sets the {@code unlocking} property and, when it is turned on, stamps the
	 * game time the unlock started so an abandoned unlock can be detected and
	 * recovered (see {@link #recoverStaleUnlock}).
	 */
	public static void setUnlocking(LevelAccessor world, BlockPos pos, boolean unlocking) {
		BlockState state = world.getBlockState(pos);
		if (!state.hasProperty(UNLOCKING) || state.getValue(UNLOCKING) == unlocking) {
			return;
		}
		// Flag 3 notifies neighbours and sends the change to clients.
		world.setBlock(pos, state.setValue(UNLOCKING, unlocking), 3);
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity != null) {
			if (unlocking && world instanceof Level level) {
				// The start is only stamped when a Level is available. Without it,
				// recoverStaleUnlock treats the missing stamp as stale.
				blockEntity.getPersistentData().putLong("unlock_start", level.getGameTime());
			} else if (!unlocking) {
				blockEntity.getPersistentData().remove("unlock_start");
			}
		}
	}

	/**
	 * If the block is still flagged as unlocking but no password unlock is pending
	 * and the unlock has no recorded start or started more than 200 ticks ago,
	 * clears the flag and releases the lock ownership.
	 */
	public static void recoverStaleUnlock(LevelAccessor world, BlockPos pos) {
		if (!isUnlocking(world, pos) || !(world instanceof Level level)) {
			return;
		}
		BlockEntity blockEntity = world.getBlockEntity(pos);
		// A pending password unlock keeps the flag set on purpose and finishes through
		// PasswordPanelUnlock.tick.
		if (PasswordPanelUnlock.pending(blockEntity)) {
			return;
		}

		long start = blockEntity == null ? 0 : blockEntity.getPersistentData().getLong("unlock_start");
		// Example: started at tick 1000, reset at tick 1201 (201 > 200), still kept at tick 1200.
		if (blockEntity == null || !blockEntity.getPersistentData().contains("unlock_start") || level.getGameTime() - start > 200) {
			setUnlocking(world, pos, false);
			if (blockEntity != null) {
				// An empty valid frees the lock so claimIfFree can take it again.
				blockEntity.getPersistentData().putString("valid", "");
				blockEntity.getPersistentData().putString("open", "0");
				blockEntity.getPersistentData().remove("panel_start");
				blockEntity.getPersistentData().remove("password_panel_session");
				blockEntity.setChanged();
			}
		}
	}

	/**
	 * Takes possession of the lock for the entity if it currently belongs to
	 * nobody, or if it holds the entity's name instead of a UUID (legacy owner
	 * value). A lock held by any other value is never overwritten here.
	 */
	public static void claimIfFree(LevelAccessor world, BlockPos pos, Entity player) {
		if (world.isClientSide() || player == null) {
			return;
		}
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity == null) {
			return;
		}

		String valid = blockEntity.getPersistentData().getString("valid");
		boolean migrateLegacyOwner = false;
		// A UUID owner is kept. A non-UUID value is replaced only when it equals this player's
		// name.
		if (!valid.isEmpty()) {
			try {
				UUID.fromString(valid);
			} catch (IllegalArgumentException ignored) {
				migrateLegacyOwner = valid.equals(player.getName().getString());
			}
		}

		if (valid.isEmpty() || migrateLegacyOwner) {
			blockEntity.getPersistentData().putString("valid", player.getUUID().toString());
			if (world instanceof ServerLevel serverLevel) {
				// panel_start is only stamped on a ServerLevel. releaseIfOwnerClosedPanel stamps
				// it later when it is missing.
				blockEntity.getPersistentData().putLong("panel_start", serverLevel.getGameTime());
				blockEntity.setChanged();
				BlockState state = world.getBlockState(pos);
				// Notifies clients watching the block that it changed.
				serverLevel.sendBlockUpdated(pos, state, state, 3);
			}
		}
	}

	/**
	 * Releases the lock when its owner is online but no longer has a panel for
	 * this position open, once more than 20 ticks have passed since the claim.
	 * If no claim time is recorded yet, it is stamped instead.
	 */
	public static void releaseIfOwnerClosedPanel(LevelAccessor world, BlockPos pos) {
		if (!(world instanceof ServerLevel serverLevel)) {
			return;
		}
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity == null) {
			return;
		}

		String valid = blockEntity.getPersistentData().getString("valid");
		// "shutdown" is set by PasswordPanelUnlock.begin while an unlock runs and names no player.
		if (valid.isEmpty() || "shutdown".equals(valid)) {
			return;
		}

		UUID owner;
		try {
			owner = UUID.fromString(valid);
		} catch (IllegalArgumentException ignored) {
			// Name-based legacy owners are left to releaseIfOwnerOffline.
			return;
		}

		long start = blockEntity.getPersistentData().getLong("panel_start");
		// Also covers a missing key, since getLong reads it as 0.
		if (start <= 0) {
			blockEntity.getPersistentData().putLong("panel_start", serverLevel.getGameTime());
			return;
		}

		ServerPlayer owningPlayer = serverLevel.getServer().getPlayerList().getPlayer(owner);
		boolean panelOpen = owningPlayer != null && hasPanelAt(owningPlayer, serverLevel, pos);
		// An offline owner is not released here. Example: claimed at tick 500, release is possible
		// from tick 521.
		if (owningPlayer == null || serverLevel.getGameTime() - start <= 20 || panelOpen)
			return;

		blockEntity.getPersistentData().putString("valid", "");
		blockEntity.getPersistentData().putString("open", "0");
		blockEntity.getPersistentData().remove("panel_start");
		blockEntity.getPersistentData().remove("password_panel_session");
		blockEntity.setChanged();
	}

	private static boolean hasPanelAt(ServerPlayer player, ServerLevel level, BlockPos pos) {
		// PasswordPanelMenu decides itself whether it targets pos. The other two menus are
		// compared by stored level and coordinates.
		if (player.containerMenu instanceof PasswordPanelMenu menu)
			return menu.isTarget(level, pos) && menu.stillValid(player);
		if (player.containerMenu instanceof PannelMenu menu)
			return menu.world == level && BlockPos.containing(menu.x, menu.y, menu.z).equals(pos);
		if (player.containerMenu instanceof TestGUI2Menu menu)
			return menu.world == level && BlockPos.containing(menu.x, menu.y, menu.z).equals(pos);
		return false;
	}

	/**
	 * Releases ownership of a lock whose recorded owner, stored as a UUID or as
	 * a legacy player name, is not online. An empty {@code valid} and the
	 * {@code "shutdown"} value are left untouched.
	 */
	public static void releaseIfOwnerOffline(LevelAccessor world, BlockPos pos) {
		if (!(world instanceof ServerLevel serverLevel)) {
			return;
		}
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity == null) {
			return;
		}

		String valid = blockEntity.getPersistentData().getString("valid");
		if (valid.isEmpty() || "shutdown".equals(valid)) {
			return;
		}

		try {
			UUID owner = UUID.fromString(valid);
			if (serverLevel.getServer().getPlayerList().getPlayer(owner) == null) {
				blockEntity.getPersistentData().putString("valid", "");
				blockEntity.getPersistentData().putString("open", "0");
				blockEntity.getPersistentData().remove("panel_start");
				blockEntity.getPersistentData().remove("password_panel_session");
				blockEntity.setChanged();
			}
		} catch (IllegalArgumentException ignored) {
			// A non-UUID owner is taken as a legacy player name and looked up by name.
			if (serverLevel.getServer().getPlayerList().getPlayerByName(valid) == null) {
				blockEntity.getPersistentData().putString("valid", "");
				blockEntity.getPersistentData().putString("open", "0");
				blockEntity.getPersistentData().remove("panel_start");
				blockEntity.getPersistentData().remove("password_panel_session");
				blockEntity.setChanged();
			}
		}
	}
}
