// Stand-in for Forge's SimpleChannel: every message is encoded into a FriendlyByteBuf, decoded again and
// handed to its handler on the receiving side (server to the local client, client to the server).
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final ResourceLocation name;
    private final boolean versionsAccepted;
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();
    private final Map<Integer, Message<?>> byId = new HashMap<>();

    private record Message<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    public SimpleChannel(ResourceLocation name, boolean versionsAccepted) {
        this.name = name;
        this.versionsAccepted = versionsAccepted;
    }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        if (byId.containsKey(index))
            throw new IllegalArgumentException("Message id " + index + " already registered on " + name);
        Message<M> message = new Message<>(index, encoder, decoder, messageConsumer);
        byId.put(index, message);
        byType.put(messageType, message);
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        // The direction is ignored, so the message is handled whichever way it is sent; Forge
        // refuses one arriving from the other direction.
        return new MessageBuilder<>(this, type, id);
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        if (target.toServer()) {
            sendToServer(message);
            return;
        }
        Minecraft client = Minecraft.m_91087_();
        for (ServerPlayer player : target.players().get()) {
            if (client != null && client.f_91074_ != null && client.serverPlayer == player)
                deliver(message, new NetworkEvent.Context(null));
        }
    }

    public <M> void sendToServer(M message) {
        Minecraft client = Minecraft.m_91087_();
        deliver(message, new NetworkEvent.Context(client.serverPlayer));
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkEvent.Context context) {
        if (!versionsAccepted)
            return;
        Message<M> sent = (Message<M>) byType.get(message.getClass());
        if (sent == null)
            throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        buffer.writeByte(sent.id());
        sent.encoder().accept(message, buffer);
        Message<M> received = (Message<M>) byId.get((int) buffer.readUnsignedByte());
        M decoded = received.decoder().apply(buffer);
        received.handler().accept(decoded, () -> context);
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int id;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(SimpleChannel channel, Class<M> type, int id) {
            this.channel = channel;
            this.type = type;
            this.id = id;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = (message, context) -> {
                context.get().enqueueWork(() -> consumer.accept(message, context));
                context.get().setPacketHandled(true);
            };
            return this;
        }

        public void add() {
            channel.registerMessage(id, type, encoder, decoder, consumer);
        }
    }
}
