// The example start. It does the host's part that FML, MineTweaker and GTNHLib play in the game:
// starts the mod on the client, runs a script's calls, and hovers items, printing what each
// tooltip drew.
package host;

import com.jalsanex.tooltipper.Tooltipper;
import com.gtnewhorizon.gtnhlib.client.event.RenderTooltipEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.registry.GameData;
import cpw.mods.fml.relauncher.Side;

import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.opengl.GL11;

import squeek.applecore.client.TooltipOverlayHandler;

/**
 * Static helpers that play the host for main and the tests. They all act on process-wide
 * singletons and static lists, so each run depends on start having reset them first.
 */
public class ExampleHost {
    public static final FontRenderer font = new FontRenderer();

    /** A new game on the side with the mods loaded; the mod is started as FML starts it. */
    public static void start(Side side, String... mods) throws ReflectiveOperationException {
        FMLCommonHandler.instance().side = side;
        // Replaces the set rather than adding to it, because a test may call start again with
        // fewer mods in the same process.
        Loader.loadedMods.clear();
        Collections.addAll(Loader.loadedMods, mods);
        // 854x480 at GUI scale 2 gives ScaledResolution a 427x240 screen, the size the tests'
        // positions assume.
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71443_c = 854;
        mc.field_71440_d = 480;
        mc.guiScale = 2;
        // Drops the previous game's listeners, script classes, applied actions and entries; all
        // four are static and would otherwise carry over into this game.
        MinecraftForge.EVENT_BUS.listeners.clear();
        MineTweakerAPI.classes.clear();
        MineTweakerAPI.actions.clear();
        Tooltipper.customTooltips.clear();

        // Constructed only after the loaded mods are set, because the constructor reads Loader to
        // set MixinPlugin.isGTNHLibExist.
        Tooltipper mod = new Tooltipper();
        // Fills each public @SidedProxy field with a new instance of the class named for this
        // side; proxy is static, so Field.set ignores the mod instance passed to it.
        for (Field field : Tooltipper.class.getFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                field.set(mod, Class.forName(side.isClient() ? proxy.clientSide() : proxy.serverSide()).getConstructor().newInstance());
            }
        }
        // Runs the phases in FML's order, init before postInit, calling every @Mod.EventHandler
        // whose first parameter accepts that phase's event.
        for (Object phase : new Object[]{new FMLInitializationEvent(), new FMLPostInitializationEvent()}) {
            for (Method handler : Tooltipper.class.getMethods()) {
                if (handler.isAnnotationPresent(Mod.EventHandler.class) && handler.getParameterTypes()[0].isInstance(phase)) {
                    handler.invoke(mod, phase);
                }
            }
        }
    }

    /** A new item, registered under "modid:name" as its mod would. */
    public static Item item(String name) {
        Item item = new Item();
        // The part of the name before the colon is the mod id that a String passed to register or
        // setLGBT matches, as the tests show for ironworks items.
        GameData.getItemRegistry().register(name, item);
        return item;
    }

    /** The script's item for it, such as <gasstation:pump>. */
    public static IItemStack stack(Item item) {
        return () -> new ItemStack(item);
    }

    /** A script's call, mods.tooltipper.TooltipCustomizer.method(args). */
    public static void script(String method, Object... args) throws ReflectiveOperationException {
        // Throws ClassNotFoundException when TooltipCustomizer was never registered, and
        // NoSuchMethodException when no @ZenMethod of that name takes args by their runtime types.
        MineTweakerAPI.call("mods.tooltipper.TooltipCustomizer", method, args);
    }

    /**
     * Hovers the item at the mouse position as GTNHLib does: posts the event, then runs the
     * renderer a handler set. False where none was set and the tooltip stays vanilla.
     */
    public static boolean hover(Item item, int x, int y, String... lines) {
        // Empties every recorder first, so what show and the tests read afterwards comes from this
        // hover alone.
        Tessellator.field_78398_a.batches.clear();
        GL11.fans.clear();
        Minecraft.func_71410_x().func_110434_K().bound.clear();
        font.drawn.clear();
        RenderTooltipEvent event = new RenderTooltipEvent(new ItemStack(item), font, x, y);
        // With no listener registered, as on the server or without GTNHLib in the tests, nothing
        // sets alternativeRenderer and the method returns false.
        MinecraftForge.EVENT_BUS.post(event);
        if (event.alternativeRenderer == null) {
            return false;
        }
        event.alternativeRenderer.accept(Arrays.asList(lines));
        return true;
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        start(Side.CLIENT, "gtnhlib", "MineTweaker3", "AppleCore", "gasstation");
        Item fuelCan = item("gasstation:fuel_can");
        Item pump = item("gasstation:pump");
        Item wrench = item("ironworks:wrench");
        Item hammer = item("ironworks:hammer");
        Item unregistered = new Item();

        // The last call gives minecraft an entry, which the unregistered item falls under; neither
        // the hammer nor ironworks gets an entry of its own.
        script("register", stack(fuelCan), "gasstation:textures/gui/fuel_can_tooltip.png");
        script("setLGBT", "gasstation");
        script("setLGBT", stack(wrench));
        script("register", "minecraft", "tooltipper:default_tooltip.png");

        show("gasstation:fuel_can", fuelCan, 100, 60, "Fuel Can", "Holds 16 buckets");
        show("gasstation:pump", pump, 400, 230, "Fuel Pump", "Fills fuel cans", "Needs power");
        show("ironworks:wrench", wrench, 20, 5, "Wrench");
        show("ironworks:hammer", hammer, 50, 50, "Hammer");
        show("an unregistered item", unregistered, 200, 100, "Mystery Item", "No mod registered it");
    }

    private static void show(String name, Item item, int x, int y, String... lines) {
        System.out.println("Hover " + name + " at " + x + "," + y + " with " + Arrays.toString(lines) + ":");
        if (!hover(item, x, y, lines)) {
            System.out.println("  vanilla tooltip, nothing drawn by the mod");
            return;
        }
        System.out.println("  textures bound: " + Minecraft.func_71410_x().func_110434_K().bound);
        for (List<Tessellator.Vertex> batch : Tessellator.field_78398_a.batches) {
            // Vertex 3 is read as the quad's top-left corner and vertex 1 as its bottom-right, the
            // same order the coverage test assumes.
            Tessellator.Vertex bottom = batch.get(1);
            Tessellator.Vertex top = batch.get(3);
            String box = "(" + (int) top.x + "," + (int) top.y + ")-(" + (int) bottom.x + "," + (int) bottom.y + ")";
            // A NaN u marks vertices added without UV, which makes this a coloured border strip;
            // its colour array holds r, g, b, a starting at index 0.
            if (Double.isNaN(top.u)) {
                System.out.println("  border strip " + box + " colour bottom " + argb(bottom.colour, 0) + " top " + argb(top.colour, 0));
            } else {
                System.out.printf("  quad %s uv (%.4f,%.4f)-(%.4f,%.4f)%n", box, top.u, top.v, bottom.u, bottom.v);
            }
        }
        // Fan vertices are {x, y, r, g, b, a}, so colour starts at index 2; the first vertex
        // prints as the centre, the second and last as the rim's ends.
        for (List<float[]> fan : GL11.fans) {
            System.out.println("  corner fan at (" + (int) fan.get(0)[0] + "," + (int) fan.get(0)[1] + "), " + fan.size()
                    + " vertices, centre " + argb(fan.get(0), 2) + ", rim " + argb(fan.get(1), 2) + " to " + argb(fan.get(fan.size() - 1), 2));
        }
        for (String line : font.drawn) {
            System.out.println("  text " + line);
        }
        // These are static fields, so when AppleCore is not loaded they keep whatever an earlier
        // hover left.
        System.out.println("  AppleCore box: " + TooltipOverlayHandler.toolTipX + "," + TooltipOverlayHandler.toolTipY
                + " " + TooltipOverlayHandler.toolTipW + "x" + TooltipOverlayHandler.toolTipH);
    }

    /** The colour (r, g, b, a) that starts at index from, as #AARRGGBB. */
    private static String argb(float[] colour, int from) {
        // Rounds each component from 0..1 to 0..255 and prints alpha first; for {1, 0, 0, 0.5}
        // that gives 255, 0, 0, 128 and #80FF0000.
        int[] c = new int[4];
        for (int i = 0; i < 4; i++) {
            c[i] = Math.round(colour[from + i] * 255);
        }
        return String.format("#%02X%02X%02X%02X", c[3], c[0], c[1], c[2]);
    }
}
