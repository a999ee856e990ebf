/*
 * Tells GeckoLib which animation, geometry and texture files in the dyairdrop namespace to use;
 * each getter returns a constant, so every VehicleContainerEntity shares the same assets.
 */
package net.mcreator.dyairdrop.entity.model;

import net.mcreator.dyairdrop.entity.VehicleContainerEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class VehicleContainerModel extends GeoModel<VehicleContainerEntity> {

	@Override
	public ResourceLocation getAnimationResource(VehicleContainerEntity entity) {
		return new ResourceLocation("dyairdrop", "animations/vehicle_container.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(VehicleContainerEntity entity) {
		// Pairs with the airdrop model, which uses differently named files, so the two entities
		// never share geometry.
		return new ResourceLocation("dyairdrop", "geo/vehicle_container.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(VehicleContainerEntity entity) {
		return new ResourceLocation("dyairdrop", "textures/entities/vehicle_container.png");
	}

}
