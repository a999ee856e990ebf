// Stand-in for Minecraft 1.20.1's EntitySelector: finds the entities or players a parsed selector names.
package net.minecraft.commands.arguments.selector;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class EntitySelector {
    public static final SimpleCommandExceptionType NO_ENTITY = new SimpleCommandExceptionType(new LiteralMessage("No entity was found"));
    public static final SimpleCommandExceptionType TOO_MANY = new SimpleCommandExceptionType(
            new LiteralMessage("Only one entity is allowed, but the provided selector allows more than one"));
    public static final SimpleCommandExceptionType ONLY_PLAYERS = new SimpleCommandExceptionType(
            new LiteralMessage("Only players may be affected by this command, but the provided selector includes entities"));

    enum Kind {
        NAMED, SELF, ALL_PLAYERS, NEAREST_PLAYER, RANDOM_PLAYER, ALL_ENTITIES
    }

    private final Kind kind;
    private final String playerName;
    private final boolean playersOnly;
    private final Predicate<Entity> filter;
    private final Double maxDistance, minDistance;
    private final int limit;

    EntitySelector(Kind kind, String playerName, boolean playersOnly, Predicate<Entity> filter, Double maxDistance, int limit,
            Double minDistance) {
        this.kind = kind;
        this.playerName = playerName;
        this.playersOnly = playersOnly;
        this.filter = filter;
        this.maxDistance = maxDistance;
        this.minDistance = minDistance;
        this.limit = limit;
    }

    public int getMaxResults() {
        return limit;
    }

    public boolean includesEntities() {
        return !playersOnly;
    }

    public List<? extends Entity> m_121160_(CommandSourceStack source) {
        Vec3 origin = source.m_81371_();
        List<Entity> candidates = new ArrayList<>();
        switch (kind) {
            case NAMED -> {
                ServerPlayer player = source.m_81377_().m_6846_().m_11255_(playerName);
                if (player != null)
                    candidates.add(player);
                return candidates;
            }
            case SELF -> {
                if (source.m_81373_() != null)
                    candidates.add(source.m_81373_());
            }
            case ALL_ENTITIES -> {
                for (ServerLevel level : source.m_81377_().m_129785_())
                    candidates.addAll(level.entities());
                if (maxDistance != null || minDistance != null)
                    candidates.removeIf(e -> e.m_9236_() != source.m_81372_());
            }
            // Players are gathered from every level even when a distance is set; Minecraft keeps a
            // selector that has a distance to the source's level.
            default -> candidates.addAll(source.m_81377_().m_6846_().m_11314_());
        }
        candidates.removeIf(e -> e.m_146910_() || !filter.test(e)
                || maxDistance != null && e.m_20275_(origin.f_82479_, origin.f_82480_, origin.f_82481_) > maxDistance * maxDistance
                || minDistance != null && e.m_20275_(origin.f_82479_, origin.f_82480_, origin.f_82481_) < minDistance * minDistance);
        // Minecraft leaves @e in arbitrary order unless a sort option is given, so under a limit
        // it does not keep the nearest entities as this stub does.
        if (kind == Kind.NEAREST_PLAYER || kind == Kind.ALL_ENTITIES && limit != Integer.MAX_VALUE)
            candidates.sort(Comparator.comparingDouble(e -> e.m_20275_(origin.f_82479_, origin.f_82480_, origin.f_82481_)));
        if (kind == Kind.RANDOM_PLAYER)
            java.util.Collections.shuffle(candidates);
        return candidates.size() > limit ? candidates.subList(0, limit) : candidates;
    }

    public List<ServerPlayer> m_121166_(CommandSourceStack source) {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity entity : m_121160_(source))
            if (entity instanceof ServerPlayer player)
                players.add(player);
        return players;
    }

    public Entity m_121139_(CommandSourceStack source) throws CommandSyntaxException {
        List<? extends Entity> found = m_121160_(source);
        if (found.isEmpty())
            throw NO_ENTITY.create();
        if (found.size() > 1)
            throw TOO_MANY.create();
        return found.get(0);
    }
}
