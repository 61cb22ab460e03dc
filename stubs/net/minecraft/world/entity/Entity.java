// Stand-in for Minecraft, not the real game.
package net.minecraft.world.entity;

public class Entity {
    public final double x, y, z;

    public Entity(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
}
