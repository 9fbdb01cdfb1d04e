// Stand-in for Minecraft's ServerLevelAccessor: the level a spawn happens in.
package net.minecraft.world.level;

public interface ServerLevelAccessor {
}
