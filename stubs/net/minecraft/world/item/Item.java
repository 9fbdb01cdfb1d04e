// Stand-in for Minecraft's Item: an item, made from its properties.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;

public class Item {
    public Item(Properties properties) {
    }

    public static class Properties {
        EntityType<?> spawnEggType;

        /** The registry keeps the item's id, so the stand-in does not. */
        public Properties setId(ResourceKey<Item> id) {
            return this;
        }

        public Properties spawnEgg(EntityType<?> type) {
            spawnEggType = type;
            return this;
        }
    }
}
