// Stand-in for Minecraft, not the real game.
package net.minecraft.world.food;

public class FoodData {
    public int foodLevel = 20;
    public float exhaustion;

    public int getFoodLevel() { return foodLevel; }
}
