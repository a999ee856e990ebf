// Stand-in for Minecraft 1.20.1's Minecraft client: one local player who sees the server's world.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static Minecraft instance;

    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public ClientLevel level;
    public LocalPlayer player;
    /** Host side: the server player this client plays as. */
    public ServerPlayer serverPlayer;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    /** Host side: joins the client to its server player. */
    public void join(ServerPlayer serverPlayer, ClientLevel level, LocalPlayer player) {
        this.serverPlayer = serverPlayer;
        this.f_91073_ = this.level = level;
        this.f_91074_ = this.player = player;
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91074_ != null && serverPlayer != null)
            f_91074_.syncFrom(serverPlayer);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
