/*
 * Registers removewaypointxaero, which passes its parsed context and the source's level to
 * RemovepointcommandtransferProcedure.
 */
package net.mcreator.xaeromapplus.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import net.minecraft.commands.arguments.EntityArgument;
import net.mcreator.xaeromapplus.procedures.RemovepointcommandtransferProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RemovewaypointxaeroCommand {

	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Requires level 4 and takes only player, x, y, z, with no name or mod id.
		event.getDispatcher().register(Commands.m_82127_("removewaypointxaero").requires(s -> s.m_6761_(4)).then(Commands.m_82129_("player", EntityArgument.m_91460_()).then(Commands.m_82129_("x", DoubleArgumentType.doubleArg()).then(Commands.m_82129_("y", DoubleArgumentType.doubleArg())
				.then(Commands.m_82129_("z", DoubleArgumentType.doubleArg()).executes(arguments -> {
			Level world = arguments.getSource().getUnsidedLevel();
			RemovepointcommandtransferProcedure.execute(world, arguments);
			return 0;
		}))))));
	}
}
