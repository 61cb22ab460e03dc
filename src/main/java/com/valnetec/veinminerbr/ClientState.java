/*
 * Keeps the selected language, protection mode, block limit and five feature switches in mutable
 * static fields, starting from defaults that match the config defaults and the handler's
 * fallbacks.
 */
package com.valnetec.veinminerbr;

/**
 * Client-side state cache.
 */
public class ClientState {
    public static String currentLang = "en_us";
    public static VeinMinerHandler.ProtectionMode currentMode = VeinMinerHandler.ProtectionMode.CONTINUE;
    
    /**
     * Matches the maxBlocks default of 64.
     */
    public static int currentLimit = 64; 
    
    public static boolean enchantsEnabled = true;
    public static boolean xpClumpEnabled = true;
    public static boolean hungerEnabled = true;
    public static boolean teleportEnabled = true;
    public static boolean protectionMasterEnabled = true;
}
