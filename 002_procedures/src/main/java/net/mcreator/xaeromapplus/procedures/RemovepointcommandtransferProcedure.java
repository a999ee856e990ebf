/*
 * Handles a command that removes a waypoint at given coordinates for each entity matched by the
 * player argument. The selector is resolved first; if it throws, the stack trace is printed and
 * nothing is sent.
 */
package net.mcreator.xaeromapplus.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class RemovepointcommandtransferProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
			double x = 0;
			double y = 0;
			double z = 0;
			if(true) {
				Collection<? extends Entity> players = null;
				try {
					players = EntityArgument.m_91461_(arguments, "player");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
					return;
				}
				// Coordinates are read only after the selector has resolved, so a bad selector
				// stops the command before any argument lookups.
				x = DoubleArgumentType.getDouble(arguments, "x");
				y = DoubleArgumentType.getDouble(arguments, "y");
				z = DoubleArgumentType.getDouble(arguments, "z");
				// The same x, y and z go unchanged to AddwaypointProcedure.sendRemoveToPlayer for
				// each ServerPlayer in the selection. Other entity types are skipped.
				for (Entity player : players) {
					if(player instanceof ServerPlayer serverPlayer){
						AddwaypointProcedure.sendRemoveToPlayer(serverPlayer, x,y,z);
					}
				}
			} else {
				if (!world.m_5776_() && world.m_7654_() != null)
					world.m_7654_().m_6846_()
							.m_240416_(Component.m_237113_("你试图执行以一个需要xaero地图的指令，但是这个模组没有被安装"), false);
			}
	}
}
