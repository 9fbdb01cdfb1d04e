// Stand-in for Minecraft's ParticleTypes: the particles the mod shows.
package net.minecraft.core.particles;

public enum ParticleTypes {
    HEART, SMOKE
}
