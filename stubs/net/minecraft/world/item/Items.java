// Stand-in for Minecraft's Items: the vanilla items the mod uses.
package net.minecraft.world.item;

public final class Items {
    public static final Item STRING = new Item(new Item.Properties());
}
