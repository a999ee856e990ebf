/*
 * Pairs VehicleContainerModel with GeckoLib's entity renderer for the vehicle container and picks
 * the render type from the entity's own texture lookup.
 */
package net.mcreator.dyairdrop.client.renderer;

import net.mcreator.dyairdrop.entity.VehicleContainerEntity;
import net.mcreator.dyairdrop.entity.model.VehicleContainerModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Vehicle container renderer (GeckoLib), drawn like the carrier at 1.5 times its model size.
 */
public class VehicleContainerRenderer extends GeoEntityRenderer<VehicleContainerEntity> {

    public VehicleContainerRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new VehicleContainerModel());
        // f_114477_ is zeroed here, and the same 1.5 factor goes on width and height so the model
        // keeps its proportions.
        this.f_114477_ = 0f;
        this.scaleWidth = 1.5F;
        this.scaleHeight = 1.5F;
    }

    /**
     * Ignores the texture argument and builds the render type from m_5478_ for the entity, so a
     * texture passed in by the caller has no effect.
     */
    @Override
    public RenderType getRenderType(VehicleContainerEntity animatable, ResourceLocation texture,
                                    MultiBufferSource bufferSource, float partialTick) {
        return RenderType.m_110458_(this.m_5478_(animatable));
    }
}
