/*
 * Turns a waypoint command into one Xaero add packet for each targeted player. It resolves the
 * "player" selector to entities and reads the coordinates, name, title, color, type and temporary
 * flag from the command context. Each ServerPlayer among the entities is handed to
 * AddwaypointProcedure.sendToPlayer, with title used as the waypoint symbol.
 */
package net.mcreator.xaeromapplus.procedures;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class AddwaypointcommandtransferProcedure {
    public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
        String pointname = "";
        String pointtitle = "";
        boolean temporary = false;
        double tpX = 0.0;
        double tpY = 0.0;
        double tpZ = 0.0;
        double color = 0.0;
        double type = 0.0;

        if (true) {
            // 解析参数
            Collection<? extends Entity> players;
            try {
                // If the selector cannot be resolved, the CommandSyntaxException's stack trace is
                // printed and no packet goes out to anyone.
                players = EntityArgument.m_91461_(arguments, "player");
            } catch (CommandSyntaxException e) {
                e.printStackTrace();
                return;
            }

            // These argument names must match those declared where the command is built. The
            // values are sent unchanged, and the client later truncates coordinates, color and
            // type to ints.
            tpX = DoubleArgumentType.getDouble(arguments, "x");
            tpY = DoubleArgumentType.getDouble(arguments, "y");
            tpZ = DoubleArgumentType.getDouble(arguments, "z");
            pointname = StringArgumentType.getString(arguments, "name");
            pointtitle = StringArgumentType.getString(arguments, "title");
            color = DoubleArgumentType.getDouble(arguments, "color");
            type = DoubleArgumentType.getDouble(arguments, "type");
            temporary = BoolArgumentType.getBool(arguments, "temporary");

            // 向每个解析到的玩家发包
            for (Entity ent : players) {
                // Entities that are not a ServerPlayer, such as mobs matched by @e, are skipped
                // without notice; an empty selection sends nothing.
                if (ent instanceof ServerPlayer serverPlayer) {
                    AddwaypointProcedure.sendToPlayer(serverPlayer, tpX, tpY, tpZ, pointname, pointtitle, color, type, temporary);
                }
            }
        } else {
            // 仅在服务端侧广播提示
            if (!world.m_5776_()) {
                if (world.m_7654_() != null) {
                    world.m_7654_().m_6846_().m_240416_(
                            Component.m_237113_("你试图执行以一个需要xaero地图的指令，但是这个模组没有被安装"), false);
                }
            }
        }
    }
}
