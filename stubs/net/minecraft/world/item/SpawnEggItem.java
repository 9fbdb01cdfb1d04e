// Stand-in for Minecraft's SpawnEggItem: used on a block, spawns its entity type on top of it.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;

public class SpawnEggItem extends Item {
    private final EntityType<?> type;

    public SpawnEggItem(Properties properties) {
        super(properties);
        type = properties.spawnEggType;
    }

    public EntityType<?> getType() {
        return type;
    }

    public InteractionResult useOn(ServerLevel level, BlockPos clickedPos) {
        type.spawn(level, clickedPos.offset(0, 1, 0), EntitySpawnReason.SPAWN_ITEM_USE);
        return InteractionResult.SUCCESS;
    }
}
