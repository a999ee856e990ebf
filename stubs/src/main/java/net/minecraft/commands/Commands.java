// Stand-in for Minecraft 1.20.1's Commands: the server's dispatcher with the vanilla commands the mods run
// (execute as <targets> run <command>, summon <entity> <x> <y> <z>).
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;

public class Commands {
    private static final SimpleCommandExceptionType SUMMON_FAILED = new SimpleCommandExceptionType(new LiteralMessage("Unable to summon entity"));
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public Commands() {
        // Only "as <targets> run <command>" exists; the game's execute forks per target and allows
        // further subcommands before run.
        dispatcher.register(m_82127_("execute").requires(s -> s.m_6761_(2)).then(m_82127_("as")
                .then(m_82129_("targets", EntityArgument.m_91460_()).then(m_82127_("run")
                        .then(m_82129_("command", StringArgumentType.greedyString()).executes(context -> {
                            int result = 0;
                            String command = StringArgumentType.getString(context, "command");
                            for (Entity entity : EntityArgument.m_91461_(context, "targets"))
                                result += dispatcher.execute(command, context.getSource().m_81329_(entity));
                            return result;
                        }))))));
        // Coordinates must be plain numbers here; the game takes an optional, relative-capable
        // position and optional NBT.
        dispatcher.register(m_82127_("summon").requires(s -> s.m_6761_(2)).then(m_82129_("entity", new IdArgument())
                .then(m_82129_("x", DoubleArgumentType.doubleArg()).then(m_82129_("y", DoubleArgumentType.doubleArg())
                        .then(m_82129_("z", DoubleArgumentType.doubleArg()).executes(context -> {
                            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(context.getArgument("entity", ResourceLocation.class));
                            Entity entity = type == null ? null : type.m_20615_(context.getSource().m_81372_());
                            if (entity == null)
                                throw SUMMON_FAILED.create();
                            entity.m_7678_(DoubleArgumentType.getDouble(context, "x"), DoubleArgumentType.getDouble(context, "y"),
                                    DoubleArgumentType.getDouble(context, "z"), entity.m_146908_(), entity.m_146909_());
                            // The game also rejects positions outside spawnable bounds and runs a
                            // mob's initial spawn setup; neither happens here.
                            if (!context.getSource().m_81372_().m_7967_(entity))
                                throw SUMMON_FAILED.create();
                            context.getSource().m_288197_(() -> Component.m_237113_("Summoned new " + entity.m_7755_().getString()), true);
                            return 1;
                        }))))));
    }

    /** A resource location read up to the next space. */
    private static class IdArgument implements ArgumentType<ResourceLocation> {
        @Override
        public ResourceLocation parse(StringReader reader) throws CommandSyntaxException {
            int start = reader.getCursor();
            while (reader.canRead() && reader.peek() != ' ')
                reader.skip();
            ResourceLocation id = ResourceLocation.m_135820_(reader.getString().substring(start, reader.getCursor()));
            if (id == null) {
                reader.setCursor(start);
                throw new SimpleCommandExceptionType(new LiteralMessage("Invalid ID")).createWithContext(reader);
            }
            return id;
        }
    }

    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public CommandDispatcher<CommandSourceStack> m_82094_() {
        return dispatcher;
    }

    /** Runs a command (a leading slash is dropped); a syntax or run error is told to the source as a failure. */
    public int m_230957_(CommandSourceStack source, String command) {
        String input = command.startsWith("/") ? command.substring(1) : command;
        try {
            return dispatcher.execute(input, source);
        } catch (CommandSyntaxException e) {
            // Only the message is told; the game adds the failing input, marked at the error.
            source.m_81352_(Component.m_237113_(e.getMessage()));
        } catch (RuntimeException e) {
            source.m_81352_(Component.m_237113_("An unexpected error occurred trying to execute that command: " + e));
        }
        return 0;
    }
}
