// Stand-in for Minecraft 1.20.1's MessageArgument: the rest of the input as one message.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;

public class MessageArgument implements ArgumentType<String> {
    public static MessageArgument m_96832_() {
        return new MessageArgument();
    }

    @Override
    public String parse(StringReader reader) {
        String text = reader.getRemaining();
        reader.setCursor(reader.getTotalLength());
        return text;
    }

    public static Component m_96835_(CommandContext<CommandSourceStack> context, String name) {
        // Selectors inside the text stay as typed here, while Minecraft replaces them with the
        // names of the entities they match.
        return Component.m_237113_(context.getArgument(name, String.class));
    }
}
