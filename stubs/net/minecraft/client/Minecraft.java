// Stand-in for Minecraft, not the real game.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.fml.ModLoader;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;
    public Screen screen;

    public static Minecraft getInstance() { return INSTANCE; }
    /**
     * Fixed 320x240; Minecraft passes the window's scaled GUI size.
     */
    public void setScreen(Screen screen) { this.screen = screen; if (screen != null) screen.init(this, 320, 240); }
    public void pressKey(int key) { KeyMapping.click(key); ModLoader.FORGE_BUS.post(new InputEvent.Key()); }
}
