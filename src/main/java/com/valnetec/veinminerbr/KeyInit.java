package com.valnetec.veinminerbr;

import org.lwjgl.glfw.GLFW;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyInit {
    public static final KeyMapping CONFIG_KEY = new KeyMapping(
            "Config",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_V,
            "VeinMinerBR"
    );
}
