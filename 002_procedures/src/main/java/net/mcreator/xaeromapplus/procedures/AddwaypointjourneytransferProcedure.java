/*
 * Turns a JourneyMap waypoint command into a single add packet for one player. When JourneyMap is
 * loaded, it reads the target player, coordinates, modid, name, color and temporary flag from the
 * command context and passes them to JourneymapnetworkpackProcedure.sendAddToPlayer. Without
 * JourneyMap, no packet is sent.
 */
package net.mcreator.xaeromapplus.procedures;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.fml.ModList;

public class AddwaypointjourneytransferProcedure {
    public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
        Entity entity = null;
        boolean temporary = false;
        double tpX = 0;
        double tpY = 0;
        double tpZ = 0;
        double dcolor = 0;
        int color = 0;
        String pointname = "";
        String modid = "";
        // This check covers the process running the command; the receiving client checks again in
        // its packet handler before acting.
        if (ModList.get().isLoaded("journeymap")) {
            try {
                entity = EntityArgument.m_91452_(arguments, "player");
            } catch (CommandSyntaxException e) {
                e.printStackTrace();
                return;
            }
            tpX = DoubleArgumentType.getDouble(arguments, "x");
            tpY = DoubleArgumentType.getDouble(arguments, "y");
            tpZ = DoubleArgumentType.getDouble(arguments, "z");
            modid = StringArgumentType.getString(arguments, "modid");
            pointname = StringArgumentType.getString(arguments, "name");
            dcolor = DoubleArgumentType.getDouble(arguments, "color");
            // Color is truncated toward zero, so 16711680.9 becomes 16711680.
            color = (int) dcolor;
            temporary = BoolArgumentType.getBool(arguments, "temporary");
            // The flag is inverted because the packet carries persistence: temporary true sends
            // persistent false.
            JourneymapnetworkpackProcedure.sendAddToPlayer((ServerPlayer) entity, modid, tpX, tpY, tpZ, pointname, color, !temporary);
        } else {
            // Without JourneyMap, a fixed chat notice goes out only when m_5776_() is false and
            // m_7654_() is non-null.
            if (!world.m_5776_()) {
                if (world.m_7654_() != null) {
                    world.m_7654_().m_6846_().m_240416_(Component.m_237113_("你试图执行以一个需要旅行地图的指令，但是这个模组没有被安装"), false);
                }
            }
        }

    }
}
