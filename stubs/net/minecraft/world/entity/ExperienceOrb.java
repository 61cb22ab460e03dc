// Stand-in for Minecraft, not the real game.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;

/**
 * getExperienceValue only ever gives 3 or 1 here.
 */
public class ExperienceOrb extends Entity {
    public final int value;

    public ExperienceOrb(ServerLevel level, double x, double y, double z, int value) { super(x, y, z); this.value = value; }
    public static int getExperienceValue(int total) { return total >= 3 ? 3 : 1; }
}
