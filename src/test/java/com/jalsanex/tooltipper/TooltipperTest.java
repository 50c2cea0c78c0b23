/*
 * Checks which parts start for each side and set of loaded mods: the proxy class, whether a
 * tooltip listener exists, and whether the script class is reachable.
 */
package com.jalsanex.tooltipper;

import static host.ExampleHost.hover;
import static host.ExampleHost.script;
import static host.ExampleHost.start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import cpw.mods.fml.relauncher.Side;

import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;

class TooltipperTest {

    @Test
    void theClientWithGTNHLibRendersTooltipsThatAScriptChose() throws Exception {
        start(Side.CLIENT, "gtnhlib", "MineTweaker3", "gasstation");
        assertEquals(ClientProxy.class, Tooltipper.proxy.getClass());
        script("setLGBT", "minecraft");
        // True only because a listener set a renderer; the new item has no registered name and
        // falls under the minecraft entry.
        assertTrue(hover(new Item(), 10, 10, "Stone"));
    }

    @Test
    void eachOptionalPartStartsOnlyWithItsMod() throws Exception {
        start(Side.CLIENT, "MineTweaker3", "gasstation");
        script("setLGBT", "minecraft");
        // Without gtnhlib nothing joins the bus, so a script entry alone leaves the tooltip
        // vanilla.
        assertTrue(MinecraftForge.EVENT_BUS.listeners.isEmpty());
        assertFalse(hover(new Item(), 10, 10, "Stone"));

        start(Side.CLIENT, "gtnhlib", "gasstation");
        // start cleared the script classes, and init skips registering them again without
        // MineTweaker3.
        assertThrows(ClassNotFoundException.class, () -> script("setLGBT", "minecraft"));
    }

    @Test
    void theServerGetsTheCommonProxy() throws Exception {
        start(Side.SERVER, "gtnhlib", "MineTweaker3", "gasstation");
        assertEquals(CommonProxy.class, Tooltipper.proxy.getClass());
        assertTrue(MinecraftForge.EVENT_BUS.listeners.isEmpty());
    }
}
