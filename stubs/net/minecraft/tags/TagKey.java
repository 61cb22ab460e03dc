// Stand-in for Minecraft, not the real game.
package net.minecraft.tags;

public record TagKey<T>(String location) {}
