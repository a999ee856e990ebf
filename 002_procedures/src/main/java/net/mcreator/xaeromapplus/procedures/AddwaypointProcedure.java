/*
 * Carries waypoint add and remove requests from the server to one client over the
 * "xaeromapplus:main" channel and applies them to the Xaero minimap waypoint list there. Server
 * code calls sendToPlayer or sendRemoveToPlayer, which wrap the values in AddWaypointMessage (id
 * 0) or RemoveWaypointMessage (id 1). On the client, each message's handle queues execute or
 * removeWaypoint onto the main thread. Both client methods walk the same null-checked chain from
 * the client connection to the current waypoint list and match waypoints by integer-truncated
 * coordinates. Both write the world's waypoints to disk after a lasting change.
 */
package net.mcreator.xaeromapplus.procedures;

import java.io.IOException;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

import xaero.common.XaeroMinimapSession;
import xaero.common.core.IXaeroMinimapClientPlayNetHandler;
import xaero.common.minimap.waypoints.Waypoint;
import xaero.common.minimap.waypoints.WaypointsManager;
import xaero.minimap.XaeroMinimap;

@Mod.EventBusSubscriber
public class AddwaypointProcedure {
    /**
     * Both ends accept the channel only when the peer's version string equals this one, so
     * changing it makes builds with the old value refuse the channel.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("xaeromapplus", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals);

    static {
        // ✅ 确保数字递增（0,1,2...）
        CHANNEL.registerMessage(0, AddWaypointMessage.class,
                AddWaypointMessage::encode,
                AddWaypointMessage::decode,
                AddWaypointMessage::handle);

        // Id 1 is for removal. Ids must be unique within this channel and registered the same way
        // on both sides, because the id written before each packet selects the decoder.
        CHANNEL.registerMessage(1, RemoveWaypointMessage.class,
                RemoveWaypointMessage::encode,
                RemoveWaypointMessage::decode,
                RemoveWaypointMessage::handle);
    }

    // ✅ 服务端 → 客户端：发送添加路径点指令
    public static void sendToPlayer(ServerPlayer player, double x, double y, double z, String name, String symbol, double color, double type, boolean temporary) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new AddWaypointMessage(x, y, z, name, symbol, color, type, temporary));
    }

    /**
     * Removal carries only coordinates, and the client compares their int-truncated values, so any
     * x in [10.0, 11.0) hits a waypoint stored at x 10.
     */
    public static void sendRemoveToPlayer(ServerPlayer player, double x, double y, double z) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new RemoveWaypointMessage(x, y, z));
    }

    /**
     * Client-only. If a waypoint already sits at the same truncated coordinates, it is overwritten
     * in place; otherwise a new one is added, so repeating a command adds no second point. Each
     * lookup step returns silently if something is missing: the minimap mod, the client fields,
     * the session, the manager or its list. A packet that arrives before those exist is therefore
     * dropped.
     */
    @OnlyIn(Dist.CLIENT)
    /**
     * 客户端执行函数（本地添加路径点）
     * 使用 Xaero API
     */
    public static void execute(double x, double y, double z, String name, String symbol, double color, double type, boolean temporary) {
        //防止缺失模组出错
        if (!ModList.get().isLoaded("xaerominimap"))
            return;

        // 获取客户端实例验证执行环境
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft == null || minecraft.f_91073_ == null
                || minecraft.f_91074_ == null
                || minecraft.f_91074_.f_108617_ == null) {
            return;
        }

        // 获取服务端连接
        final Object connObj = minecraft.f_91074_.f_108617_;
        // The connection must implement IXaeroMinimapClientPlayNetHandler to expose the minimap
        // session; any other connection type ends the call with no change.
        if (!(connObj instanceof IXaeroMinimapClientPlayNetHandler)) {
            return;
        }
        final IXaeroMinimapClientPlayNetHandler xaeroConn = (IXaeroMinimapClientPlayNetHandler) connObj;

        // 获取地图会话和路径点管理器
        final XaeroMinimapSession session = xaeroConn.getXaero_minimapSession();
        if (session == null) {
            return;
        }
        final WaypointsManager waypointsManager = session.getWaypointsManager();
        if (waypointsManager == null || waypointsManager.getWaypoints() == null) {
            return;
        }

        // 获取路径点列表
        var list = waypointsManager.getWaypoints().getList();
        if (list == null) {
            return;
        }

        // 检查无效输入

        if (name == null || name.isEmpty())
            name = "Marker";
        // name is non-empty by this point, so substring(0, 1) always has a character to take. Name
        // "Base" with no symbol gives "B", and a null name becomes "Marker" with symbol "M".
        if (symbol == null || symbol.isEmpty())
            symbol = name.substring(0, 1);
        // Negative colours clamp to 0; the value is later truncated, so 3.9 becomes 3.
        if (color < 0)
            color = 0;

        // 查找已存在的路径点（使用传入的世界坐标）
        var existing = list.stream()
                .filter(w -> w.getX() == (int) x && w.getY() == (int) y && w.getZ() == (int) z)
                .findFirst();

        // 创建或更新路径点
        if (existing.isEmpty()) {
            // 新增路径点，使用传入的世界坐标
            var waypoint = new Waypoint(
                    (int) x,
                    (int) y,
                    (int) z,
                    name,
                    symbol,
                    (int) color,
                    (int) type,
                    temporary);

            // New waypoints store coordinates truncated toward zero, so (-3.7, 64.2, 10.9) becomes
            // (-3, 64, 10), and a later remove must send values that truncate to the same ints.
            list.add(waypoint);
        } else {
            // 更新已有路径点，使用传入的世界坐标
            var wp = existing.get();
            // The matched waypoint gets the new name, symbol, colour and temporary flag, while its
            // type is left as it was. Its coordinates are rewritten with the same truncated values
            // that matched, e.g. x 12.8 matched 12 and is set to 12 again.
            wp.setName(name);
            wp.setSymbol(symbol);
            wp.setColor((int) color);
            wp.setTemporary(temporary);
            wp.setX((int) x);
            wp.setY((int) y);
            wp.setZ((int) z);
        }

        // 如果不是临时路径点，则保存到配置文件
        if (!temporary) {
            // Only non-temporary changes are written, and the save covers the whole current
            // world's waypoint set. An IOException is printed, not rethrown, so the in-memory
            // change stays even when the file write fails.
            try {
                XaeroMinimap.instance.getSettings().saveWaypoints(waypointsManager.getCurrentWorld());
            } catch (IOException e) {
                System.err.println("[XaeroMapPlus] Failed to save Xaero waypoints: " + e.getMessage());
            }
        }
    }

    /**
     * Client-only. Uses the same guard chain as execute, then removes the first waypoint whose
     * truncated coordinates match. It saves only when something was removed; a miss does nothing.
     */
    @OnlyIn(Dist.CLIENT)
    // 一个小的客户端辅助：按坐标删除已存在的 XaeroMinimap Waypoint
    public static void removeWaypoint(double x, double y, double z) {
        if (!ModList.get().isLoaded("xaerominimap"))
            return;

        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft == null || minecraft.f_91073_ == null || minecraft.f_91074_ == null || minecraft.f_91074_.f_108617_ == null) return;

        final Object connObj = minecraft.f_91074_.f_108617_;
        if (!(connObj instanceof IXaeroMinimapClientPlayNetHandler)) return;
        final IXaeroMinimapClientPlayNetHandler xaeroConn = (IXaeroMinimapClientPlayNetHandler) connObj;
        final XaeroMinimapSession session = xaeroConn.getXaero_minimapSession();
        if (session == null) return;
        final WaypointsManager waypointsManager = session.getWaypointsManager();
        if (waypointsManager == null || waypointsManager.getWaypoints() == null) return;
        var list = waypointsManager.getWaypoints().getList();
        if (list == null) return;

        Waypoint toRemove = null;
        // The match is found first and removed after the loop, so the list is not changed while it
        // is being iterated.
        for (Waypoint wp : list) {
            if (wp.getX() == (int) x && wp.getY() == (int) y && wp.getZ() == (int) z) {
                toRemove = wp;
                break;
            }
        }
        if (toRemove != null) {
            list.remove(toRemove);
            try {
                XaeroMinimap.instance.getSettings().saveWaypoints(waypointsManager.getCurrentWorld());
            } catch (IOException e) {
                System.err.println("[XaeroMapPlus] Failed to save Xaero waypoints after remove: " + e.getMessage());
            }
        }
    }

    /**
     * Holds one add request; handle passes its fields straight to execute.
     */
    public static class AddWaypointMessage {
        double x, y, z;
        String name;
        String symbol;
        double color;
        double type;
        boolean temporary;

        public AddWaypointMessage(double x, double y, double z, String name, String symbol, double color, double type, boolean temporary) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.name = name;
            this.symbol = symbol;
            this.color = color;
            this.type = type;
            this.temporary = temporary;
        }

        /**
         * Wire order is three doubles, name, symbol, two doubles, then a boolean, and decode reads
         * back in exactly this order.
         */
        public static void encode(AddWaypointMessage msg, FriendlyByteBuf buf) {
            buf.writeDouble(msg.x);
            buf.writeDouble(msg.y);
            buf.writeDouble(msg.z);
            // Strings go out through m_130070_ and return through m_130277_ in decode, name before
            // symbol.
            buf.m_130070_(msg.name);
            buf.m_130070_(msg.symbol);
            buf.writeDouble(msg.color);
            buf.writeDouble(msg.type);
            buf.writeBoolean(msg.temporary);
        }

        public static AddWaypointMessage decode(FriendlyByteBuf buf) {
            return new AddWaypointMessage(
                    buf.readDouble(), buf.readDouble(), buf.readDouble(),
                    buf.m_130277_(), buf.m_130277_(),
                    buf.readDouble(), buf.readDouble(),
                    buf.readBoolean());
        }

        /**
         * enqueueWork moves execute off the network thread onto the client's main thread, where
         * the waypoint list is touched. setPacketHandled(true) marks the packet consumed.
         */
        public static void handle(AddWaypointMessage msg, Supplier<NetworkEvent.Context> ctx) {
            ctx.get().enqueueWork(() ->
                    execute(msg.x, msg.y, msg.z, msg.name, msg.symbol, msg.color, msg.type, msg.temporary));
            ctx.get().setPacketHandled(true);
        }
    }

    // Remove 消息，用于服务端请求客户端删除某个坐标处的 Xaero 路径点
    public static class RemoveWaypointMessage {
        double x, y, z;

        public RemoveWaypointMessage(double x,double y,double z) { this.x=x;this.y=y;this.z=z; }

        public static void encode(RemoveWaypointMessage msg, FriendlyByteBuf buf) {
            buf.writeDouble(msg.x); buf.writeDouble(msg.y); buf.writeDouble(msg.z);
        }
        public static RemoveWaypointMessage decode(FriendlyByteBuf buf) {
            return new RemoveWaypointMessage(buf.readDouble(), buf.readDouble(), buf.readDouble());
        }
        public static void handle(RemoveWaypointMessage msg, Supplier<NetworkEvent.Context> ctx) {
            ctx.get().enqueueWork(() -> removeWaypoint(msg.x, msg.y, msg.z));
            ctx.get().setPacketHandled(true);
        }
    }
}
