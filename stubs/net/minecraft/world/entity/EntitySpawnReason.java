// Stand-in for Minecraft's EntitySpawnReason: here only a spawn egg's use spawns mobs.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
    SPAWN_ITEM_USE
}
