/*
 * Registers the addwaypointxaero command and hands the parsed context, with the source's level, to
 * AddwaypointcommandtransferProcedure.
 */
package net.mcreator.xaeromapplus.command;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import net.minecraft.commands.arguments.EntityArgument;
import net.mcreator.xaeromapplus.procedures.AddwaypointcommandtransferProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class AddwaypointxaeroCommand {

	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Requires permission level 4 and the full chain player, x, y, z, name, title, color,
		// type, temporary. Color and type parse as doubles, and the player argument is built by a
		// different EntityArgument factory than in the JourneyMap commands.
		event.getDispatcher().register(Commands.m_82127_("addwaypointxaero").requires(s -> s.m_6761_(4)).then(Commands.m_82129_("player", EntityArgument.m_91460_()).then(Commands.m_82129_("x", DoubleArgumentType.doubleArg()).then(Commands.m_82129_("y", DoubleArgumentType.doubleArg()).then(Commands.m_82129_("z", DoubleArgumentType.doubleArg())
				.then(Commands.m_82129_("name", StringArgumentType.string()).then(Commands.m_82129_("title", StringArgumentType.string()).then(Commands.m_82129_("color", DoubleArgumentType.doubleArg()).then(Commands.m_82129_("type", DoubleArgumentType.doubleArg())
				.then(Commands.m_82129_("temporary", BoolArgumentType.bool()).executes(arguments -> {
			Level world = arguments.getSource().getUnsidedLevel();
			AddwaypointcommandtransferProcedure.execute(world, arguments);
			// The command reports 0 on every run.
			return 0;
		})))))))))));
	}
}
