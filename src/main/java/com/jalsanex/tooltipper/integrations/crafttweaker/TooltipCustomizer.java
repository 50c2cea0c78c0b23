/*
 * Exposes script methods that attach a frame texture, or the "LGBTQ+" coloured-border marker, to
 * one item or to every item of a mod id. Each call wraps its key and value in a
 * TooltipCustomizerAction and hands it to MineTweakerAPI.apply. The action's apply and undo write
 * Tooltipper.customTooltips, keyed by Item or by mod-id String, and do nothing on a non-client
 * side; the tooltip renderer reads that map.
 */
package com.jalsanex.tooltipper.integrations.crafttweaker;

import com.jalsanex.tooltipper.Tooltipper;

import cpw.mods.fml.common.FMLCommonHandler;

import minetweaker.IUndoableAction;
import minetweaker.MineTweakerAPI;
import minetweaker.annotations.ModOnly;
import minetweaker.api.item.IItemStack;

import modtweaker2.helpers.InputHelper;

import net.minecraft.item.Item;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

@ZenClass("mods.tooltipper.TooltipCustomizer")
@ModOnly("gasstation")
public class TooltipCustomizer {

    @ZenMethod
    public static void register(IItemStack target, String tooltipResource) {
        // Only the stack's Item is kept, so the script stack's metadata or NBT do not narrow the
        // match.
        MineTweakerAPI.apply(new TooltipCustomizerAction(InputHelper.toStack(target).func_77973_b(), tooltipResource));
    }

    @ZenMethod
    public static void register(String modid, String tooltipResource) {
        // A mod-id key covers every item whose registry name starts with that id, unless the item
        // has an entry of its own.
        MineTweakerAPI.apply(new TooltipCustomizerAction(modid, tooltipResource));
    }

    @ZenMethod
    public static void setLGBT(IItemStack target) {
        // Stores the marker string the renderer tests for, in place of a texture path.
        MineTweakerAPI.apply(new TooltipCustomizerAction(InputHelper.toStack(target).func_77973_b(), "LGBTQ+"));
    }

    @ZenMethod
    public static void setLGBT(String modid) {
        MineTweakerAPI.apply(new TooltipCustomizerAction(modid, "LGBTQ+"));
    }


    /**
     * Holds one registration. Each constructor sets exactly one of target or modid and leaves the
     * other null, and apply and undo use this to choose the map key. A null modid in the String
     * constructor makes apply do nothing.
     */
    public static class TooltipCustomizerAction implements IUndoableAction {
        private final Item target;
        private final String modid;
        private final String resource;

        public TooltipCustomizerAction(Item target, String resource) {
            this.modid = null;
            this.target = target;
            this.resource = resource;
        }
        public TooltipCustomizerAction(String modid, String resource) {
            this.target = null;
            this.modid = modid;
            this.resource = resource;
        }

        @Override
        public boolean canUndo() {
            // Undo removes the key outright, so a value registered earlier under the same key is
            // not restored.
            return true;
        }

        @Override
        public void apply() {
            // The map is only touched on the client side, where the renderer reads it.
            if (FMLCommonHandler.instance().getSide().isClient()) {
                if (target != null) {
                    Tooltipper.customTooltips.put(target, resource);
                    System.out.println("Registering Custom Tooltip for item " + target);
                } else if(modid != null) {
                    Tooltipper.customTooltips.put(modid, resource);
                    System.out.println("Registering Custom Tooltip for all items with modid " + modid);
                }
            }
        }

        @Override
        public void undo() {
            if (FMLCommonHandler.instance().getSide().isClient()) {
                // A null target fails instanceof, so mod-id actions take the else branch.
                if (target instanceof Item) {
                    Tooltipper.customTooltips.remove(target);
                    System.out.println("Removing Custom Tooltip for item " + target);
                } else {
                    Tooltipper.customTooltips.remove(modid);
                    System.out.println("Removing Custom Tooltip for all items with modid " + modid);
                }
            }
        }

        @Override
        public String describe() {
            return String.format("Registering Custom Tooltip for item %s.", target);
        }

        @Override
        public String describeUndo() {
            return String.format("Removing Custom Tooltip for item %s.", target);
        }

        @Override
        public Object getOverrideKey() {
            return null;
        }
    }
}
