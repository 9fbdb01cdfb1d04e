// Stand-in for Minecraft's EntityDataAccessor: the handle of one synced value of an entity.
package net.minecraft.network.syncher;

public final class EntityDataAccessor<T> {
}
