/*
 * Reports the nearest match for a command's structure text: the name comes from the "structure"
 * message argument, FindNearestStructureProcedure does the search, and an empty result is shown as
 * a no-match message.
 */
package net.mcreator.dyairdrop.procedures;

import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.MessageArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class LocatetagProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		String structure = MessageArgument.m_96835_(arguments, "structure").getString();
		String found = FindNearestStructureProcedure.findNearestStructure(entity, structure);
		// Only a player on a server-side level gets the message; any other entity still triggers
		// the search but sees nothing.
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_(found.isEmpty() ? "No " + structure + " found nearby" : found), false);
	}
}
