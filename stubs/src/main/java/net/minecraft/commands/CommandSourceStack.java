// Stand-in for Minecraft 1.20.1's CommandSourceStack: who runs a command, where, and at what level.
package net.minecraft.commands;

import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.LiteralMessage;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    public static final SimpleCommandExceptionType f_81286_ = new SimpleCommandExceptionType(
            new LiteralMessage("A player is required to run this command here"));

    private final CommandSource source;
    private final Vec3 position;
    private final ServerLevel level;
    private final int permission;
    private final String textName;
    private final MinecraftServer server;
    private final Entity entity;
    private final boolean silent;

    public CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permission,
            String textName, Component displayName, MinecraftServer server, Entity entity) {
        // Rotation and display name are dropped here; the game's source keeps both.
        this(source, position, level, permission, textName, server, entity, false);
    }

    private CommandSourceStack(CommandSource source, Vec3 position, ServerLevel level, int permission,
            String textName, MinecraftServer server, Entity entity, boolean silent) {
        this.source = source;
        this.position = position;
        this.level = level;
        this.permission = permission;
        this.textName = textName;
        this.server = server;
        this.entity = entity;
        this.silent = silent;
    }

    public CommandSourceStack m_81324_() {
        return new CommandSourceStack(source, position, level, permission, textName, server, entity, true);
    }

    /** Runs as another entity, from its position and rotation (execute as). */
    public CommandSourceStack m_81329_(Entity entity) {
        return new CommandSourceStack(source, position, level, permission, entity.m_7755_().getString(),
                server, entity, silent);
    }

    public boolean m_6761_(int level) {
        return permission >= level;
    }

    public Vec3 m_81371_() {
        return position;
    }

    public ServerLevel m_81372_() {
        return level;
    }

    public Level getUnsidedLevel() {
        return level;
    }

    public MinecraftServer m_81377_() {
        return server;
    }

    public Entity m_81373_() {
        return entity;
    }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player)
            return player;
        throw f_81286_.create();
    }

    /** Tells the source; when broadcast, every other operator is told too, as "[name: message]". */
    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) {
        if (!silent && source.m_6999_())
            source.m_213846_(message.get());
        // Operators get plain text here, with no check of the sendCommandFeedback rule or the
        // source's shouldInformAdmins, unlike the game's grey italic admin message.
        if (!silent && broadcastToAdmins && server != null)
            for (ServerPlayer op : server.m_6846_().m_11314_())
                if (op != source && op.m_20310_(2))
                    op.m_213846_(Component.m_237113_("[" + textName + ": " + message.get().getString() + "]"));
    }

    public void m_81352_(Component message) {
        // Sent unstyled; the game colours a failure red.
        if (!silent && source.m_7028_())
            source.m_213846_(message);
    }
}
