/*
 * Registers the addwaypointjourney command when commands are registered and hands the parsed
 * context, with the source's level, to AddwaypointjourneytransferProcedure.
 */
package net.mcreator.xaeromapplus.command;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import net.minecraft.commands.arguments.EntityArgument;
import net.mcreator.xaeromapplus.procedures.AddwaypointjourneytransferProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class AddwaypointjourneyCommand {

	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Requires permission level 4. Arguments must come in the order player, x, y, z, modid,
		// name, color, temporary, and only the full chain can execute. Both strings may be quoted,
		// and color parses as a double.
		event.getDispatcher().register(Commands.m_82127_("addwaypointjourney").requires(s -> s.m_6761_(4)).then(Commands.m_82129_("player", EntityArgument.m_91466_()).then(Commands.m_82129_("x", DoubleArgumentType.doubleArg()).then(Commands.m_82129_("y", DoubleArgumentType.doubleArg()).then(Commands.m_82129_("z", DoubleArgumentType.doubleArg())
				.then(Commands.m_82129_("modid", StringArgumentType.string()).then(Commands.m_82129_("name", StringArgumentType.string()).then(Commands.m_82129_("color", DoubleArgumentType.doubleArg())
				.then(Commands.m_82129_("temporary", BoolArgumentType.bool()).executes(arguments -> {
			// Passes the whole context along so the procedure can read each argument itself.
			Level world = arguments.getSource().getUnsidedLevel();
			AddwaypointjourneytransferProcedure.execute(world, arguments);
			// The command reports 0 on every run, whatever the procedure did.
			return 0;
		}))))))))));
	}
}
