/*
 * Opens the menu of the block entity at the given coordinates for a server player, only when that
 * block entity is a MenuProvider; NetworkHooks sends the position along so the client side can
 * build the same menu.
 */
package net.mcreator.dyairdrop.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkHooks;

public class LockedairdroplargedebugProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof ServerPlayer _ent) {
			BlockPos _bpos = BlockPos.m_274561_(x, y, z);
			if (world.m_7702_(_bpos) instanceof MenuProvider _provider)
				NetworkHooks.openScreen(_ent, _provider, _bpos);
		}
	}
}
