// Stand-in for Minecraft's InteractionResult: SUCCESS when the use was handled, PASS when it was not.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, PASS
}
