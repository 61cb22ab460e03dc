// Stand-in for Minecraft, not the real game.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;

/**
 * Parameters are keyed by plain strings, and the level is ignored.
 */
public class LootParams {
    public static class Builder {
        public final Map<String, Object> params = new HashMap<>();

        public Builder(ServerLevel level) {}
        public Builder withParameter(String param, Object value) { params.put(param, value); return this; }
        public Builder withOptionalParameter(String param, Object value) { return value == null ? this : withParameter(param, value); }
    }
}
