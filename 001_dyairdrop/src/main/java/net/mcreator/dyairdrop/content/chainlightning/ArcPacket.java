/*
 * Carries one chain-lightning arc from server to clients: the dimension id, a seed and the ordered
 * hit entities with their positions. ChainLightningEffects builds it and sends it on CHANNEL.
 * register wires write, read and receive into that channel during common setup. receive passes
 * each decoded packet to ElectricArcRenderer on the client's main thread.
 */
package net.mcreator.dyairdrop.content.chainlightning;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.mcreator.dyairdrop.client.chainlightning.ElectricArcRenderer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod.EventBusSubscriber(modid = "dyairdrop", bus = Mod.EventBusSubscriber.Bus.MOD)
public record ArcPacket(ResourceLocation dimension,
		long seed,
		List<ArcPacket.Node> nodes) {
	public record Node(int entityId, Vec3 position) {
	}

	/**
	 * Both sides must report protocol version "1"; a peer that reports any other version fails the
	 * two acceptance checks.
	 */
	static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
			new ResourceLocation("dyairdrop", "electric_arc"),
			() -> "1",
			version -> "1".equals(version),
			version -> "1".equals(version));

	@SubscribeEvent
	public static void register(FMLCommonSetupEvent event) {
		// Message id 0 is registered for the server-to-client direction only, and enqueueWork
		// defers the registration to the main thread.
		event.enqueueWork(() -> CHANNEL.messageBuilder(ArcPacket.class, 0, NetworkDirection.PLAY_TO_CLIENT)
				.encoder(ArcPacket::write)
				.decoder(ArcPacket::read)
				.consumerMainThread(ArcPacket::receive)
				.add());
	}

	/**
	 * The field order here must match read exactly: dimension, seed, the node count as one byte,
	 * then each node's entity id followed by x, y and z as doubles.
	 */
	private void write(FriendlyByteBuf buffer) {
		buffer.m_130085_(dimension);
		buffer.writeLong(seed);
		buffer.writeByte(nodes.size());
		for (Node node : nodes) {
			buffer.m_130130_(node.entityId());
			buffer.writeDouble(node.position().f_82479_);
			buffer.writeDouble(node.position().f_82480_);
			buffer.writeDouble(node.position().f_82481_);
		}
	}

	private static ArcPacket read(FriendlyByteBuf buffer) {
		ResourceLocation dimension = buffer.m_130281_();
		long seed = buffer.readLong();
		int size = buffer.readUnsignedByte();
		// a chain is the first target plus one to three hops
		if (size < 2 || size > 4) {
			throw new IllegalArgumentException("Invalid chain size: " + size);
		}

		List<Node> nodes = new ArrayList<>(size);
		for (int i = 0; i < size; i++) {
			nodes.add(new Node(buffer.m_130242_(), new Vec3(buffer.readDouble(), buffer.readDouble(),
					buffer.readDouble())));
		}
		// List.copyOf gives the record an unmodifiable node list, so the renderer cannot change
		// the decoded path.
		return new ArcPacket(dimension, seed, List.copyOf(nodes));
	}

	private static void receive(ArcPacket packet, Supplier<NetworkEvent.Context> context) {
		ElectricArcRenderer.accept(packet);
	}
}
