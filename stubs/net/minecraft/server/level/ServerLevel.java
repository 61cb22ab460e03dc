// Stand-in for Minecraft, not the real game.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Blocks, entities and sound names live in plain collections; setBlock ignores its flags and
 * always returns true, and getBlockEntity always gives null, unlike Minecraft.
 */
public class ServerLevel {
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    private final Random random = new Random();

    public boolean isClientSide() { return false; }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public boolean setBlock(BlockPos pos, BlockState state, int flags) { blocks.put(pos.immutable(), state); return true; }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    public Object getBlockEntity(BlockPos pos) { return null; }
    public Random getRandom() { return random; }
    public void playSound(Player player, BlockPos pos, String sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
    public RegistryAccess registryAccess() { return new RegistryAccess(); }
}
