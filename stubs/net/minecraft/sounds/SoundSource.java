// Stand-in for Minecraft, not the real game.
package net.minecraft.sounds;

public enum SoundSource { BLOCKS, PLAYERS }
