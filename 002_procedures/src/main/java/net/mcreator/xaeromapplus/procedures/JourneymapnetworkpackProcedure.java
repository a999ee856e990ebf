/*
 * Keeps a second channel, "xaeromapplus:journey", that asks one client to add or remove a
 * JourneyMap waypoint. sendAddToPlayer and sendRemoveToPlayer first make sure init has registered
 * AddMessage (id 0) and RemoveMessage (id 1), then send to a single player. On the client, each
 * handler queues main-thread work that runs only if JourneyMap is loaded. That work looks up
 * JourneywaypointmanagerProcedure by name and invokes its static addWaypoint or removeWaypoint by
 * reflection, so this class has no compile-time link to it.
 */
package net.mcreator.xaeromapplus.procedures;

import java.lang.reflect.Method;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * JourneymapnetworkpackProcedure
 *
 * 职责：
 * - 维持 Forge SimpleChannel（通知客户端执行添加/删除）
 * - 在服务器端可以调用 sendAddToPlayer / sendRemoveToPlayer 向客户端发送包
 * - 客户端收到包后以反射方式调用 JourneywaypointmanagerProcedure（若存在且 JourneyMap 已加载）
 */
@Mod.EventBusSubscriber(modid = "xaeromapplus", bus = Mod.EventBusSubscriber.Bus.MOD)
public class JourneymapnetworkpackProcedure {
    /**
     * This channel is separate from the main one, so its ids 0 and 1 do not clash with
     * AddWaypointMessage and RemoveWaypointMessage.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("xaeromapplus", "journey"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Guards init so the two messages are registered once, even though setup and every send call
     * it.
     */
    private static boolean INITED = false;

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // Common setup runs on both client and server, so the receiving side registers the same
        // ids before packets can arrive.
        init();
    }

    public static void init() {
        if (INITED) return;
        INITED = true;
        // 不直接引用 JourneyMap 的类
        CHANNEL.registerMessage(0, AddMessage.class, AddMessage::encode, AddMessage::decode, AddMessage::handle);
        CHANNEL.registerMessage(1, RemoveMessage.class, RemoveMessage::encode, RemoveMessage::decode, RemoveMessage::handle);
        System.out.println("[XMP-JM] Network init done.");
    }

    // ---------------- 服务端可调用发送方法 ----------------
    public static void sendAddToPlayer(ServerPlayer player, String modId, double x, double y, double z, String name, int color, boolean persistent) {
        // Calling init here ensures the messages are registered before the first send, even if
        // common setup has not run yet.
        init();
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new AddMessage(modId, x, y, z, name, color, persistent));
    }

    public static void sendRemoveToPlayer(ServerPlayer player, String modId, double x, double y, double z) {
        init();
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new RemoveMessage(modId, x, y, z));
    }

    // ---------------- 消息定义 ----------------
    public static class AddMessage {
        String modId;
        double x,y,z;
        String name;
        int color;
        boolean persistent;
        public AddMessage() {}
        public AddMessage(String modId,double x,double y,double z,String name,int color,boolean persistent) {
            this.modId = modId; this.x=x; this.y=y; this.z=z; this.name=name; this.color=color; this.persistent=persistent;
        }
        /**
         * Wire order is modId, three doubles, name, int color, then boolean persistent, and decode
         * reads in exactly this order.
         */
        public static void encode(AddMessage msg, FriendlyByteBuf buf) {
            buf.m_130070_(msg.modId);
            buf.writeDouble(msg.x); buf.writeDouble(msg.y); buf.writeDouble(msg.z);
            buf.m_130070_(msg.name);
            buf.writeInt(msg.color);
            buf.writeBoolean(msg.persistent);
        }
        public static AddMessage decode(FriendlyByteBuf buf) {
            AddMessage m = new AddMessage();
            m.modId = buf.m_130277_();
            m.x = buf.readDouble(); m.y = buf.readDouble(); m.z = buf.readDouble();
            m.name = buf.m_130277_();
            m.color = buf.readInt();
            m.persistent = buf.readBoolean();
            return m;
        }
        public static void handle(AddMessage msg, Supplier<NetworkEvent.Context> ctx) {
            ctx.get().enqueueWork(() -> {
                // 仅在 JourneyMap 已加载时执行（反射调用）
                if (!ModList.get().isLoaded("journeymap")) return;
                // The class and method are looked up again for every packet. The parameter list
                // must match addWaypoint(String, double, double, double, String, int, boolean)
                // exactly, and invoke boxes the primitives. A missing class, a missing method or
                // an exception inside addWaypoint all land in the catch, so a failed add leaves
                // only a log line.
                try {
                    Class<?> c = Class.forName("net.mcreator.xaeromapplus.procedures.JourneywaypointmanagerProcedure");
                    Method m = c.getMethod("addWaypoint", String.class, double.class, double.class, double.class, String.class, int.class, boolean.class);
                    m.invoke(null, msg.modId, msg.x, msg.y, msg.z, msg.name, msg.color, msg.persistent);
                } catch (Throwable t) {
                    System.err.println("[XMP-JM] AddMessage reflect call failed: " + t);
                }
            });
            // The packet is marked handled at once; the queued work runs later on the main thread.
            ctx.get().setPacketHandled(true);
        }
    }

    public static class RemoveMessage {
        String modId;
        double x,y,z;
        public RemoveMessage() {}
        public RemoveMessage(String modId,double x,double y,double z) { this.modId=modId; this.x=x; this.y=y; this.z=z; }
        /**
         * Removal sends only modId and coordinates, in the order decode reads them.
         */
        public static void encode(RemoveMessage msg, FriendlyByteBuf buf) {
            buf.m_130070_(msg.modId);
            buf.writeDouble(msg.x); buf.writeDouble(msg.y); buf.writeDouble(msg.z);
        }
        public static RemoveMessage decode(FriendlyByteBuf buf) {
            RemoveMessage m = new RemoveMessage();
            m.modId = buf.m_130277_();
            m.x = buf.readDouble(); m.y = buf.readDouble(); m.z = buf.readDouble();
            return m;
        }
        public static void handle(RemoveMessage msg, Supplier<NetworkEvent.Context> ctx) {
            ctx.get().enqueueWork(() -> {
                if (!ModList.get().isLoaded("journeymap")) return;
                // Same reflective path as AddMessage, resolving removeWaypoint(String, double,
                // double, double); failures are printed and otherwise ignored.
                try {
                    Class<?> c = Class.forName("net.mcreator.xaeromapplus.procedures.JourneywaypointmanagerProcedure");
                    Method m = c.getMethod("removeWaypoint", String.class, double.class, double.class, double.class);
                    m.invoke(null, msg.modId, msg.x, msg.y, msg.z);
                } catch (Throwable t) {
                    System.err.println("[XMP-JM] RemoveMessage reflect call failed: " + t);
                }
            });
            ctx.get().setPacketHandled(true);
        }
    }

    public static void execute() {
    }
}
