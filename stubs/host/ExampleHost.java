// Example host: stands in for Fabric Loader, which reads fabric.mod.json and runs the mod's entrypoints, and for the game, which then uses what the mod registered.
package host;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SpiderRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;

import welrirex.entity.ShadowSilkSpidersEntity;

public final class ExampleHost {
    private static boolean started;

    /** The loader's part, done once: every "main" entrypoint of fabric.mod.json, then every "client" one. */
    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        started = true;
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(ExampleHost.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // Each entry is read only as a plain class name. Fabric Loader also accepts objects with
        // an adapter and a value, which getAsString rejects here.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        // Client entrypoints always run here, while Fabric Loader runs them only on the physical
        // client.
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        // Only a no-argument constructor is used; Fabric Loader's default adapter also accepts
        // Class::member references.
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    /** The game's part: fills the Spawn Eggs tab, uses the egg on a block and renders what hatched. */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("entity types: " + BuiltInRegistries.ENTITY_TYPE.keySet() + ", items: " + BuiltInRegistries.ITEM.keySet());
        List<Item> tab = CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.SPAWN_EGGS).fill();
        System.out.println("spawn eggs tab: " + tab.stream().map(BuiltInRegistries.ITEM::getKey).toList());

        ServerLevel level = new ServerLevel(new MinecraftServer());
        ((SpawnEggItem) tab.get(0)).useOn(level, new BlockPos(0, 63, 0));
        ShadowSilkSpidersEntity spider = (ShadowSilkSpidersEntity) level.getEntities().get(0);
        System.out.println("spawned " + BuiltInRegistries.ENTITY_TYPE.getKey(spider.getType()) + " variant " + spider.getVariant()
            + ", max health " + spider.getAttributeValue(Attributes.MAX_HEALTH));

        SpiderRenderer renderer = EntityRendererRegistry.get(spider.getType()).create(new EntityRendererProvider.Context());
        LivingEntityRenderState state = renderer.createRenderState();
        renderer.extractRenderState(spider, state, 0.0F);
        System.out.println("render scale " + state.scale + ", shadow radius " + state.shadowRadius
            + ", texture " + renderer.getTextureLocation(state));
    }
}
