/*
 * Binds the client renderer to the spider entity type; it reads ShadowSilkSpiders.ENTITY_TYPE, so
 * common initialization must have registered that type first.
 */
package welrirex;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

import welrirex.entity.renderer.ShadowSilkSpidersEntityRenderer;

public class ShadowSilkSpidersClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(
            ShadowSilkSpiders.ENTITY_TYPE,
            ShadowSilkSpidersEntityRenderer::new
        );
    }
}
