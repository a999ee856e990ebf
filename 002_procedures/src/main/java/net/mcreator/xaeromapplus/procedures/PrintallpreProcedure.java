/*
 * Lists JourneyMap waypoints in chat when that mod is loaded. Otherwise it sends a not-installed
 * notice through the server, but only when m_5776_ is false and m_7654_ is non-null.
 */
package net.mcreator.xaeromapplus.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.fml.ModList;

public class PrintallpreProcedure {
	public static void execute(LevelAccessor world) {
			if(ModList.get().isLoaded("journeymap")) {
				JourneywaypointmanagerProcedure.sendAllWaypointsToChat();
			} else {
				if (!world.m_5776_() && world.m_7654_() != null)
					world.m_7654_().m_6846_()
							.m_240416_(Component.m_237113_("你试图执行以一个需要了旅行地图的指令，但是这个模组没有被安装"), false);
			}

	}
}
