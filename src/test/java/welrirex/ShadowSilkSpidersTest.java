/*
 * Starts the mod once through ExampleHost, then checks what its entrypoints registered and how the
 * shadow silk spider behaves: taming with string, following and defending its owner, fleeing sky
 * light, hunting, saving, rendering and resting. Each test builds spiders in fresh levels, drives
 * them with tick, and reads the result from entity state, the particles a level recorded, or the
 * renderer. The owner joins the server's player list when placeOwner adds it to level. Tests that
 * never call placeOwner leave their tamed spiders with an owner UUID and nothing else.
 */
package welrirex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.ExampleHost;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SpiderRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.spider.Spider;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;

import welrirex.entity.ShadowSilkSpidersEntity;
import welrirex.entity.renderer.ShadowSilkSpidersEntityRenderer;

/** The mod started through fabric.mod.json as the example host starts it, then run on stand-in levels. */
class ShadowSilkSpidersTest {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    /**
     * JUnit makes a new test instance for each method by default, so every test starts with an
     * empty level and a new server. Levels built from level.getServer() share that server and its
     * player list.
     */
    private final ServerLevel level = new ServerLevel(new MinecraftServer());
    private final ServerPlayer owner = new ServerPlayer(level);

    @BeforeAll
    static void startMod() throws Exception {
        // ExampleHost.start returns at once after its first call, so the registries keep what the
        // entrypoints registered for the whole class.
        ExampleHost.start();
    }

    private ShadowSilkSpidersEntity spawn(ServerLevel in, int x) {
        // Spiders start on block column x at y 64, and the tests expect getX 0.5 for one spawned
        // at x 0.
        return ShadowSilkSpiders.ENTITY_TYPE.spawn(in, new BlockPos(x, 64, 0), EntitySpawnReason.SPAWN_ITEM_USE);
    }

    private ShadowSilkSpidersEntity tamed(ServerLevel in) {
        ShadowSilkSpidersEntity spider = spawn(in, 0);
        spider.setTamed(true);
        spider.setOwnerUUID(owner.getUUID());
        return spider;
    }

    private void placeOwner(double x) {
        // The 0.5 centres the owner on its block, so an owner at x 12 stands exactly 12 blocks
        // from a spider at x 0.5.
        owner.setPos(x + 0.5, 64, 0.5);
        level.addFreshEntity(owner);
    }

    private static void tick(int ticks, Level... levels) {
        // Each tick advances every given level once before the next tick starts, so several levels
        // move in step.
        for (int i = 0; i < ticks; i++) {
            for (Level in : levels) {
                in.tick();
            }
        }
    }

    private static SpiderRenderer renderer() {
        // get returns null for a type that has no registered provider, and this line then throws.
        return EntityRendererRegistry.get(ShadowSilkSpiders.ENTITY_TYPE).create(new EntityRendererProvider.Context());
    }

