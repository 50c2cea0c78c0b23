/*
 * Checks what a custom tooltip draws by reading the bound textures, Tessellator batches, triangle
 * fans, font text and AppleCore box that each hover records. Each test starts a fresh client, sets
 * entries through script calls, then hovers. The cases cover item versus mod entries, unregistered
 * items, the setLGBT border, reload, the server, and where text lands.
 */
package com.jalsanex.tooltipper.client.event;

import static host.ExampleHost.font;
import static host.ExampleHost.hover;
import static host.ExampleHost.item;
import static host.ExampleHost.script;
import static host.ExampleHost.stack;
import static host.ExampleHost.start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalsanex.tooltipper.Tooltipper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import cpw.mods.fml.relauncher.Side;

import minetweaker.MineTweakerAPI;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import squeek.applecore.client.TooltipOverlayHandler;

class RenderCustomTooltipTest {
    private static final ResourceLocation BACKGROUND = new ResourceLocation("tooltipper:default_background.png");
    private static final List<ResourceLocation> bound = Minecraft.func_71410_x().func_110434_K().bound;
    private static final List<List<Tessellator.Vertex>> batches = Tessellator.field_78398_a.batches;

    @BeforeEach
    void startTheClient() throws Exception {
        start(Side.CLIENT, "gtnhlib", "MineTweaker3", "AppleCore", "gasstation");
    }

    @Test
    void registerWithAnItemDrawsItsTextureAndWinsOverItsMod() throws Exception {
        Item drill = item("gasstation:drill");
        script("register", "gasstation", "gasstation:mod.png");
        script("register", stack(drill), "gasstation:first.png");
        // A second register for the same item replaces the first, so only drill.png is bound.
        script("register", stack(drill), "gasstation:drill.png");

        assertTrue(hover(drill, 10, 10, "Drill"));
        // The background is bound first and the item's border second; the mod-wide mod.png is not
        // bound.
        assertEquals(Arrays.asList(BACKGROUND, new ResourceLocation("gasstation:drill.png")), bound);
        // One batch for the background box, then nine border quads, and no fans for a textured
        // border.
        assertEquals(10, batches.size());
        assertTrue(GL11.fans.isEmpty());
        // The nine border quads leave no pixel open from one outside the box to one outside.
        List<Tessellator.Vertex> box = batches.get(0);
        // x runs from the box's left edge minus 1 while below its right edge plus 1, and y the
        // same way. A point counts as covered when it falls in a quad's half-open range, where the
        // left and top edges are inside and the right and bottom edges are outside.
        for (double x = box.get(3).x - 1; x < box.get(1).x + 1; x++) {
            for (double y = box.get(3).y - 1; y < box.get(1).y + 1; y++) {
                boolean covered = false;
                for (List<Tessellator.Vertex> quad : batches.subList(1, 10)) {
                    covered |= quad.get(3).x <= x && x < quad.get(1).x && quad.get(3).y <= y && y < quad.get(1).y;
                }
                assertTrue(covered, "pixel " + x + "," + y);
            }
        }
        // A registered item with neither an item entry nor a mod entry, and no minecraft entry
        // set, stays vanilla.
        assertFalse(hover(item("ironworks:saw"), 10, 10, "Saw"));
    }

    @Test
    void registerWithAModIdCoversItsItemsAndUnregisteredOnesCountAsMinecraft() throws Exception {
        script("register", "ironworks", "ironworks:border.png");
        script("register", "minecraft", "minecraft:border.png");
        for (Item tool : new Item[]{item("ironworks:saw"), item("ironworks:anvil")}) {
            assertTrue(hover(tool, 10, 10, "Tool"));
            assertEquals(new ResourceLocation("ironworks:border.png"), bound.get(1));
        }
        // The unregistered item has no name in the registry and takes the minecraft entry.
        assertTrue(hover(new Item(), 10, 10, "Stone"));
        assertEquals(new ResourceLocation("minecraft:border.png"), bound.get(1));
    }

    @Test
    void setLGBTDrawsTheColouredBorderWithNoBorderTexture() throws Exception {
        Item pump = item("gasstation:pump");
        script("setLGBT", stack(pump));
        script("setLGBT", "ironworks");
        for (Item lgbt : new Item[]{pump, item("ironworks:saw")}) {
            assertTrue(hover(lgbt, 10, 10, "Tool"));
            // Only the background is bound. Batch 4 is the one checked: each of its vertices
            // carries a colour and no UV, and four triangle fans are drawn besides.
            assertEquals(Collections.singletonList(BACKGROUND), bound);
            assertEquals(5, batches.size());
            for (Tessellator.Vertex vertex : batches.get(4)) {
                assertTrue(Double.isNaN(vertex.u));
                assertNotNull(vertex.colour);
            }
            assertEquals(4, GL11.fans.size());
        }
    }

    @Test
    void aReloadRemovesTheEntriesAndTheServerChangesNothing() throws Exception {
        Item pump = item("gasstation:pump");
        script("register", stack(pump), "gasstation:pump.png");
        script("setLGBT", "gasstation");
        // Undoes both applied actions, newest first, which empties the map, so the pump is vanilla
        // again.
        MineTweakerAPI.reload();
        assertTrue(Tooltipper.customTooltips.isEmpty());
        assertFalse(hover(pump, 10, 10, "Pump"));

        start(Side.SERVER, "MineTweaker3", "gasstation");
        // MineTweaker3 is loaded, so the call also runs on the server, yet it adds no entry.
        script("setLGBT", "gasstation");
        assertTrue(Tooltipper.customTooltips.isEmpty());
        // Put straight into the map rather than through an action, so reload has nothing to undo
        // for it.
        Tooltipper.customTooltips.put("gasstation", "LGBTQ+");
        MineTweakerAPI.reload();
        assertEquals("LGBTQ+", Tooltipper.customTooltips.get("gasstation"));
    }

    @Test
    void theBoxStaysOnTheScreenAndEachLineStepsDown() throws Exception {
        // The screen is 854x480 at GUI scale 2, so 427x240; a character is 6 wide.
        script("setLGBT", "minecraft");
        hover(new Item(), 400, 230, "Title", "Line two", "Line three");
        assertEquals(Arrays.asList("Title @ 327,188", "Line two @ 327,200", "Line three @ 327,210"), font.drawn);

        char[] wide = new char[72];
        Arrays.fill(wide, 'w');
        // 72 characters at 6 each are 432 wide, more than the 427 screen, so the text is expected
        // at 0,0 on both axes even though the mouse is at y 5.
        hover(new Item(), 0, 5, new String(wide));
        assertEquals(Collections.singletonList(new String(wide) + " @ 0,0"), font.drawn);
    }

    @Test
    void appleCoreGetsTheBoxOnlyWhenLoaded() throws Exception {
        script("setLGBT", "minecraft");
        hover(new Item(), 400, 230, "Title", "Line two", "Line three");
        // The width of 60 is the widest line, "Line three", at 10 characters of 6 each.
        assertEquals(Arrays.asList(414, 220, 60, 30), Arrays.asList(TooltipOverlayHandler.toolTipX, TooltipOverlayHandler.toolTipY,
                TooltipOverlayHandler.toolTipW, TooltipOverlayHandler.toolTipH));

        start(Side.CLIENT, "gtnhlib", "MineTweaker3", "gasstation");
        script("setLGBT", "minecraft");
        hover(new Item(), 100, 100, "Title");
        // Without AppleCore the static fields keep 414 from the first hover, even though this
        // hover is at 100,100.
        assertEquals(414, TooltipOverlayHandler.toolTipX);
    }
}
