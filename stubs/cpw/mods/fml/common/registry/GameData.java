// Stand-in for FML's GameData: the item registry, with each item's "modid:name".
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class GameData {
    private static final ItemRegistry itemRegistry = new ItemRegistry();

    public static ItemRegistry getItemRegistry() {
        return itemRegistry;
    }

    public static class ItemRegistry {
        private final Map<Item, String> names = new HashMap<>();

        public void register(String name, Item item) {
            names.put(item, name);
        }

        /** The name the item was registered under, null for one never registered. */
        public String func_148750_c(Item item) {
            return names.get(item);
        }
    }
}
