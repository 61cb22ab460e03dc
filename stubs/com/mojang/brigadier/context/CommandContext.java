// Replacement for Brigadier, Minecraft's command library: parses and dispatches for real.
package com.mojang.brigadier.context;

import java.util.HashMap;
import java.util.Map;

public class CommandContext<S> {
    private final S source;
    public final Map<String, Object> arguments = new HashMap<>();

    public CommandContext(S source) { this.source = source; }
    public S getSource() { return source; }
    /**
     * A missing argument gives null here. Brigadier throws instead.
     */
    public Object getArgument(String name) { return arguments.get(name); }
}
