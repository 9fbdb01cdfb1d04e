// Stand-in for Minecraft's DefaultAttributes: the default attributes of each living entity type; a type missing here cannot be created.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.spider.Spider;

public final class DefaultAttributes {
    public static final Map<EntityType<?>, AttributeSupplier.Builder> SUPPLIERS = new HashMap<>(Map.of(
        EntityType.PLAYER, new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH, 20).add(Attributes.MOVEMENT_SPEED, 0.1),
        EntityType.SPIDER, Spider.createAttributes()));
}
