/*
 * Binds each vehicle entity type to its renderer factory on the client only, during the mod-bus
 * renderer registration event; the constructor references are called later with a renderer
 * context.
 */
package net.mcreator.dyairdrop.init;

import net.mcreator.dyairdrop.client.renderer.VehicleAirdropRenderer;
import net.mcreator.dyairdrop.client.renderer.VehicleContainerRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class DyairdropModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(DyairdropModEntities.VEHICLE_AIRDROP.get(), VehicleAirdropRenderer::new);
		event.registerEntityRenderer(DyairdropModEntities.VEHICLE_CONTAINER.get(), VehicleContainerRenderer::new);
	}
}
