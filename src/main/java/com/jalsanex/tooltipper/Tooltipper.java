/*
 * The mod's main class. Constructing it records in MixinPlugin whether GTNHLib is loaded. init
 * runs the side's proxy and then, only when MineTweaker3 is loaded, registers TooltipCustomizer so
 * scripts can reach it. customTooltips is the static map those script calls fill, and postInit
 * only forwards to the proxy.
 */
package com.jalsanex.tooltipper;

import com.jalsanex.tooltipper.integrations.crafttweaker.TooltipCustomizer;
import com.jalsanex.tooltipper.mixins.MixinPlugin;

import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;

import minetweaker.MineTweakerAPI;

@Mod(modid = Tooltipper.MODID, name = "Tooltipper", version = Tags.VERSION)
public class Tooltipper {
    public static final String MODID = "tooltipper";

    /**
     * Keys are an Item or a mod id String, values the tooltip resource that TooltipCustomizer set.
     */
    public static final Map<Object, String> customTooltips = new HashMap<>();

    /**
     * Static, and must be set before init runs, because both handlers call it with no null check.
     */
    @SidedProxy(clientSide = "com.jalsanex.tooltipper.ClientProxy", serverSide = "com.jalsanex.tooltipper.CommonProxy")
    public static CommonProxy proxy;

    public Tooltipper() {
        MixinPlugin.isGTNHLibExist = Loader.isModLoaded("gtnhlib");
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init(event);
        if (Loader.isModLoaded("MineTweaker3")) {
            MineTweakerAPI.registerClass(TooltipCustomizer.class);
        }
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit(event);
    }

    /**
     * Asks Loader on each call rather than caching the answer.
     */
    public static boolean isAppleCoreLoaded() {
        return Loader.isModLoaded("AppleCore");
    }
}
