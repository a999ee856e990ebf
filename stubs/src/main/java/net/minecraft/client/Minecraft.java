// Stand-in for Minecraft 1.20.1's Minecraft client: one local player who sees the server's world.
package net.minecraft.client;

import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static Minecraft instance;

    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    /** Host side: the server player this client plays as. */
    public ServerPlayer serverPlayer;
    /** Host side: the window's GUI-scaled size (854 x 480 at scale 2). */
    public static final int GUI_WIDTH = 427, GUI_HEIGHT = 240;
    private static final int FULL_BRIGHT = 15728880;
    /** font */
    public final Font f_91062_ = new Font();
    /** gameRenderer */
    public final GameRenderer f_91063_ = new GameRenderer();
    /** screen */
    public Screen f_91080_;
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private Map<EntityType<?>, EntityRenderer<?>> entityRenderers;
    private float partialTick;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    /** Host side: joins the client to its server player. */
    public void join(ServerPlayer serverPlayer, ClientLevel level, LocalPlayer player) {
        this.serverPlayer = serverPlayer;
        this.f_91073_ = level;
        this.f_91074_ = player;
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91074_ != null && serverPlayer != null)
            f_91074_.syncFrom(serverPlayer);
        if (f_91080_ != null)
            f_91080_.m_86600_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** renderBuffers */
    public RenderBuffers m_91269_() {
        return renderBuffers;
    }

    /** getFrameTime: the partial tick of the last frame. */
    public float m_91296_() {
        return partialTick;
    }

    /** setScreen: the old screen is removed, the new one initialised at the GUI size. */
    public void m_91152_(Screen screen) {
        // Minecraft's setScreen also posts Forge's screen opening and closing events and, with no
        // screen and no level, opens the title screen; none of that happens here.
        if (f_91080_ != null && f_91080_ != screen)
            f_91080_.m_7861_();
        f_91080_ = screen;
        if (screen != null)
            screen.m_6575_(this, GUI_WIDTH, GUI_HEIGHT);
    }

    /**
     * Host side: one frame. Entities are drawn through their renderers, then RenderLevelStageEvent
     * AFTER_ENTITIES is posted with the camera at the local player's eyes and an identity pose (so the
     * vertices come out camera-relative), the batch is ended and the open screen drawn. The recorded
     * vertices stay in m_91269_().m_110104_() until the next frame.
     */
    public void renderFrame(float partialTick) {
        this.partialTick = partialTick;
        MultiBufferSource.BufferSource buffers = renderBuffers.m_110104_();
        buffers.clear();
        if (f_91073_ != null && f_91074_ != null) {
            if (serverPlayer != null)
                f_91074_.syncFrom(serverPlayer);
            Camera camera = f_91063_.m_109153_();
            camera.setup(f_91074_, partialTick);
            PoseStack poseStack = new PoseStack();
            renderEntities(camera.m_90583_(), poseStack, buffers, partialTick);
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_ENTITIES, poseStack, partialTick, camera));
            buffers.m_109911_();
        }
        if (f_91080_ != null)
            f_91080_.m_88315_(new GuiGraphics(), -1, -1, partialTick);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void renderEntities(Vec3 camera, PoseStack poseStack, MultiBufferSource.BufferSource buffers, float partialTick) {
        if (entityRenderers == null)
            entityRenderers = EntityRenderers.m_174049_(new EntityRendererProvider.Context());
        for (Entity entity : f_91073_.m_104735_()) {
            EntityRenderer renderer = entityRenderers.get(entity.m_6095_());
            // Minecraft culls entities by distance and view frustum and draws the local player in
            // third person; here every other entity with a renderer is drawn, and the local player
            // never is.
            if (renderer == null || entity == f_91074_)
                continue;
            Vec3 at = entity.m_20318_(partialTick).m_82546_(camera);
            poseStack.m_85836_();
            poseStack.m_85837_(at.f_82479_, at.f_82480_, at.f_82481_);
            // Minecraft passes the light at each entity's position; here every entity gets the
            // fixed FULL_BRIGHT value.
            renderer.m_7392_(entity, entity.m_146908_(), partialTick, poseStack, buffers, FULL_BRIGHT);
            poseStack.m_85849_();
        }
    }

    /** Host side: the client leaves the world; ClientPlayerNetworkEvent.LoggingOut is posted and the screen closed. */
    public void logOut() {
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        m_91152_(null);
        f_91073_ = null;
        f_91074_ = null;
        serverPlayer = null;
    }
}
