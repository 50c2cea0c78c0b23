// Stand-in for Minecraft's Item: an item type, equal only to itself.
package net.minecraft.item;

public class Item {
}
