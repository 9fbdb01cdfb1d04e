// Stand-in for Minecraft's EntityRendererProvider: makes the renderer of an entity type; the stand-in knows only spider renderers.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    SpiderRenderer create(Context context);

    class Context {
    }
}
