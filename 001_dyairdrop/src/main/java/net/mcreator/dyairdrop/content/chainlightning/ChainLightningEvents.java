/*
 * Connects chain lightning to the game through the Forge event bus. Every living-damage event goes
 * to ChainLightning.onDamage. The chainlightning command reads or sets the saved on switch: the
 * bare command and status both report it, while on and off change it through ChainLightningState.
 */
package net.mcreator.dyairdrop.content.chainlightning;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dyairdrop", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ChainLightningEvents {
	private ChainLightningEvents() {
	}

	@SubscribeEvent
	public static void onRegisterCommands(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("chainlightning")
				.requires(source -> source.m_6761_(2))
				.executes(context -> reportStatus(context.getSource()))
				.then(Commands.m_82127_("status").executes(context -> reportStatus(context.getSource())))
				.then(Commands.m_82127_("on").executes(context -> setEnabled(context.getSource(), true)))
				.then(Commands.m_82127_("off").executes(context -> setEnabled(context.getSource(), false))));
	}

	/**
	 * Lowest priority makes this handler run after the other handlers, so it sees the damage
	 * amount after they have changed it and skips hits they reduced to zero.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void onLivingDamage(LivingDamageEvent event) {
		ChainLightning.onDamage(event.getEntity(), event.getSource(), event.getAmount());
	}

	private static int reportStatus(CommandSourceStack source) {
		boolean enabled = ChainLightningState.get(source.m_81377_()).isEnabled();
		source.m_288197_(() -> statusMessage(enabled), false);
		// The command result is 1 when the feature is enabled and 0 when it is disabled, so
		// whatever runs the command can test the state from the result.
		return enabled ? 1 : 0;
	}

	private static int setEnabled(CommandSourceStack source, boolean enabled) {
		ChainLightningState.get(source.m_81377_()).setEnabled(enabled);
		// Unlike reportStatus, which passes false, this passes true for the change message.
		source.m_288197_(() -> statusMessage(enabled), true);
		return 1;
	}

	private static Component statusMessage(boolean enabled) {
		return Component.m_237113_(enabled ? "闪电链演示已开启" : "闪电链演示已关闭");
	}
}
