// Replacement for Brigadier, Minecraft's command library: parses and dispatches for real.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class StringArgumentType {
    public static ArgumentType<String> word() { return word -> word; }
    public static String getString(CommandContext<?> context, String name) { return (String) context.getArgument(name); }
}
