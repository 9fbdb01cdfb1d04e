// Stand-in for Fabric API's CreativeModeTabEvents: listeners that add items to a creative tab.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public final class CreativeModeTabEvents {
    private static final Map<ResourceKey<CreativeModeTab>, ModifyOutput> EVENTS = new HashMap<>();

    public static ModifyOutput modifyOutputEvent(ResourceKey<CreativeModeTab> tab) {
        return EVENTS.computeIfAbsent(tab, key -> new ModifyOutput());
    }

    public static final class ModifyOutput {
        private final List<Consumer<Consumer<Item>>> listeners = new ArrayList<>();

        public void register(Consumer<Consumer<Item>> listener) {
            listeners.add(listener);
        }

        /** The host fills the tab by running every listener on one output. */
        public List<Item> fill() {
            List<Item> items = new ArrayList<>();
            listeners.forEach(listener -> listener.accept(items::add));
            return items;
        }
    }
}
