// Stand-in for Forge, not the real game.
package net.minecraftforge.fml;

import java.io.File;

import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Finds subscribers only among class files directly in the mod's package folder, ignoring mod id
 * and side, unlike Forge.
 */
public class ModLoader {
    public static final EventBus MOD_BUS = new EventBus(), FORGE_BUS = new EventBus();

    public static Object load(Class<?> modClass) throws Exception {
        Object mod = modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext());
        File dir = new File(new File(modClass.getProtectionDomain().getCodeSource().getLocation().toURI()), modClass.getPackageName().replace('.', '/'));
        for (String file : dir.list()) if (file.endsWith(".class")) {
            Class<?> c = Class.forName(modClass.getPackageName() + "." + file.substring(0, file.length() - 6));
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : FORGE_BUS).register(c);
        }
        MOD_BUS.post(new RegisterKeyMappingsEvent());
        return mod;
    }
}
