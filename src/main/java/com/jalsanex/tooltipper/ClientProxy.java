/*
 * On the client, runs the common init and then, only when MixinPlugin reports GTNHLib present,
 * builds the tooltip renderer by reflection so its GTNHLib-dependent class is loaded only in that
 * case; any failure there is silently ignored.
 */
package com.jalsanex.tooltipper;

import com.jalsanex.tooltipper.mixins.MixinPlugin;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;

public class ClientProxy extends CommonProxy {

    @Override
    public void init(FMLInitializationEvent event) {
        super.init(event);
        if(MixinPlugin.isGTNHLibExist) {
            try {
                Class.forName("com.jalsanex.tooltipper.client.event.RenderCustomTooltip").getConstructor().newInstance();
            } catch (Exception ignored) {}
        }
    }

    @Override
    public void postInit(FMLPostInitializationEvent event) {
        super.postInit(event);
    }

}
