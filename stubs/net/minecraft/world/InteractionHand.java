// Stand-in for Minecraft, not the real game.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND }
