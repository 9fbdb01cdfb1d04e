// Stand-in for Minecraft's LivingEntityRenderState: what a renderer needs to draw one living entity.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState {
    public float scale = 1.0F;
    public float shadowRadius;
}
