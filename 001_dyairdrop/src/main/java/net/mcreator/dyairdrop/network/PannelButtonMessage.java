/*
 * Carries a password-panel button press from client to server as a container id, a session UUID,
 * an action code and a typed string. The static buffer method encodes it, the FriendlyByteBuf
 * constructor decodes it, and handler forwards it to the player's open PasswordPanelMenu.
 * Registration with the mod's network channel happens once, during common setup.
 */
package net.mcreator.dyairdrop.network;

import java.util.UUID;
import java.util.function.Supplier;

import net.mcreator.dyairdrop.DyairdropMod;
import net.mcreator.dyairdrop.world.inventory.PasswordPanelMenu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(modid = "dyairdrop", bus = Mod.EventBusSubscriber.Bus.MOD)
public class PannelButtonMessage {
	private final int containerId;
	private final UUID session;
	private final int action;
	private final String input;

	public PannelButtonMessage(int containerId, UUID session, int action, String input) {
		this.containerId = containerId;
		this.session = session;
		this.action = action;
		this.input = input;
	}

	public PannelButtonMessage(FriendlyByteBuf buffer) {
		// Reads fields in exactly the order buffer writes them. The MAX_INPUT length cap must
		// match the write side, or decoding fails.
		this(buffer.readVarInt(), buffer.readUUID(), buffer.readVarInt(), buffer.readUtf(PasswordPanelMenu.MAX_INPUT));
	}

	/**
	 * Write order must stay identical to the decoding constructor. writeUtf with the MAX_INPUT cap
	 * fails when the input is longer than that cap.
	 */
	public static void buffer(PannelButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeVarInt(message.containerId);
		buffer.writeUUID(message.session);
		buffer.writeVarInt(message.action);
		buffer.writeUtf(message.input, PasswordPanelMenu.MAX_INPUT);
	}

	public static void handler(PannelButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Deferred to the server main thread, because the menu and the world must not be touched
		// from the network thread.
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			// A null sender means the packet did not come from a connected player, so it is
			// ignored.
			if (player != null) {
				AbstractContainerMenu currentContainer = player.containerMenu;
				// If the player has since closed the panel or opened another menu, the press is
				// dropped silently. The container id and session are passed on for the menu itself
				// to check.
				if (currentContainer instanceof PasswordPanelMenu menu)
					menu.handleAction(player, message.containerId, message.session, message.action, message.input);
			}
		});
		// Marked handled at once, even though the queued work runs later.
		context.setPacketHandled(true);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// The encoder, decoder and handler references must agree with each other for the message
		// to round-trip.
		DyairdropMod.addNetworkMessage(PannelButtonMessage.class, PannelButtonMessage::buffer, PannelButtonMessage::new, PannelButtonMessage::handler);
	}
}
