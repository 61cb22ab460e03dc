// Stand-in for Forge, not the real game.
package net.minecraftforge.client.settings;

public enum KeyConflictContext { IN_GAME }
