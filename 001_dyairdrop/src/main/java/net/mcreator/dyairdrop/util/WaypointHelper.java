/*
 * Builds and runs server commands that add or remove map waypoints at an airdrop block position.
 * Targets are selectors or player names, chosen from the global or signal-gun scope config or read
 * from the block entity's NBT. addWaypoint resolves a selector to players and sends one command
 * per player, naming the waypoint in that player's language from the mod's bundled lang JSON,
 * cached per language in LANG_CACHE. onAirdropBlockRemoved reads the stored target before the
 * block entity goes away, then removes the waypoint. Commands are assembled with the quoting
 * helpers and run from the block position with permission level 4.
 */
package net.mcreator.dyairdrop.util;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.ParsedCommandNode;
import com.mojang.brigadier.context.StringRange;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.mcreator.dyairdrop.configuration.AirdropconfigConfiguration;
import net.mcreator.dyairdrop.configuration.GlobalWaypointScope;
import net.mcreator.dyairdrop.configuration.SignalgunWaypointScope;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelectorParser;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public final class WaypointHelper {
    public static final String NBT_TARGET = "waypoint_target";
    public static final String NBT_DYMAP = "dymap";
    /**
     * Language code to key/value map, filled lazily by translate; a concurrent map so lookups from
     * several threads share one load per language.
     */
    private static final Map<String, Map<String, String>> LANG_CACHE = new ConcurrentHashMap<>();

    private WaypointHelper() {}

    public static String getTarget(CompoundTag tag) {
        // 8 is the NBT string tag type
        if (tag.m_128425_(NBT_TARGET, 8)) {
            var text = tag.m_128461_(NBT_TARGET);
            if (!text.isEmpty()) return text;
        }
        return tag.m_128471_(NBT_DYMAP) ? "@a" : "";
    }

    /**
     * Returns the text the user typed for the node called name, without its quotes. Example: input
     * `cmd "a b"` with the node's range over `"a b"` gives `a b`.
     */
    public static String getRawArgument(CommandContext<?> context, String name) {
        String input = context.getInput();
        for (ParsedCommandNode<?> node : context.getNodes()) {
            if (node.getNode().getName().equals(name)) {
                StringRange range = node.getRange();
                // Clamp both range ends into the input so substring cannot throw on a range longer
                // than the input; end is never below start.
                int start = Math.max(0, Math.min(range.getStart(), input.length()));
                int end = Math.max(start, Math.min(range.getEnd(), input.length()));
                String value = unquote(input.substring(start, end)).trim();
                if (!value.isEmpty()) return value;
            }
        }
        // Fallback when no node matched or its text was blank: take the last space-separated word,
        // so "x y @p" gives "@p", while a trailing space gives "".
        int split = input.lastIndexOf(' ');
        return split >= 0 && split + 1 < input.length() ? unquote(input.substring(split + 1).trim()) : "";
    }

    public static String getGlobalTarget() {
        return switch (AirdropconfigConfiguration.GLOBAL_WAYPOINT_SCOPE.get()) {
            case ALL -> "@a";
            case DIMENSION -> "@e[type=minecraft:player]";
            case RADIUS -> "@e[type=minecraft:player,distance=.." + AirdropconfigConfiguration.GLOBAL_WAYPOINT_RADIUS.get() + "]";
            case NONE -> "";
        };
    }

    /**
     * Same mapping as getGlobalTarget plus SHOOTER, which names only a shooting ServerPlayer; any
     * other shooter yields "".
     */
    public static String getSignalgunTarget(Entity shooter) {
        return switch (AirdropconfigConfiguration.SIGNALGUN_WAYPOINT_SCOPE.get()) {
            case SHOOTER -> shooter instanceof ServerPlayer player ? player.m_36316_().getName() : "";
            case ALL -> "@a";
            case DIMENSION -> "@e[type=minecraft:player]";
            case RADIUS -> "@e[type=minecraft:player,distance=.." + AirdropconfigConfiguration.SIGNALGUN_WAYPOINT_RADIUS.get() + "]";
            case NONE -> "";
        };
    }

    /**
     * Escapes backslashes before quotes so the added escapes are not doubled: a"b\c becomes
     * "a\"b\\c".
     */
    public static String quoteCommandArg(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public static String quoteNbt(String value) {
        return StringTag.m_129303_(value);
    }

    public static void removeWaypoint(ServerLevel level, BlockPos pos, String target) {
        // A blank target falls back to "@a", so a waypoint whose target was lost is still removed
        // for every player, unlike addWaypoint, which does nothing on blank.
        String selector = (target == null || target.isBlank()) ? "@a" : target;
        runCommand(level, pos, "execute as " + selector + " run removewaypointxaero @s "
                + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_());
    }

    public static void addWaypoint(ServerLevel level, BlockPos pos, String target, String translationKey, String defaultName) {
        if (target == null || target.isBlank()) return;
        List<ServerPlayer> players = new ArrayList<>();
        try {
            // Builds a source at the block position only to resolve the selector into concrete
            // players; the second argument to EntitySelectorParser is true.
            CommandSourceStack source = new CommandSourceStack(CommandSource.f_80164_,
                    new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), Vec2.f_82462_,
                    level, 4, "", Component.m_237113_(""), level.m_7654_(), null);
            players.addAll(new EntitySelectorParser(new StringReader(target), true).m_121377_().m_121166_(source));
        } catch (Exception ignored) {
            runCommand(level, pos, "execute as " + target + " run addwaypointxaero @s "
                    + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_()
                    + " " + quoteCommandArg(defaultName) + " " + quoteCommandArg(defaultName) + " 6 2 true");
            return;
        }
        // One command per player so each sees the name in their own client language.
        for (ServerPlayer player : players) {
            String name = translate(translationKey, player.getLanguage(), defaultName);
            runCommand(level, pos, "execute as " + player.m_36316_().getName() + " run addwaypointxaero @s "
                    + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_()
                    + " " + quoteCommandArg(name) + " " + quoteCommandArg(name) + " 6 2 true");
        }
    }

    private static String translate(String translationKey, String language, String defaultName) {
        if (translationKey == null || translationKey.isBlank()) return defaultName;
        // A null language uses "en_us". A missing or unreadable file caches an empty map, so the
        // file is not read again and defaultName is used.
        Map<String, String> translations = LANG_CACHE.computeIfAbsent(language == null ? "en_us" : language, WaypointHelper::loadLanguage);
        String value = translations.get(translationKey);
        return value == null || value.isBlank() ? defaultName : value;
    }

    private static Map<String, String> loadLanguage(String language) {
        String resource = "/assets/dyairdrop/lang/" + language + ".json";
        try (InputStream stream = WaypointHelper.class.getResourceAsStream(resource)) {
            if (stream == null) return Map.of();
            JsonObject json = JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
            Map<String, String> values = new ConcurrentHashMap<>();
            for (String key : json.keySet()) {
                // Only primitive JSON values are kept; nested objects or arrays are skipped, and
                // the result is an immutable copy.
                if (json.get(key).isJsonPrimitive()) values.put(key, json.get(key).getAsString());
            }
            return Map.copyOf(values);
        } catch (Exception ignored) {
            return Map.of();
        }
    }

    public static void onAirdropBlockRemoved(ServerLevel level, BlockPos pos, BlockState newState) {
        String target = "";
        BlockEntity blockEntity = level.m_7702_(pos);
        // Reads the target before the removal finishes; with no block entity it stays "", which
        // removeWaypoint widens to "@a".
        if (blockEntity != null) target = blockEntity.getPersistentData().m_128461_(NBT_TARGET);
        // Every branch removes the waypoint except a switch to AirdropOpenBlock while
        // REMOVE_WAYPOINT_ON_OPEN is false.
        if (newState.m_60795_()) {
            removeWaypoint(level, pos, target);
        } else if (newState.m_60734_() instanceof AirdropOpenBlock) {
            if (AirdropconfigConfiguration.REMOVE_WAYPOINT_ON_OPEN.get())
                removeWaypoint(level, pos, target);
        } else {
            removeWaypoint(level, pos, target);
        }
    }

    private static void runCommand(ServerLevel level, BlockPos pos, String command) {
        level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
                Vec3.m_82512_(pos), Vec2.f_82462_, level, 4, "",
                Component.m_237113_(""), level.m_7654_(), null).m_81324_(), command);
    }

    /**
     * Reverses quoteCommandArg only when the text starts and ends with a quote: `"a\"b"` gives
     * `a"b`. A backslash makes the next character literal, and a lone trailing backslash is
     * dropped.
     */
    private static String unquote(String value) {
        if (value.length() < 2 || value.charAt(0) != '"' || value.charAt(value.length() - 1) != '"') return value;
        StringBuilder result = new StringBuilder(value.length() - 2);
        boolean escaped = false;
        for (int i = 1; i < value.length() - 1; i++) {
            char character = value.charAt(i);
            if (escaped) {
                result.append(character);
                escaped = false;
            } else if (character == '\\') {
                escaped = true;
            } else {
                result.append(character);
            }
        }
        return result.toString();
    }
}
