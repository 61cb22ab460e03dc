// Stand-in for Forge, not the real game.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.ModLoader;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = ModLoader.FORGE_BUS;
}
