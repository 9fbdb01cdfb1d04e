// Stand-in for Minecraft's Attributes: the attributes the mod sets.
package net.minecraft.world.entity.ai.attributes;

public enum Attributes {
    MAX_HEALTH, MOVEMENT_SPEED, ATTACK_DAMAGE
}
