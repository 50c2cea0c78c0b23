// Stand-in for ModTweaker's InputHelper: the ItemStack behind a script item.
package modtweaker2.helpers;

import minetweaker.api.item.IItemStack;

import net.minecraft.item.ItemStack;

public class InputHelper {
    public static ItemStack toStack(IItemStack stack) {
        return (ItemStack) stack.getInternal();
    }
}
