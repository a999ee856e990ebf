/*
 * Adds two debug subcommands under /dyairdrop, both at permission level 2, that inspect entities
 * near the command source's position. obb reaches superbwarfare's OBBEntity and OBB classes only
 * by name, merges each matching entity's boxes into one world-space box, and reports its size,
 * corners and offsets to chat and the log. open finds the closest VehicleContainerEntity and calls
 * its openForDebug. When the classes cannot be loaded, obb sends an error message and returns 0
 * instead of throwing.
 */
package net.mcreator.dyairdrop.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.List;

import net.mcreator.dyairdrop.DyairdropMod;
import net.mcreator.dyairdrop.entity.VehicleContainerEntity;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * OBB 诊断命令。
 *
 * <p>一切卓越前线相关的调用都用反射，模组不硬依赖 superbwarfare——没装时只报“未检测到”。</p>
 */
public final class ObbDebugCommand {

    private ObbDebugCommand() {}

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Brigadier merges literals with the same name, so these children sit under the same
        // dyairdrop node as the laser branch.
        dispatcher.register(
            Commands.m_82127_("dyairdrop")
                .requires(s -> s.m_6761_(2))
                .then(Commands.m_82127_("obb").executes(ObbDebugCommand::execute))
                .then(Commands.m_82127_("open").executes(ObbDebugCommand::openNearestContainer))
        );
    }

    /**
     * {@code /dyairdrop open} — opens a {@link VehicleContainerEntity} within 32 blocks of the sender
     * for debugging.
     */
    private static int openNearestContainer(CommandContext<CommandSourceStack> ctx) {
        CommandSourceStack source = ctx.getSource();
        Vec3 origin = source.m_81371_();
        // The search box is a zero-size box at the source expanded by 32, i.e. a 64-block cube;
        // its corners reach about 55 blocks away.
        List<VehicleContainerEntity> containers = source.m_81372_().m_45976_(
            VehicleContainerEntity.class,
            new AABB(origin.f_82479_, origin.f_82480_, origin.f_82481_,
                origin.f_82479_, origin.f_82480_, origin.f_82481_).m_82400_(32.0)
        );
        if (containers.isEmpty()) {
            source.m_81352_(Component.m_237113_("[DEBUG] No vehicle container within 32 blocks"));
            return 0;
        }
        // Chooses the smallest m_20275_ distance to the origin; get() cannot throw because the
        // empty case returned above.
        VehicleContainerEntity container = containers.stream().min(Comparator.comparingDouble(
            c -> c.m_20275_(origin.f_82479_, origin.f_82480_, origin.f_82481_))).get();
        container.openForDebug();
        source.m_288197_(() -> Component.m_237113_("[DEBUG] Opened nearest vehicle container"), true);
        return 1;
    }

    private static int execute(CommandContext<CommandSourceStack> ctx) {
        CommandSourceStack source = ctx.getSource();
        Vec3 origin = source.m_81371_();
        List<Entity> entities = source.m_81372_().m_45976_(
            Entity.class,
            new AABB(origin.f_82479_, origin.f_82480_, origin.f_82481_,
                origin.f_82479_, origin.f_82480_, origin.f_82481_).m_82400_(32.0)
        );

        try {
            Class<?> obbEntityClass = Class.forName("com.atsuishio.superbwarfare.entity.OBBEntity");
            Class<?> obbClass = Class.forName("com.atsuishio.superbwarfare.tools.OBB");
            Method getOBBs = obbEntityClass.getMethod("getOBBs");
            // Looked up as taking one OBB and invoked with a null receiver, so it is called as a
            // static method.
            Method getWorldAABB = obbClass.getMethod("getWorldAABB", obbClass);

            int found = 0;
            for (Entity entity : entities) {
                if (!obbEntityClass.isInstance(entity)) continue;
                Object obbsObj = getOBBs.invoke(entity);
                // A result that is not a non-empty List gets a "no OBBs" line and does not count
                // toward found.
                if (!(obbsObj instanceof List<?> obbs) || obbs.isEmpty()) {
                    source.m_288197_(() -> Component.m_237113_("[OBB] " + entity.m_7755_().getString() + ": no OBBs"), false);
                    continue;
                }

                AABB merged = null;
                for (Object obb : obbs) {
                    AABB box = (AABB) getWorldAABB.invoke(null, obb);
                    // Folding with m_82367_ makes merged cover the world box of every OBB in the
                    // list.
                    merged = merged == null ? box : merged.m_82367_(box);
                }
                if (merged == null) continue;
                found++;

                double sizeX = merged.f_82291_ - merged.f_82288_;
                double sizeY = merged.f_82292_ - merged.f_82289_;
                double sizeZ = merged.f_82293_ - merged.f_82290_;
                // How far the entity's Y sits above the merged bottom, e.g. entity Y 64.0 and minY
                // 63.5 give 0.5.
                double bottomOffset = entity.m_20186_() - merged.f_82289_;
                Vec3 center = merged.m_82399_();
                // Offset from the entity position to the merged centre, in world axes.
                Vec3 centerOffset = center.m_82546_(entity.m_20182_());

                String entityId = entity.m_6095_().toString();
                String line = String.format(
                    "%s | OBBs=%d | size=%.3f x %.3f x %.3f | min=(%.3f, %.3f, %.3f) | max=(%.3f, %.3f, %.3f) | centerOffset=(%.3f, %.3f, %.3f) | bottomOffset=%.3f",
                    entityId, obbs.size(), sizeX, sizeY, sizeZ,
                    merged.f_82288_, merged.f_82289_, merged.f_82290_,
                    merged.f_82291_, merged.f_82292_, merged.f_82293_,
                    centerOffset.f_82479_, centerOffset.f_82480_, centerOffset.f_82481_, bottomOffset
                );
                // The same line goes to the server log with the entity's exact position and to the
                // sender's chat.
                DyairdropMod.LOGGER.info("[OBB-DUMP] entityPos=({}, {}, {}) {}", entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), line);
                source.m_288197_(() -> Component.m_237113_("[OBB] " + line), false);
            }
            if (found == 0) {
                source.m_81352_(Component.m_237113_("[OBB] 32 格内没有实现 OBBEntity 的实体"));
            }
            // The command result is the number of entities that produced a merged box.
            return found;
        } catch (ClassNotFoundException e) {
            source.m_81352_(Component.m_237113_("[OBB] 未检测到 OBBEntity（卓越前线未加载）"));
            return 0;
        } catch (ReflectiveOperationException e) {
            DyairdropMod.LOGGER.error("[OBB-DUMP] reflection failed", e);
            source.m_81352_(Component.m_237113_("[OBB] 读取失败: " + e.getMessage()));
            return 0;
        }
    }
}
