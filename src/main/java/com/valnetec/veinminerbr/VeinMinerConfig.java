/*
 * Defines the mod's server-wide settings as one Forge config spec, built once in the static
 * initializer. Every key sits under a single "VeinMiner Settings" section. The handler reads the
 * values during mining and the command handlers set them and save SPEC.
 */
package com.valnetec.veinminerbr;

import net.minecraftforge.common.ForgeConfigSpec;

public class VeinMinerConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    /**
     * Assigned only in the static block, after all values are defined.
     */
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.IntValue MAX_BLOCKS;
    public static final ForgeConfigSpec.BooleanValue APPLY_ENCHANTS;
    public static final ForgeConfigSpec.BooleanValue CLUMP_XP;
    public static final ForgeConfigSpec.DoubleValue EXHAUSTION;
    public static final ForgeConfigSpec.BooleanValue ENABLE_HUNGER;
    public static final ForgeConfigSpec.BooleanValue TELEPORT_DROPS;
    public static final ForgeConfigSpec.BooleanValue TOOL_PROTECTION;

    static {
        // push opens the section every following key is nested in; pop must close it before build.
        BUILDER.push("VeinMiner Settings");

        // Default 64, allowed 1 to 1024; Forge replaces an out-of-range value read from the file.
        MAX_BLOCKS = BUILDER
                .comment("Max blocks to break at once")
                .defineInRange("maxBlocks", 64, 1, 1024);

        APPLY_ENCHANTS = BUILDER
                .comment("Apply Fortune/Silk Touch to drops")
                .define("applyEnchantments", true);

        CLUMP_XP = BUILDER
                .comment("Clump XP into a single orb to reduce lag")
                .define("clumpXp", true);

        // Food exhaustion added per broken block; e.g. 0.025 × 64 blocks = 1.6 exhaustion for a
        // full vein.
        EXHAUSTION = BUILDER
                .comment("Hunger exhausted per block broken")
                .defineInRange("exhaustionPerBlock", 0.025, 0.0, 1.0);
                
        ENABLE_HUNGER = BUILDER
                .comment("Enable hunger cost when mining")
                .define("enableHunger", true);

        TELEPORT_DROPS = BUILDER
                .comment("Teleport all drops to the player/first block")
                .define("teleportDrops", true);
                
        TOOL_PROTECTION = BUILDER
                .comment("Enable tool durability protection (Master Switch)")
                .define("enableToolProtection", true);

        BUILDER.pop();
        // Building after every define call fixes the spec; the value fields read from the config
        // the spec loads.
        SPEC = BUILDER.build();
    }
}
