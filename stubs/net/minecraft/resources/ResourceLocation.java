// Stand-in for Minecraft, not the real game.
package net.minecraft.resources;

public record ResourceLocation(String path) {
    public String getPath() { return path; }
}
