/*
 * Pairs each menu type with its screen on the client; enqueueWork runs the pairing on the main
 * thread after the parallel setup stage, so MenuScreens is not called concurrently with other
 * mods.
 */
package net.mcreator.dyairdrop.init;

import net.mcreator.dyairdrop.client.gui.PannelScreen;
import net.mcreator.dyairdrop.client.gui.TestGUI2Screen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class DyairdropModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(DyairdropModMenus.PANEL.get(), PannelScreen::new);
			MenuScreens.m_96206_(DyairdropModMenus.TEST_GUI_2.get(), TestGUI2Screen::new);
		});
	}
}