    @Test
    void mainEntrypointRegistersTypeEggAttributesAndTab() {
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(ShadowSilkSpiders.id("welrirex"));
        SpawnEggItem egg = (SpawnEggItem) BuiltInRegistries.ITEM.getValue(ShadowSilkSpiders.id("welrirex_spawn_egg"));
        assertSame(type, egg.getType());
        assertEquals(8.0, ((ShadowSilkSpidersEntity) type.create(level)).getAttributeValue(Attributes.MAX_HEALTH));
        // The Spawn Eggs tab, filled by running its listeners, must hold exactly this one egg.
        assertEquals(List.of(egg), CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.SPAWN_EGGS).fill());
    }

    @Test
    void clientEntrypointRegistersTheRenderer() {
        assertInstanceOf(ShadowSilkSpidersEntityRenderer.class, renderer());
    }

    @Test
    void spawnEggSpawnsSpidersOfRandomVariants() {
        for (int x = 0; x < 20; x++) {
            ((SpawnEggItem) ShadowSilkSpiders.SPAWN_EGG).useOn(level, new BlockPos(x, 63, 0));
        }
        Set<Integer> variants = level.getEntities().stream()
            .map(entity -> ((ShadowSilkSpidersEntity) entity).getVariant()).collect(Collectors.toSet());
        assertEquals(20, level.getEntities().size());
        // Variants must lie from 0 to 34 and must not all be equal; on failure the supplier prints
        // the set.
        assertTrue(variants.size() > 1 && variants.stream().allMatch(variant -> variant >= 0 && variant < 35), variants::toString);
    }

    @Test
    void everyTextureTheRendererNamesIsShipped() {
        SpiderRenderer renderer = renderer();
        var state = (ShadowSilkSpidersEntityRenderer.ShadowSilkSpidersRenderState) renderer.createRenderState();
        // Also covers -1 and 35, one past each end of the 0 to 34 range, so variants out of range
        // must map to a shipped texture too.
        for (state.variant = -1; state.variant <= 35; state.variant++) {
            Identifier texture = renderer.getTextureLocation(state);
            assertNotNull(getClass().getResource("/assets/" + texture.getNamespace() + "/" + texture.getPath()), texture::toString);
        }
    }

    @Test
    void stringTamesOneInThreeAndIsUsedUp() {
        ItemStack string = new ItemStack(Items.STRING, 64);
        owner.setItemInHand(HAND, string);
        List<ShadowSilkSpidersEntity> spiders = IntStream.range(0, 40).mapToObj(x -> spawn(level, x)).toList();
        spiders.forEach(spider -> assertEquals(InteractionResult.SUCCESS, spider.interact(owner, HAND)));
        List<ShadowSilkSpidersEntity> tamed = spiders.stream().filter(ShadowSilkSpidersEntity::isTamed).toList();
        // Only requires that some of the 40 tries succeed and some fail, which leaves room for the
        // random roll.
        assertTrue(tamed.size() > 0 && tamed.size() < 40);
        tamed.forEach(spider -> assertEquals(owner.getUUID(), spider.getOwnerUUID()));
        // Seven hearts for each tamed spider and five smoke for each failed try. With 13 tamed,
        // that is 91 hearts and 5 × 27 = 135 smoke.
        assertEquals(7 * tamed.size(), Collections.frequency(level.particles, ParticleTypes.HEART));
        assertEquals(5 * (40 - tamed.size()), Collections.frequency(level.particles, ParticleTypes.SMOKE));
        // Each of the 40 uses took one string from the 64, leaving 24.
        assertEquals(24, string.getCount());

        // A spider that is already tamed must not take string: the answer is PASS and the count
        // stays at 24.
        assertEquals(InteractionResult.PASS, tamed.get(0).interact(owner, HAND));
        assertEquals(24, string.getCount());
    }

    @Test
    void creativeKeepsTheStringAndOtherItemsGetTheDefaultAnswer() {
        owner.getAbilities().instabuild = true;
        ItemStack string = new ItemStack(Items.STRING, 1);
        owner.setItemInHand(HAND, string);
        assertEquals(InteractionResult.SUCCESS, spawn(level, 0).interact(owner, HAND));
        // With instabuild set, the string is not used up.
        assertEquals(1, string.getCount());

        owner.setItemInHand(HAND, new ItemStack(ShadowSilkSpiders.SPAWN_EGG, 1));
        ShadowSilkSpidersEntity spider = spawn(level, 1);
        // Any item other than string is not handled and leaves the spider untamed.
        assertEquals(InteractionResult.PASS, spider.interact(owner, HAND));
        assertFalse(spider.isTamed());
    }

    @Test
    void tamedSpiderShowsHeartsOnTheClient() {
        Level tamedClient = new Level(true), untamedClient = new Level(true);
        ShadowSilkSpidersEntity tamed = ShadowSilkSpiders.ENTITY_TYPE.create(tamedClient);
        tamed.setTamed(true);
        tamedClient.addFreshEntity(tamed);
        untamedClient.addFreshEntity(ShadowSilkSpiders.ENTITY_TYPE.create(untamedClient));
        tick(800, tamedClient, untamedClient);
        assertTrue(tamedClient.particles.contains(ParticleTypes.HEART));
        // The untamed spider's level must record no particle at all over the 800 ticks.
        assertTrue(untamedClient.particles.isEmpty());
    }

    @Test
    void tamedSpiderWalksToItsFarOwner() {
        ShadowSilkSpidersEntity spider = tamed(level);
        placeOwner(12);
        tick(100, level);
        double distance = Math.sqrt(spider.distanceToSqr(owner));
        // Starting 12 blocks away, the spider must end up more than 2 and at most 3 blocks from
        // the owner within 100 ticks.
        assertTrue(distance <= 3 && distance > 2, "distance " + distance);
    }

    @Test
    void noFollowingWhenOwnerIsNearInAnotherLevelOrSpiderIsUntamed() {
        ServerLevel other = new ServerLevel(level.getServer());
        // near is 9 blocks from the owner. elsewhere sits in a level the owner never entered, on
        // the same server, so its owner is online. untamed keeps the owner UUID but is not tamed.
        ShadowSilkSpidersEntity near = tamed(level), elsewhere = tamed(other), untamed = tamed(level);
        untamed.setTamed(false);
        placeOwner(9);
        tick(40, level, other);
        for (ShadowSilkSpidersEntity spider : List.of(near, elsewhere, untamed)) {
            // None of them may move in 40 ticks; each stays at the x 0.5 it spawned at.
            assertEquals(0.5, spider.getX());
        }
    }

    @Test
    void fleesBrightDaylightIntoShade() {
        // Full sky light from y 64 up and none below, so shade exists only under the spawn height.
        level.setSkyLight(pos -> pos.getY() >= 64 ? 15 : 0);
        ShadowSilkSpidersEntity spider = spawn(level, 0);
        tick(100, level);
        assertTrue(level.getBrightness(LightLayer.SKY, spider.blockPosition()) < 8);
    }

    @Test
    void staysAtNightAndAtSkyLightTen() {
        ServerLevel night = new ServerLevel(level.getServer());
        night.setSkyLight(pos -> pos.getY() >= 64 ? 15 : 0);
        night.setDarkOutside(true);
        level.setSkyLight(pos -> pos.getY() >= 64 ? 10 : 0);
        // atNight sees sky light 15 while it is dark outside, and dim sees sky light 10. Neither
        // may leave y 64 within 40 ticks.
        ShadowSilkSpidersEntity atNight = spawn(night, 0), dim = spawn(level, 0);
        tick(40, night, level);
        assertEquals(64, atNight.getY());
        assertEquals(64, dim.getY());
    }

    @Test
    void defendsTheOwnerAgainstModdedMobsTheyHitAfterABaseline() {
        placeOwner(2);
        ShadowSilkSpidersEntity modded = spawn(level, 5);
        Spider vanilla = EntityType.SPIDER.spawn(level, new BlockPos(20, 64, 0), EntitySpawnReason.SPAWN_ITEM_USE);
        tick(1, level);
        // This hit happens before the tamed spider exists, so it is the baseline the spider must
        // ignore.
        owner.setLastHurtMob(modded);
        ShadowSilkSpidersEntity spider = tamed(level);
        tick(1, level);
        assertNull(spider.getTarget());
        owner.setLastHurtMob(vanilla);
        tick(1, level);
        // A hit on the vanilla spider must not give a target after one tick.
        assertNull(spider.getTarget());
        owner.setLastHurtMob(modded);
        tick(1, level);
        // A fresh hit on the same modded spider after the baseline makes the tamed spider target
        // it.
        assertSame(modded, spider.getTarget());
    }

    @Test
    void onlyTamedSpidersHuntAndOnlyVanillaHostileMobs() {
        Spider vanilla = EntityType.SPIDER.spawn(level, new BlockPos(5, 64, 0), EntitySpawnReason.SPAWN_ITEM_USE);
        ServerLevel moddedOnly = new ServerLevel(level.getServer());
        // The vanilla spider is 5 blocks from tamed. alone is tamed in a level whose only other
        // mob is an untamed modded spider.
        ShadowSilkSpidersEntity tamed = tamed(level), untamed = spawn(level, 3), alone = tamed(moddedOnly);
        spawn(moddedOnly, 3);
        tick(200, level, moddedOnly);
        // Within 200 ticks, only the tamed spider in level picks the vanilla spider, and alone
        // must not pick the modded one.
        assertSame(vanilla, tamed.getTarget());
        assertNull(untamed.getTarget());
        assertNull(alone.getTarget());
    }

    @Test
    void saveAndLoadKeepTamedOwnerAndVariant() {
        ShadowSilkSpidersEntity saved = tamed(level), loaded = spawn(level, 1);
        saved.setVariant(12);
        CompoundTag tag = new CompoundTag();
        saved.addAdditionalSaveData(tag);
        loaded.readAdditionalSaveData(tag);
        assertTrue(loaded.isTamed());
        assertEquals(owner.getUUID(), loaded.getOwnerUUID());
        assertEquals(12, loaded.getVariant());
    }

    @Test
    void loadIgnoresAMalformedOwnerAndWrapsTheVariant() {
        ShadowSilkSpidersEntity spider = tamed(level);
        CompoundTag tag = new CompoundTag();
        // An owner value that is not a UUID must leave the owner already set unchanged.
        tag.putString("Owner", "not-a-uuid");
        tag.putInt("Variant", 36);
        spider.readAdditionalSaveData(tag);
        assertEquals(owner.getUUID(), spider.getOwnerUUID());
        // 36 reads back as 1 and -1 as 34, which is consistent with wrapping the variant modulo
        // 35.
        assertEquals(1, spider.getVariant());
        tag.putInt("Variant", -1);
        spider.readAdditionalSaveData(tag);
        assertEquals(34, spider.getVariant());
    }

    @Test
    void rendersAtHalfScaleWithTheVariantsTexture() {
        SpiderRenderer renderer = renderer();
        ShadowSilkSpidersEntity spider = spawn(level, 0);
        LivingEntityRenderState state = renderer.createRenderState();
        String[] textures = {"welrirex", "welrirex_pastel_stripes", "welrirex_green_pink_stars", "welrirex_pastel_rainbow_black_moons"};
        int[] variants = {0, 7, 24, 34};
        for (int i = 0; i < variants.length; i++) {
            spider.setVariant(variants[i]);
            renderer.extractRenderState(spider, state, 0.0F);
            assertEquals(ShadowSilkSpiders.id("textures/entity/" + textures[i] + ".png"), renderer.getTextureLocation(state));
        }
        assertEquals(0.5F, state.scale);
        assertEquals(0.4F, state.shadowRadius, 1e-6);
        ((ShadowSilkSpidersEntityRenderer.ShadowSilkSpidersRenderState) state).variant = 35;
        assertEquals(ShadowSilkSpiders.id("textures/entity/welrirex.png"), renderer.getTextureLocation(state));
    }

    @Test
    void neverKeepsAPlayerFromSleeping() {
        // Unlike a vanilla spider, this one must never keep the owner from resting.
        assertFalse(spawn(level, 0).isPreventingPlayerRest(level, owner));
        assertTrue(EntityType.SPIDER.create(level).isPreventingPlayerRest(level, owner));
    }
}
