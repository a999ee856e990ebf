/*
 * A GeckoLib entity renderer for VehicleAirdropEntity that pairs it with a VehicleAirdropModel,
 * sets its shadow field to zero and draws it at one and a half times its modeled width and height.
 */
package net.mcreator.dyairdrop.client.renderer;

import net.mcreator.dyairdrop.entity.VehicleAirdropEntity;
import net.mcreator.dyairdrop.entity.model.VehicleAirdropModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * 空投载具实体渲染器 (GeckoLib)
 */
public class VehicleAirdropRenderer extends GeoEntityRenderer<VehicleAirdropEntity> {

    public VehicleAirdropRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new VehicleAirdropModel());
        this.f_114477_ = 0f; // 阴影大小
        // 放大 1.5 倍
        this.scaleWidth = 1.5F;
        this.scaleHeight = 1.5F;
    }

    /**
     * Ignores the texture argument GeckoLib passes in and builds the render type from this
     * renderer's own m_5478_ result for the entity.
     */
    @Override
    public RenderType getRenderType(VehicleAirdropEntity animatable, ResourceLocation texture,
                                    MultiBufferSource bufferSource, float partialTick) {
        return RenderType.m_110458_(this.m_5478_(animatable));
    }
}
