// Stand-in for Minecraft's SpiderRenderer: fills a spider's render state at full scale with its shadow, and gives the vanilla spider texture; nothing is drawn.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.monster.spider.Spider;

public class SpiderRenderer {
    public SpiderRenderer(EntityRendererProvider.Context context) {
    }

    public LivingEntityRenderState createRenderState() {
        return new LivingEntityRenderState();
    }

    public void extractRenderState(Spider spider, LivingEntityRenderState state, float tickProgress) {
        state.scale = 1.0F;
        state.shadowRadius = 0.8F;
    }

    public Identifier getTextureLocation(LivingEntityRenderState state) {
        return Identifier.fromNamespaceAndPath("minecraft", "textures/entity/spider/spider.png");
    }
}
