// Replacement for Brigadier, Minecraft's command library: parses and dispatches for real.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message); }
}
