// Stand-in for Minecraft 1.20.1's EntitySelectorParser: @s @a @p @r @e with type, distance, name, tag and limit
// options, or a player name.
package net.minecraft.commands.arguments.selector;

import java.util.function.Predicate;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class EntitySelectorParser {
    private static final SimpleCommandExceptionType INVALID_NAME = new SimpleCommandExceptionType(new LiteralMessage("Invalid name or UUID"));
    private static final DynamicCommandExceptionType UNKNOWN_SELECTOR = new DynamicCommandExceptionType(
            type -> new LiteralMessage("Unknown selector type '" + type + "'"));
    private static final DynamicCommandExceptionType UNKNOWN_OPTION = new DynamicCommandExceptionType(
            option -> new LiteralMessage("Unknown option '" + option + "'"));
    private static final SimpleCommandExceptionType NOT_ALLOWED = new SimpleCommandExceptionType(new LiteralMessage("Selector not allowed"));

    private final StringReader reader;
    private final boolean allowSelectors;

    public EntitySelectorParser(StringReader reader, boolean allowSelectors) {
        this.reader = reader;
        this.allowSelectors = allowSelectors;
    }

    public EntitySelector m_121377_() throws CommandSyntaxException {
        int start = reader.getCursor();
        if (!reader.canRead() || reader.peek() != '@') {
            String name = reader.readUnquotedString();
            // A UUID is too long to pass this check and is rejected, while Minecraft accepts a
            // UUID in place of a player name.
            if (name.isEmpty() || name.length() > 16) {
                reader.setCursor(start);
                throw INVALID_NAME.createWithContext(reader);
            }
            return new EntitySelector(EntitySelector.Kind.NAMED, name, true, e -> true, null, 1, null);
        }
        if (!allowSelectors)
            throw NOT_ALLOWED.createWithContext(reader);
        reader.skip();
        char c = reader.canRead() ? reader.read() : ' ';
        EntitySelector.Kind kind = switch (c) {
            case 's' -> EntitySelector.Kind.SELF;
            case 'a' -> EntitySelector.Kind.ALL_PLAYERS;
            case 'p' -> EntitySelector.Kind.NEAREST_PLAYER;
            case 'r' -> EntitySelector.Kind.RANDOM_PLAYER;
            case 'e' -> EntitySelector.Kind.ALL_ENTITIES;
            default -> {
                reader.setCursor(start);
                throw UNKNOWN_SELECTOR.createWithContext(reader, "@" + c);
            }
        };
        Predicate<Entity> filter = e -> true;
        Double maxDistance = null;
        Double minDistance = null;
        int limit = kind == EntitySelector.Kind.NEAREST_PLAYER || kind == EntitySelector.Kind.RANDOM_PLAYER
                || kind == EntitySelector.Kind.SELF ? 1 : Integer.MAX_VALUE;
        if (reader.canRead() && reader.peek() == '[') {
            reader.skip();
            while (reader.canRead() && reader.peek() != ']') {
                reader.skipWhitespace();
                int optionStart = reader.getCursor();
                String option = reader.readUnquotedString();
                reader.skipWhitespace();
                reader.expect('=');
                reader.skipWhitespace();
                boolean negated = reader.canRead() && reader.peek() == '!';
                if (negated)
                    reader.skip();
                switch (option) {
                    case "type" -> {
                        String id = readToken();
                        ResourceLocation type = new ResourceLocation(id);
                        Predicate<Entity> test = e -> type.toString().equals(String.valueOf(e.m_6095_()));
                        filter = filter.and(negated ? test.negate() : test);
                    }
                    case "distance" -> {
                        String range = readToken();
                        int dots = range.indexOf("..");
                        if (dots < 0 || dots + 2 < range.length())
                            maxDistance = Double.parseDouble(dots < 0 ? range : range.substring(dots + 2));
                        if (dots != 0)
                            minDistance = Double.parseDouble(dots < 0 ? range : range.substring(0, dots));
                    }
                    case "name" -> {
                        String name = reader.readString();
                        Predicate<Entity> test = e -> e.m_7755_().getString().equals(name);
                        filter = filter.and(negated ? test.negate() : test);
                    }
                    case "tag" -> {
                        String tag = reader.readUnquotedString();
                        Predicate<Entity> test = e -> e.m_19880_().contains(tag);
                        filter = filter.and(negated ? test.negate() : test);
                    }
                    // Any int is taken here, unlike Minecraft, which rejects a limit below 1.
                    case "limit" -> limit = reader.readInt();
                    // Minecraft's other options, such as sort, x, scores or level, land here and
                    // fail as unknown.
                    default -> {
                        reader.setCursor(optionStart);
                        throw UNKNOWN_OPTION.createWithContext(reader, option);
                    }
                }
                reader.skipWhitespace();
                if (reader.canRead() && reader.peek() == ',')
                    reader.skip();
            }
            reader.expect(']');
        }
        // An @e keeps counting as including non-player entities even with type=player, while
        // Minecraft treats that selector as players only, so m_91466_ rejects @e[type=player] here
        // alone.
        return new EntitySelector(kind, null, kind != EntitySelector.Kind.ALL_ENTITIES, filter, maxDistance, limit, minDistance);
    }

    private String readToken() {
        int start = reader.getCursor();
        while (reader.canRead() && reader.peek() != ',' && reader.peek() != ']' && reader.peek() != ' ')
            reader.skip();
        return reader.getString().substring(start, reader.getCursor());
    }
}
