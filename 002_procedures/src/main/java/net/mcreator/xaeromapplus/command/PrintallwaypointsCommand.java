/*
 * Registers the argument-free printallwaypoints command for permission level 4 and runs
 * PrintallpreProcedure on the source's level.
 */
package net.mcreator.xaeromapplus.command;

import net.mcreator.xaeromapplus.procedures.PrintallpreProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PrintallwaypointsCommand {

	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("printallwaypoints").requires(s -> s.m_6761_(4)).executes(arguments -> {
			Level world = arguments.getSource().getUnsidedLevel();
			PrintallpreProcedure.execute(world);
			// Returns 0 whatever gets printed.
			return 0;
		}));
	}
}
