/*
 * Supplies GeckoLib with fixed animation, geometry and texture locations in the dyairdrop
 * namespace; each getter ignores its entity argument, so every VehicleAirdropEntity renders with
 * the same assets.
 */
package net.mcreator.dyairdrop.entity.model;

import net.mcreator.dyairdrop.entity.VehicleAirdropEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class VehicleAirdropModel extends GeoModel<VehicleAirdropEntity> {

	@Override
	public ResourceLocation getAnimationResource(VehicleAirdropEntity entity) {
		// The namespace maps to the mod's assets folder, so a renamed or moved JSON file breaks
		// animation lookup.
		return new ResourceLocation("dyairdrop", "animations/vehicle_container_airdrop.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(VehicleAirdropEntity entity) {
		return new ResourceLocation("dyairdrop", "geo/vehicle_container_airdrop.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(VehicleAirdropEntity entity) {
		return new ResourceLocation("dyairdrop", "textures/entities/vehicle_container_airdrop.png");
	}

}
