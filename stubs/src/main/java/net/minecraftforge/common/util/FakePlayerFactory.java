// Stand-in for Forge's FakePlayerFactory: one "[Minecraft]" server player per level that is in no player list.
package net.minecraftforge.common.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class FakePlayerFactory {
    private static final GameProfile MINECRAFT = new GameProfile(UUID.fromString("41C82C87-7AfB-4024-BA57-13D2C99CAE77"), "[Minecraft]");
    private static final Map<ServerLevel, ServerPlayer> PLAYERS = new HashMap<>();

    public static ServerPlayer getMinecraft(ServerLevel level) {
        // Plain ServerPlayer kept forever; Forge returns a FakePlayer, dropped on level unload.
        return PLAYERS.computeIfAbsent(level, l -> new ServerPlayer(l.getServer(), l, MINECRAFT));
    }
}
