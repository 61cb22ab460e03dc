/*
 * Declares one in-game key binding, defaulting to the V key, and registers it with the game when
 * the client's mod event bus fires key-mapping registration.
 */
package com.valnetec.veinminerbr;

import org.lwjgl.glfw.GLFW;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Limited to the mod bus, where key-mapping registration is posted, and to the physical client,
 * the only side that has key bindings.
 */
@Mod.EventBusSubscriber(modid = "veinminerbr", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class KeyInit {
    /**
     * The first string is the binding's name in the controls screen and the last is its category;
     * IN_GAME limits conflict checks to other in-game bindings.
     */
    public static final KeyMapping CONFIG_KEY = new KeyMapping(
            "Config",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_V,
            "VeinMinerBR"
    );

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) { event.register(CONFIG_KEY); }
}
