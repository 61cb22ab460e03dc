// Stand-in for Minecraft, not the real game.
package net.minecraft;

public enum ChatFormatting { GOLD, RED, GREEN, BOLD }
