// Stand-in for Minecraft's LightLayer: the sky light is the only layer the stand-in level has.
package net.minecraft.world.level;

public enum LightLayer {
    SKY
}
