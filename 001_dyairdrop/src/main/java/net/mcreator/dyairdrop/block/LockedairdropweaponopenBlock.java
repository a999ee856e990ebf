/*
 * Defines a directional block that owns a block entity and takes its looks from that entity's
 * renderer. Placement sets FACING, and FACING in turn sets the light level and which way the
 * 1.5-block-wide footprint stretches. Right-clicking hands the block's coordinates and the player
 * to LockedairdroplargedebugProcedure. On the server, replacing the block with a different block
 * notifies WaypointHelper before the normal removal runs. Menu lookups and block events are passed
 * on to the block entity at the same position.
 */
package net.mcreator.dyairdrop.block;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.dyairdrop.init.DyairdropModBlockEntities;
import net.mcreator.dyairdrop.procedures.LockedairdroplargedebugProcedure;
import net.mcreator.dyairdrop.util.AirdropOpenBlock;
import net.mcreator.dyairdrop.util.WaypointHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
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
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LockedairdropweaponopenBlock extends BaseEntityBlock implements EntityBlock, AirdropOpenBlock {
	/**
	 * Holds only the values 0 and 1. The shape method reads it.
	 */
	public static final IntegerProperty BLOCKSTATE = IntegerProperty.m_61631_("blockstate", 0, 1);
	/**
	 * Ranges from 0 to 2 and is registered with the other properties, but no method here reads it.
	 */
	public static final IntegerProperty ANIMATION = IntegerProperty.m_61631_("animation", 0, 2);
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public LockedairdropweaponopenBlock() {
		// Light comes from FACING: NORTH gives 15, SOUTH gives 0, EAST and WEST give 7. The
		// anonymous object only wraps that switch so it can be used inside the lambda.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(3f, 10f).m_60953_(s -> new Object() {
			public int getLightLevel() {
				// A state that lacks FACING falls back to level 7 instead of failing on the
				// lookup.
				if (s.m_61138_(FACING)) {
					return switch (s.m_61143_(FACING)) {
						case NORTH -> 15;
						case SOUTH -> 0;
						default -> 7;
					};
				}
				return 7;
			}
		}.getLightLevel()).m_60999_().m_60955_().m_60924_((bs, br, bp) -> false).m_222994_());
		// The default state faces NORTH, so a default state with no placement context glows at
		// level 15.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		// An animated entity render shape means nothing is drawn from a static block model; the
		// block entity's renderer supplies all the visuals.
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Override
	@Nullable
	public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
		// Relies on the registered block-entity type already being available when a block is
		// placed or loaded.
		return DyairdropModBlockEntities.LOCKEDAIRDROPWEAPONOPEN.get().m_155264_(blockPos, blockState);
	}

	@Override
	public void m_5871_(ItemStack itemstack, BlockGetter world, List<Component> list, TooltipFlag flag) {
		super.m_5871_(itemstack, world, list, flag);
	}

	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape m_5940_(BlockState blockState, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
		VoxelShape shape;
		// Sizes are in sixteenths of a block. EAST and WEST stretch along z from -4 to 20, which
		// is 24 px or 1.5 blocks, overhanging each side by a quarter block. Every box is 12 px
		// tall.
		if (blockState.m_61143_(BLOCKSTATE) == 1) {
			switch (blockState.m_61143_(FACING)) {
				case EAST -> {
					shape = Block.m_49796_(0, 0, -4, 16, 12, 20);
				}
				case WEST -> {
					shape = Block.m_49796_(0, 0, -4, 16, 12, 20);
				}
				case NORTH -> {
					shape = Block.m_49796_(-4, 0, 0, 20, 12, 16);
				}
				// FACING is horizontal only, so this branch handles SOUTH.
				default -> {
					shape = Block.m_49796_(-4, 0, 0, 20, 12, 16);
				}
			}
			return shape;
		}
		switch (blockState.m_61143_(FACING)) {
			case EAST -> {
				shape = Block.m_49796_(0, 0, -4, 16, 12, 20);
			}
			case WEST -> {
				shape = Block.m_49796_(0, 0, -4, 16, 12, 20);
			}
			case NORTH -> {
				shape = Block.m_49796_(-4, 0, 0, 20, 12, 16);
			}
			default -> {
				shape = Block.m_49796_(-4, 0, 0, 20, 12, 16);
			}
		}
		return shape;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Any property that m_61143_ reads must be registered here, or reading it from a state
		// throws.
		builder.m_61104_(new Property[] { ANIMATION, FACING, BLOCKSTATE });
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Uses the opposite of the placer's horizontal facing, so the block's front turns toward
		// the player.
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Turns FACING along with structure rotation. The light level and collision box follow
		// from the new facing.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public boolean canHarvestBlock(BlockState blockstate, BlockGetter world, BlockPos pos, Player player) {
		// Checks the item in the player's selected slot. An item that is not a TieredItem can
		// never harvest the block. A tier of level 2 returns false; level 3 or above returns true.
		if (player.m_150109_().m_36056_().m_41720_() instanceof TieredItem tieredItem) {
			if (tieredItem.m_43314_().m_6604_() >= 3)
				return true;
		}
		return false;
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// The result of the super call is discarded, and every click reports SUCCESS.
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		LockedairdroplargedebugProcedure.execute(world, x, y, z, entity);
		return InteractionResult.SUCCESS;
	}

	@Override
	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
		// Compares block types, so a change that only swaps properties such as ANIMATION or
		// BLOCKSTATE does not count as removal. The waypoint hook runs on the server only.
		if (!level.m_5776_() && level instanceof ServerLevel serverLevel && state.m_60734_() != newState.m_60734_())
			WaypointHelper.onAirdropBlockRemoved(serverLevel, pos, newState);
		// Super runs after the waypoint notification, so the normal removal of the block and its
		// entity comes second.
		super.m_6810_(state, level, pos, newState, isMoving);
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// Returns null when there is no block entity or it does not provide a menu.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		// Returns false when no block entity exists; otherwise the block entity decides how to
		// handle the event id and parameter.
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}
}
