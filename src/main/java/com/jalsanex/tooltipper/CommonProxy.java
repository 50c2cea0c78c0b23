package com.jalsanex.tooltipper;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;

/**
 * The server side's proxy. It has nothing to do; ClientProxy adds the client's part.
 */
public class CommonProxy {

    public void init(FMLInitializationEvent event) {}

    public void postInit(FMLPostInitializationEvent event) {}

}
