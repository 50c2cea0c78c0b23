// Stand-in for MineTweaker's script item, such as <minecraft:stick>: it wraps the ItemStack.
package minetweaker.api.item;

public interface IItemStack {
    Object getInternal();
}
