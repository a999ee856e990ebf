/*
 * Handles a command that tells one player to remove a waypoint from a given modId group at given
 * coordinates. When journeymap is loaded, the player, modid and x, y, z arguments are read and
 * passed to JourneymapnetworkpackProcedure.sendRemoveToPlayer. Otherwise a not-installed notice is
 * sent through the server, but only when m_5776_ is false and m_7654_ is non-null.
 */
package net.mcreator.xaeromapplus.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.fml.ModList;

public class RemovepointjournettransferProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		
//		第一步检测是否安装了journeymap
		double x = 0;
		double y = 0;
		double z = 0;
		Entity player = null;
		String modid = "";
		if(ModList.get().isLoaded("journeymap")) {
			// A failed player lookup gives null, and the command stops before anything is sent.
			player = new Object() {
				public Entity getEntity() {
					try {
						return EntityArgument.m_91452_(arguments, "player");
					} catch (CommandSyntaxException e) {
						e.printStackTrace();
						return null;
					}
				}
			}.getEntity();
			if (player == null)
				return;
			modid=StringArgumentType.getString(arguments , "modid");
			x = DoubleArgumentType.getDouble(arguments, "x");
			y = DoubleArgumentType.getDouble(arguments, "y");
			z = DoubleArgumentType.getDouble(arguments, "z");
			// The entity is cast to ServerPlayer here, so the player argument must resolve to one.
			JourneymapnetworkpackProcedure.sendRemoveToPlayer((ServerPlayer) player,modid, x,y,z);
		}else {
			if (!world.m_5776_() && world.m_7654_() != null)
				world.m_7654_().m_6846_()
						.m_240416_(Component.m_237113_("你试图执行以一个需要旅行地图的指令，但是这个模组没有被安装"), false);
		}

	}
}
