/*
 * Runs the waypoint commands through a Host booted with or without JourneyMap. It checks the
 * waypoints JourneyMap shows, the chat lines sent back and the lines printed to standard output.
 */
package net.mcreator.xaeromapplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.Test;

import journeymap.client.api.display.Waypoint;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import standin.Host;

class JourneyMapCommandsTest {
    private static List<String> chat(Host host) {
        return host.client.f_91074_.received.stream().map(Component::getString).toList();
    }

    @Test
    void addShowsAWaypointTemporaryUnlessFalseAndRemoveTakesItAway() {
        Host host = Host.boot(false, true);
        // The trailing true makes the waypoint non-persistent. Color 16711680 equals 0xFF0000, and
        // the waypoint lands in the sender's level key.
        host.run("addwaypointjourney @s 1 70 2 \"mymod\" \"Base\" 16711680 true");
        List<Waypoint> shown = host.journeyMap.getAllWaypoints();
        assertEquals(1, shown.size());
        Waypoint base = shown.get(0);
        assertEquals(List.of(1, 70, 2), List.of(base.getPosition().m_123341_(), base.getPosition().m_123342_(), base.getPosition().m_123343_()));
        assertEquals(0xFF0000, base.getColor());
        assertFalse(base.isPersistent());
        assertEquals(Level.f_46428_, base.getDimension());
        host.run("addwaypointjourney @s 5 60 -7 \"other\" \"Mine\" 255 false");
        assertTrue(host.journeyMap.getAllWaypoints().get(1).isPersistent());

        // Removal matches both the mod id and the position, so the "other" waypoint stays.
        host.run("removewaypointjourney @s \"mymod\" 1 70 2");
        assertEquals(List.of("other"), host.journeyMap.getAllWaypoints().stream().map(Waypoint::getModId).toList());

        // A player name that matches no one adds and removes nothing and sends no chat to the host
        // player.
        host.run("addwaypointjourney Nobody 1 70 2 \"mymod\" \"Base\" 1 true");
        host.run("removewaypointjourney Nobody \"other\" 5 60 -7");
        assertEquals(List.of(), host.player.received);
        assertEquals(1, host.journeyMap.getAllWaypoints().size());
    }

    @Test
    void printAllListsWaypointsInChat() {
        Host host = Host.boot(false, true);
        host.run("printallwaypoints");
        // With no waypoints the command prints a single notice line.
        assertEquals(List.of("[JM] 当前没有任何坐标点。"), chat(host));

        // Color 255.7 is stored as 255, with the fraction dropped.
        host.run("addwaypointjourney @s 1 70 2 \"mymod\" \"Base\" 255.7 false");
        assertEquals(255, host.journeyMap.getAllWaypoints().get(0).getColor());
        host.run("printallwaypoints");
        List<String> chat = chat(host);
        assertEquals("[JM] === 所有 JourneyMap 坐标点 ===", chat.get(1));
        assertTrue(chat.get(2).startsWith("[modId=mymod] "));
        assertEquals("[JM] ========== 结束 ==========", chat.get(3));
    }

    @Test
    void everyoneIsToldWhenJourneyMapIsMissing() {
        Host host = Host.boot(false, false);
        var other = host.addPlayer("Other", 0);
        // Without JourneyMap, each command's notice goes to every player, not just the sender, and
        // the two commands' lines differ slightly in wording.
        host.run("addwaypointjourney @s 1 70 2 \"mymod\" \"Base\" 1 true");
        host.run("printallwaypoints");
        List<String> told = other.received.stream().map(Component::getString).toList();
        assertEquals(List.of("你试图执行以一个需要旅行地图的指令，但是这个模组没有被安装", "你试图执行以一个需要了旅行地图的指令，但是这个模组没有被安装"), told);
        assertEquals(told, chat(host));
    }

    @Test
    void pluginReportsInitialiseAndMappingStartedAndStopped() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Captures standard output while a JourneyMap host boots and stops, and restores it even
        // if the boot throws.
        System.setOut(new PrintStream(printed, true));
        try {
            Host.boot(false, true).stop();
        } finally {
            System.setOut(out);
        }
        String lines = printed.toString();
        assertTrue(lines.contains("[JourneyMap] JourneyInitAPIProcedure initialized successfully!"), lines);
        assertTrue(lines.contains("[JourneyMap] Mapping started"), lines);
        assertTrue(lines.contains("[JourneyMap] Mapping stopped"), lines);
    }
}
