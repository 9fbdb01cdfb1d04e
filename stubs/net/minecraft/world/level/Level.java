// Stand-in for Minecraft's Level: entities with no blocks around them, sky light per position, a day/night switch and the particles shown.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Keeps entities in a plain list; getBrightness ignores its layer and darkness is set directly,
 * unlike Minecraft, where both come from light and the time of day.
 */
public class Level {
    public final List<ParticleTypes> particles = new ArrayList<>();
    private final List<Entity> entities = new ArrayList<>();
    private final boolean clientSide;
    private ToIntFunction<BlockPos> skyLight = pos -> 0;
    private boolean darkOutside;

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public void setSkyLight(ToIntFunction<BlockPos> skyLight) {
        this.skyLight = skyLight;
    }

    public int getBrightness(LightLayer layer, BlockPos pos) {
        return skyLight.applyAsInt(pos);
    }

    public void setDarkOutside(boolean darkOutside) {
        this.darkOutside = darkOutside;
    }

    public boolean isDarkOutside() {
        return darkOutside;
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    public List<Entity> getEntities() {
        return entities;
    }

    public Player getPlayerByUUID(UUID uuid) {
        for (Entity entity : entities) {
            if (entity instanceof Player player && player.getUUID().equals(uuid)) {
                return player;
            }
        }
        return null;
    }

    public void addParticle(ParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(type);
    }

    /** One game tick: every entity in the level ticks once. */
    public void tick() {
        new ArrayList<>(entities).forEach(Entity::tick);
    }
}
