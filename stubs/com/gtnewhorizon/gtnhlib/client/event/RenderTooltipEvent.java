// Stand-in for GTNHLib's tooltip event: the hovered stack, its font and mouse position. A handler
// that sets alternativeRenderer draws the tooltip's lines in place of the vanilla tooltip.
package com.gtnewhorizon.gtnhlib.client.event;

import java.util.List;
import java.util.function.Consumer;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.item.ItemStack;

public class RenderTooltipEvent extends Event {
    public ItemStack itemStack;
    public FontRenderer font;
    public int x;
    public int y;
    public Consumer<List<String>> alternativeRenderer;

    public RenderTooltipEvent(ItemStack itemStack, FontRenderer font, int x, int y) {
        this.itemStack = itemStack;
        this.font = font;
        this.x = x;
        this.y = y;
    }
}
