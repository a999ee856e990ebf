// Stand-in for Minecraft 1.20.1's EntityArgument: a selector argument and its typed getters.
package net.minecraft.commands.arguments;

import java.util.Collection;
import java.util.List;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.commands.arguments.selector.EntitySelectorParser;
import net.minecraft.world.entity.Entity;

public class EntityArgument implements ArgumentType<EntitySelector> {
    private final boolean single;
    private final boolean playersOnly;

    private EntityArgument(boolean single, boolean playersOnly) {
        this.single = single;
        this.playersOnly = playersOnly;
    }

    public static EntityArgument m_91460_() {
        return new EntityArgument(false, false);
    }

    public static EntityArgument m_91466_() {
        return new EntityArgument(true, true);
    }

    @Override
    public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        EntitySelector selector = new EntitySelectorParser(reader, true).m_121377_();
        if (single && selector.getMaxResults() > 1) {
            reader.setCursor(start);
            // When m_91466_ is given a selector that can match more than one player, this stub
            // still throws the entity message; Minecraft says that only one player is allowed.
            throw EntitySelector.TOO_MANY.createWithContext(reader);
        }
        if (playersOnly && selector.includesEntities()) {
            reader.setCursor(start);
            throw EntitySelector.ONLY_PLAYERS.createWithContext(reader);
        }
        return selector;
    }

    public static Entity m_91452_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        return context.getArgument(name, EntitySelector.class).m_121139_(context.getSource());
    }

    public static Collection<? extends Entity> m_91461_(CommandContext<CommandSourceStack> context, String name)
            throws CommandSyntaxException {
        List<? extends Entity> found = context.getArgument(name, EntitySelector.class).m_121160_(context.getSource());
        if (found.isEmpty())
            throw EntitySelector.NO_ENTITY.create();
        return found;
    }
}
