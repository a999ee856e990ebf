// Stand-in for Minecraft 1.20.1's ServerPlayer: a player on the server, with an operator level.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    /** Host side: the operator permission level (0 to 4). */
    public int permissionLevel;
    /** Host side: the client's language. */
    public String language = "en_us";
    /** containerCounter: the id of the last menu opened. */
    public int f_8940_;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile);
        this.server = server;
    }

    /** tick: a menu no longer valid closes; the open menu's changed data slots go to the client's copy. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!f_36096_.m_6875_(this))
            m_6915_();
        AbstractContainerMenu menu = f_36096_;
        menu.m_150399_((id, value) -> {
            Minecraft client = Minecraft.m_91087_();
            if (client != null && client.serverPlayer == this && client.f_91074_ != null && client.f_91074_.f_36096_.f_38840_ == menu.f_38840_)
                client.f_91074_.f_36096_.m_7511_(id, value);
        });
        menu.m_38946_();
    }

    /** closeContainer: closes the menu on the server, then the client's menu and screen. */
    @Override
    public void m_6915_() {
        m_9230_();
        Minecraft client = Minecraft.m_91087_();
        if (client != null && client.serverPlayer == this && client.f_91074_ != null)
            client.f_91074_.clientSideCloseContainer();
    }

    /** doCloseContainer: the server side of closing (also what the client's close asks for). */
    public void m_9230_() {
        f_36096_.m_6877_(this);
        super.m_6915_();
    }

    /** nextContainerCounter */
    public void m_9217_() {
        f_8940_ = f_8940_ % 100 + 1;
    }

    @Override
    public MinecraftServer m_20194_() {
        return server;
    }

    @Override
    public boolean m_20310_(int level) {
        // Reads the field set on this object, whereas vanilla asks the server for the operator
        // level of the player's profile.
        return permissionLevel >= level;
    }

    @Override
    public void m_213846_(Component message) {
        super.m_213846_(message);
        Minecraft client = Minecraft.m_91087_();
        if (client != null && client.serverPlayer == this && client.f_91074_ != null)
            client.f_91074_.m_213846_(message);
    }

    @Override
    public boolean m_6999_() {
        return true;
    }

    @Override
    public boolean m_7028_() {
        return true;
    }

    public String getLanguage() {
        return language;
    }
}
