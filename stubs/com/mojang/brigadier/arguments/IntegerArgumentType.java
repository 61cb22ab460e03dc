// Replacement for Brigadier, Minecraft's command library: parses and dispatches for real.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType {
    public static ArgumentType<Integer> integer(int min, int max) {
        return word -> {
            int value;
            try { value = Integer.parseInt(word); } catch (NumberFormatException e) { throw new CommandSyntaxException("Invalid integer '" + word + "'"); }
            // Brigadier reports separate 'must not be less than' and 'more than' messages instead.
            if (value < min || value > max) throw new CommandSyntaxException("Integer must be between " + min + " and " + max + ", found " + value);
            return value;
        };
    }
    public static int getInteger(CommandContext<?> context, String name) { return (Integer) context.getArgument(name); }
}
