/*
 * Tests locatetag against structures planted in level.structures by position, each carrying a
 * single structure tag. The command is expected to send the position of the nearest structure with
 * the requested tag to whoever ran it, as "x, y, z".
 */
package net.mcreator.dyairdrop.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.FakePlayerFactory;
import standin.Host;

class LocatetagCommandTest {
    private static Structure tagged(String tag) {
        return new Structure(Set.of(TagKey.create(Registries.STRUCTURE, new ResourceLocation(tag))));
    }

    private static String last(Player player) {
        // Reads the text of the newest message the player received, or throws if there is none.
        return player.received.get(player.received.size() - 1).getString();
    }

    @Test
    void locatetagTellsTheNearestTaggedStructure() {
        Host host = Host.boot(false, false);
        ServerLevel level = host.server.m_129783_();
        // The nearer village wins over the farther one. The mineshaft is nearer still, but its tag
        // does not match.
        level.structures.put(new BlockPos(300, 70, -500), tagged("minecraft:village"));
        level.structures.put(new BlockPos(-40, 64, 120), tagged("minecraft:village"));
        level.structures.put(new BlockPos(8, 64, 8), tagged("minecraft:mineshaft"));
        host.run("locatetag minecraft:village");
        assertEquals("-40, 64, 120", last(host.player));
    }

    @Test
    void noneWithin100ChunksInvalidIdConsoleAndLevel4() {
        Host host = Host.boot(false, false);
        ServerLevel level = host.server.m_129783_();
        // 1700 blocks is 106.25 chunks, beyond the 100-chunk search, so nothing is found.
        level.structures.put(new BlockPos(1700, 64, 0), tagged("minecraft:village"));
        host.run("locatetag minecraft:village");
        assertEquals("No minecraft:village found nearby", last(host.player));
        // An id that fails to parse surfaces as an unexpected-error message rather than a
        // not-found message.
        host.run("locatetag Bad Id!");
        assertTrue(last(host.player).startsWith("An unexpected error occurred"), last(host.player));

        level.structures.put(new BlockPos(20, 64, -20), tagged("minecraft:village"));
        // A level 4 source with no player entity. The expected reply lands on the level's
        // FakePlayerFactory player.
        host.server.m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, Vec3.f_82478_, Vec2.f_82462_, level, 4,
                "Server", Component.m_237113_("Server"), host.server, null), "locatetag minecraft:village");
        assertEquals("20, 64, -20", last(FakePlayerFactory.getMinecraft(level)));

        // Level 3 is not enough: Bob gets a single unknown-command message and nothing else.
        ServerPlayer bob = host.addPlayer("Bob", 3);
        host.server.m_129892_().m_230957_(bob.m_20203_(), "locatetag minecraft:village");
        assertEquals(1, bob.received.size());
        assertTrue(last(bob).startsWith("Unknown or incomplete command"), last(bob));
    }
}
