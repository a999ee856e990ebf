// Stand-in for Forge's NetworkHooks: opens a menu on the server and, for the local client's player, its client
// menu (built from the extra data by the menu type's factory) under the registered screen.
package net.minecraftforge.network;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        openScreen(player, provider, buffer -> buffer.m_130064_(pos));
    }

    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        if (player.f_36096_ != player.f_36095_)
            player.m_6915_();
        player.m_9217_();
        int id = player.f_8940_;
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        if (menu == null)
            return;
        // Unlike Forge, this skips the player's initMenu call, so the menu gets no synchronizer,
        // and posts no PlayerContainerEvent.Open.
        player.f_36096_ = player.containerMenu = menu;
        Minecraft client = Minecraft.m_91087_();
        if (client == null || client.serverPlayer != player || client.f_91074_ == null)
            return;
        // No size limit on the extra data here; Forge throws IllegalArgumentException past 32600
        // bytes.
        FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(extraData);
        MenuType<?> type = menu.m_6772_();
        MenuScreens.open(type, type.create(id, client.f_91074_.m_150109_(), extraData), provider.m_5446_());
    }

    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        return new PlayMessages.SpawnEntity(entity);
    }
}
