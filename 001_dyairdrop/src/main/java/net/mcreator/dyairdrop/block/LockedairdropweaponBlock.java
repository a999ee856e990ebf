/*
 * Defines the locked crate block, which is drawn by its block entity and turns a right-click into
 * the password panel. Unlocking is carried by the UNLOCKING state shared with LockedBlockHelper
 * and by a scheduled tick that calls PasswordPanelUnlock.tick once per game tick until it reports
 * done or the block entity stops pending. When the block is replaced by a different block on the
 * server, WaypointHelper is told about the removal along with the new state.
 */
package net.mcreator.dyairdrop.block;

import javax.annotation.Nullable;

import net.mcreator.dyairdrop.init.DyairdropModBlockEntities;
import net.mcreator.dyairdrop.util.LockedBlockHelper;
import net.mcreator.dyairdrop.util.PasswordPanelUnlock;
import net.mcreator.dyairdrop.util.WaypointHelper;
import net.mcreator.dyairdrop.world.inventory.PasswordPanelMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Locked airdrop crate. Using it opens the password panel; a correct password turns it into the open crate
 * through PasswordPanelUnlock, driven by its scheduled tick.
 */
public class LockedairdropweaponBlock extends BaseEntityBlock implements EntityBlock {
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	/**
	 * This is the same property object as LockedBlockHelper.UNLOCKING, so the helper can read and
	 * set the flag on this block's states.
	 */
	public static final BooleanProperty UNLOCKING = LockedBlockHelper.UNLOCKING;
	/**
	 * Takes the values 0, 1 and 2 only; setting any other value on a state throws.
	 */
	public static final IntegerProperty ANIMATION = IntegerProperty.m_61631_("animation", 0, 2);

	public LockedairdropweaponBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(3f, 10f).m_60999_().m_60955_().m_60924_((bs, br, bp) -> false));
		// The default state fixes all three properties, so a crate made from it starts facing
		// north, not unlocking, at animation 0.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(UNLOCKING, false).m_61124_(ANIMATION, 0));
	}

	/**
	 * ENTITYBLOCK_ANIMATED leaves the block model undrawn, so the block entity's renderer does all
	 * the drawing.
	 */
	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Override
	@Nullable
	public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
		return DyairdropModBlockEntities.LOCKEDAIRDROPWEAPON.get().m_155264_(blockPos, blockState);
	}

	/**
	 * Every property passed to m_61124_ on this block's states must be listed here; one left out
	 * would make those calls fail.
	 */
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(new Property[] { ANIMATION, FACING, UNLOCKING });
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// FACING is the context's direction reversed with m_122424_, while UNLOCKING and ANIMATION
		// keep their default values.
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	/**
	 * The panel opens only for a ServerPlayer, so nothing opens on the client, yet both sides
	 * return SUCCESS.
	 */
	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		if (entity instanceof ServerPlayer player)
			PasswordPanelMenu.open(player, pos, false);
		return InteractionResult.SUCCESS;
	}

	/**
	 * Rescheduling stops once tick returns true or the block entity no longer reports pending;
	 * without the one-tick reschedule, tick would run only once for each time it is scheduled.
	 */
	@Override
	public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213897_(blockstate, world, pos, random);
		// PasswordPanelUnlock.begin schedules the first tick; keep ticking until the deadline swaps the block.
		if (!PasswordPanelUnlock.tick(world, pos) && PasswordPanelUnlock.pending(world.m_7702_(pos)))
			world.m_186460_(pos, this, 1);
	}

	/**
	 * Skipped on the client and when only the state changes, so toggling FACING, UNLOCKING or
	 * ANIMATION never reaches WaypointHelper; the helper runs before the super call.
	 */
	@Override
	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
		if (!level.m_5776_() && level instanceof ServerLevel serverLevel && state.m_60734_() != newState.m_60734_())
			WaypointHelper.onAirdropBlockRemoved(serverLevel, pos, newState);
		super.m_6810_(state, level, pos, newState, isMoving);
	}
}
