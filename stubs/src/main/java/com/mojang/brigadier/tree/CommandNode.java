// Stand-in for Brigadier's CommandNode: only what is used here.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class CommandNode<S> {
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private final Predicate<S> requirement;
    private Command<S> command;

    protected CommandNode(Command<S> command, Predicate<S> requirement) {
        this.command = command;
        this.requirement = requirement;
    }

    public abstract String getName();

    public abstract void parse(StringReader reader, CommandContextBuilder<S> context) throws CommandSyntaxException;

    public Command<S> getCommand() { return command; }
    public Collection<CommandNode<S>> getChildren() { return children.values(); }
    public CommandNode<S> getChild(String name) { return children.get(name); }
    public boolean canUse(S source) { return requirement.test(source); }

    /**
     * Brigadier rejects a RootCommandNode child with an exception; this stub doesn't check.
     */
    public void addChild(CommandNode<S> node) {
        CommandNode<S> existing = children.get(node.getName());
        if (existing == null) {
            children.put(node.getName(), node);
            return;
        }
        if (node.command != null) existing.command = node.command;
        for (CommandNode<S> grandchild : node.getChildren()) existing.addChild(grandchild);
    }

    public Collection<CommandNode<S>> getRelevantNodes(StringReader input) {
        String text = input.getRemaining();
        int space = text.indexOf(' ');
        List<CommandNode<S>> nodes = new ArrayList<>();
        // Brigadier returns only the matching literal, or else only the argument children; here
        // both come back together.
        if (children.get(space < 0 ? text : text.substring(0, space)) instanceof LiteralCommandNode<S> literal) nodes.add(literal);
        for (CommandNode<S> child : children.values()) if (child instanceof ArgumentCommandNode) nodes.add(child);
        return nodes;
    }
}
