/*
 * Mod entry point that registers the common VeinMinerConfig spec when constructed, so the config
 * values read by the screen are available once loaded.
 */
package com.valnetec.veinminerbr;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.jetbrains.annotations.NotNull;

@Mod("veinminerbr")
public class veinminerbr {
    public veinminerbr(@NotNull final FMLJavaModLoadingContext context) {
        // REGISTRAR CONFIGURAÇÃO
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, VeinMinerConfig.SPEC);
    }
}
