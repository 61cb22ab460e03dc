// Stand-in for Forge, not the real game.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Event;

/**
 * BreakEvent extends Event directly here; in Forge it inherits level, position and state from
 * BlockEvent.
 */
public class BlockEvent {
    public static class BreakEvent extends Event {
        private final ServerLevel level;
        private final BlockPos pos;
        private final BlockState state;
        private final Player player;

        public BreakEvent(ServerLevel level, BlockPos pos, BlockState state, Player player) { this.level = level; this.pos = pos; this.state = state; this.player = player; }
        public ServerLevel getLevel() { return level; }
        public BlockPos getPos() { return pos; }
        public BlockState getState() { return state; }
        public Player getPlayer() { return player; }
    }
}
