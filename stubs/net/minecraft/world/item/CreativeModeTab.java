// Stand-in for Minecraft's CreativeModeTab: a tab of the creative inventory; its items come from CreativeModeTabEvents.
package net.minecraft.world.item;

public class CreativeModeTab {
}
