/*
 * Registers the spider entity type and its spawn egg in the game's built-in registries during
 * common initialization, attaches the spider's default attributes to that type, and adds the egg
 * to the spawn-egg creative tab. The entity type must be registered first because the spawn egg
 * factory reads the static ENTITY_TYPE field; the attribute registration and the client renderer
 * also depend on that field. Both registry helpers build their identifiers under MOD_ID through
 * id.
 */
package welrirex;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import welrirex.entity.ShadowSilkSpidersEntity;

public class ShadowSilkSpiders implements ModInitializer {
    public static final String MOD_ID = "shadow-silk-spiders-hfr4lucc";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Assigned once in onInitialize and null before that, so other classes may read it only after
     * common initialization has run.
     */
    public static EntityType<ShadowSilkSpidersEntity> ENTITY_TYPE;
    public static Item SPAWN_EGG;

    @Override
    public void onInitialize() {
        // The hitbox is 0.7 blocks wide and 0.45 blocks tall.
        ENTITY_TYPE = registerEntity("welrirex",
            EntityType.Builder.of(ShadowSilkSpidersEntity::new, MobCategory.CREATURE)
                .sized(0.7f, 0.45f));

        SPAWN_EGG = registerSpawnEgg("welrirex_spawn_egg",
            properties -> new SpawnEggItem(properties.spawnEgg(ENTITY_TYPE)));

        FabricDefaultAttributeRegistry.register(ENTITY_TYPE, ShadowSilkSpidersEntity.createShadowSilkSpidersAttributes());

        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.SPAWN_EGGS).register(output -> {
            output.accept(SPAWN_EGG);
        });
    }

    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    private static EntityType<ShadowSilkSpidersEntity> registerEntity(String path,
                                                                EntityType.Builder<ShadowSilkSpidersEntity> builder) {
        Identifier id = id(path);
        // The same id feeds both the registry entry and the ResourceKey given to build, so the
        // built type carries the key it is registered under.
        return Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
            id,
            builder.build(ResourceKey.create(Registries.ENTITY_TYPE, id))
        );
    }

    private static Item registerSpawnEgg(String path, Function<Item.Properties, Item> factory) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, id(path));
        // setId attaches the key to the properties before the factory builds the item, so the item
        // is created with the same key it is registered under.
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(new Item.Properties().setId(key)));
    }
}
