/*
 * Replaces a hovered item's tooltip drawing with a textured or animated coloured frame when a
 * customisation is registered for that item or its mod. The constructor subscribes the instance to
 * the Forge event bus. On each tooltip event, renderTooltip looks up Tooltipper.customTooltips
 * first by Item, then by the mod id from getModId, and if it finds a resource it installs an
 * alternative renderer. That renderer measures the lines, places the box beside the cursor and
 * keeps it on screen, passes the bounds to TooltipHelper for AppleCore and for drawing, then
 * writes the text.
 */
package com.jalsanex.tooltipper.client.event;

import com.jalsanex.tooltipper.Tooltipper;
import com.jalsanex.tooltipper.util.TooltipHelper;
import com.gtnewhorizon.gtnhlib.client.event.RenderTooltipEvent;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.registry.GameData;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;

public class RenderCustomTooltip {
    public RenderCustomTooltip() {
        MinecraftForge.EVENT_BUS.register(this);
    }
    /**
     * Splits the item's registry name at colons and returns the first part, so an item registered
     * as "foo:bar" yields "foo"; a null item or a null registry name falls back to "minecraft".
     */
    public static String getModId(Item item) {
        if (item != null) {
            String uniqueName = GameData.getItemRegistry().func_148750_c(item);
            if (uniqueName != null) {
                String[] parts = uniqueName.split(":");
                if (parts.length > 0) {
                    return parts[0];
                }
            }
        }
        return "minecraft";
    }
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void renderTooltip(RenderTooltipEvent event) {
        // The item's own entry wins over its mod's. With neither, the tooltip stays vanilla.
        Item item = event.itemStack.func_77973_b();
        String resource = Tooltipper.customTooltips.containsKey(item) ? Tooltipper.customTooltips.get(item) : Tooltipper.customTooltips.get(getModId(item));
        if (resource == null) {
            return;
        }
        // "LGBTQ+" draws the coloured border. Any other resource names the border's texture.
        boolean isColoredBorder = resource.equals("LGBTQ+");
        // The event fields are read each time the renderer runs.
        event.alternativeRenderer = lines -> {
            int mouseX = event.x;
            int mouseY = event.y;
            FontRenderer font = event.font;
            int mcWidth = Minecraft.func_71410_x().field_71443_c;
            int mcHeight = Minecraft.func_71410_x().field_71440_d;

            // The widest line, in font pixels, sets the box width; an empty list leaves it 0.
            int width = 0;
            for(String s : lines) {
                int lineWidth = font.func_78256_a(s);
                if (lineWidth > width) {
                    width = lineWidth;
                }
            }
            int x = mouseX + 12;
            int y = mouseY - 12;
            // Height starts at one 8-pixel line; each further line adds 10, plus 2 once for the
            // gap after the first line, so three lines give 8 + 2 + 2*10 = 30.
            int height = 8;
            if (lines.size() > 1) {
                height += 2 + (lines.size() - 1) * 10;
            }
            // Past the right edge the box flips to the cursor's left: x goes from mouseX + 12 to
            // mouseX - 16 - width.
            if (x + width > mcWidth) {
                x -= 28 + width;
            }
            // Keeps 6 pixels of room below the box by pinning y above the bottom edge.
            if (y + height + 6 > mcHeight) {
                y = mcHeight - height - 6;
            }

            // These bounds are taken before the scaled-screen adjustments below, so AppleCore sees
            // the position as it stands at this point.
            TooltipHelper.setAppleCoreTooltipBounds(width, x, y, height);
            TooltipHelper.z = 300;
            // The second pass tests against the GUI-scaled screen size rather than the raw display
            // size used above.
            ScaledResolution scaledResolution = new ScaledResolution(Minecraft.func_71410_x(), Minecraft.func_71410_x().field_71443_c, Minecraft.func_71410_x().field_71440_d);
            // Размеры экрана
            int screenWidth = scaledResolution.func_78326_a();
            int screenHeight = scaledResolution.func_78328_b();

            // Проверки выхода за границы экрана
            if (x + width > screenWidth) {
                x -= width + 25;  // Двигаем тултип влево на ширину с учетом увеличения
            }
            if (y + height > screenHeight) {
                y -= height;  // Двигаем тултип вверх, чтобы поместился на экране
            }
            if (x < 0) {
                x = 0;  // Тултип не может находиться за левой границей экрана
            }
            if (y < 0) {
                y = 0;  // Тултип не может находиться за верхней границей экрана
            }

            //drawBox
            TooltipHelper.drawTooltip(x - 2, y - 2, width + 4, height + 4, isColoredBorder ? null : new ResourceLocation(resource), null, isColoredBorder);
            // Text starts at the final x and y, inside a frame drawn 2 pixels out on every side
            // with the default background; after the first line y steps 12, then 10 per line,
            // matching the height sum above.
            for(int i = 0; i < lines.size(); i++) {
                String s = lines.get(i);
                font.func_78261_a(s, x, y, -1);
                if (i == 0) {
                    y += 2;
                }
                y += 10;
            }
        };
    }

}
