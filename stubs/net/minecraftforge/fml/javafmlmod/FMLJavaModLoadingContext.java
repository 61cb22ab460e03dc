// Stand-in for Forge, not the real game.
package net.minecraftforge.fml.javafmlmod;

public class FMLJavaModLoadingContext {}
