package net.mcreator.dyairdrop.command;

import net.mcreator.dyairdrop.procedures.LocatetagProcedure;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.MessageArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class LocatetagCommand {

	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// This command requires permission level 4. Its return value is always 0, whatever
		// LocatetagProcedure does.
		event.getDispatcher().register(Commands.m_82127_("locatetag").requires(s -> s.m_6761_(4)).then(Commands.m_82129_("structure", MessageArgument.m_96832_()).executes(arguments -> {
			Level world = arguments.getSource().getUnsidedLevel();
			Entity entity = arguments.getSource().m_81373_();
			// Console and command-block sources have no entity. On a server level, a fake player
			// is substituted so LocatetagProcedure still receives one.
			if (entity == null && world instanceof ServerLevel _servLevel)
				entity = FakePlayerFactory.getMinecraft(_servLevel);

			LocatetagProcedure.execute(world, arguments, entity);
			return 0;
		})));
	}
}
