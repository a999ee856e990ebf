/*
 * Adds, removes and lists client-side JourneyMap waypoints through the IClientAPI stored in
 * JourneyInitAPIProcedure.jmAPI. Each method returns early unless journeymap is loaded and jmAPI
 * is non-null, so nothing happens until that field has been set. Waypoints are grouped by the
 * modId string: addWaypoint registers under it, and removeWaypoint searches only that group for a
 * matching block position. Add and remove catch API failures and print them to standard error,
 * while the listing method reports them in chat.
 */
package net.mcreator.xaeromapplus.procedures;

import java.util.Collection;
import java.util.List;

import journeymap.client.api.IClientAPI;
import journeymap.client.api.display.Waypoint;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.ModList;

public class JourneywaypointmanagerProcedure {

    /**
     * 添加 JourneyMap 路径点
     * @param modId     逻辑分组模式ID
     * @param x         世界 X 坐标
     * @param y         世界 Y 坐标
     * @param z         世界 Z 坐标
     * @param name      显示名称
     * @param color     颜色值（例如红色为 0xFF0000）
     * @param persistent 是否持久保存
     */
    @OnlyIn(Dist.CLIENT)
    public static void addWaypoint(String modId, double x, double y, double z, String name, int color, boolean persistent) {
        if (!ModList.get().isLoaded("journeymap")) return;
        IClientAPI jm = JourneyInitAPIProcedure.jmAPI;
        if (jm == null) return;
        Minecraft mc = Minecraft.m_91087_();
        // The dimension key below is read from f_91073_, so this check keeps that read from
        // failing when the field is unset.
        if (mc.f_91073_ == null) return;
        // The casts truncate toward zero, so x = 12.9 gives 12 and x = -3.7 gives -3.
        // removeWaypoint truncates its arguments the same way, so equal inputs match.
        BlockPos pos = new BlockPos((int) x, (int) y, (int) z);
        ResourceKey<Level> dim = mc.f_91073_.m_46472_();

        try {
            // 使用 Waypoint 构造器
            // The id joins the name and the block, so a same-named waypoint elsewhere does not
            // replace this one.
            Waypoint wp = new Waypoint(modId, name + "@" + pos.m_123341_() + "," + pos.m_123342_() + "," + pos.m_123343_(), name, dim, pos).setColor(color).setPersistent(persistent);
            jm.show(wp);
        } catch (Exception e) {
            System.err.println("[JourneyMap] Failed to add waypoint: " + e.getMessage());
        }
    }

    /**
     * 移除 JourneyMap 路径点（根据 modId + 坐标）
     */
    @OnlyIn(Dist.CLIENT)
    public static void removeWaypoint(String modId, double x, double y, double z) {
        if (!ModList.get().isLoaded("journeymap")) return;
        IClientAPI jm = JourneyInitAPIProcedure.jmAPI;
        if (jm == null) return;

        try {
            Collection<Waypoint> list = jm.getWaypoints(modId);
            if (list == null) return;

            int ix = (int) x, iy = (int) y, iz = (int) z;
            // Only the position is compared, not the dimension or the name. The return after the
            // first match means at most one waypoint is removed per call.
            for (Waypoint wp : list) {
                if (wp.getPosition().m_123341_() == ix && wp.getPosition().m_123342_() == iy && wp.getPosition().m_123343_() == iz) {
                    jm.remove(wp);
                    return;
                }
            }
        } catch (Exception e) {
            System.err.println("[JourneyMap] Failed to remove waypoint: " + e.getMessage());
        }
    }

    /**
     * 将当前所有 JourneyMap 坐标点打印到聊天栏
     */
    @OnlyIn(Dist.CLIENT)
    public static void sendAllWaypointsToChat() {
        Minecraft mc = Minecraft.m_91087_();
        // Every message below goes through f_91074_, so when it is null the method returns
        // silently, even before the mod check.
        if (mc.f_91074_ == null) return;

        if (!ModList.get().isLoaded("journeymap")) {
            mc.f_91074_.m_213846_(Component.m_237113_("[JM] JourneyMap not loaded!"));
            return;
        }

        IClientAPI jm = JourneyInitAPIProcedure.jmAPI;
        if (jm == null) {
            mc.f_91074_.m_213846_(Component.m_237113_("[JM] jmAPI is null!"));
            return;
        }

        try {
            List<Waypoint> list = jm.getAllWaypoints();
            // A null or empty list gives a single notice instead of a bare header and footer.
            if (list == null || list.isEmpty()) {
                mc.f_91074_.m_213846_(Component.m_237113_("[JM] 当前没有任何坐标点。"));
                return;
            }

            mc.f_91074_.m_213846_(Component.m_237113_("[JM] === 所有 JourneyMap 坐标点 ==="));

            for (Waypoint wp : list) {
                // Each line shows the waypoint's modId followed by its toString text.
                mc.f_91074_.m_213846_(Component.m_237113_("[modId=" + wp.getModId() + "] " + wp.toString()));
            }

            mc.f_91074_.m_213846_(Component.m_237113_("[JM] ========== 结束 =========="));
        } catch (Exception e) {
            mc.f_91074_.m_213846_(Component.m_237113_("[JM] 获取坐标失败: " + e.getMessage()));
        }
    }
}
