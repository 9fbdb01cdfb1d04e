// Stand-in for Minecraft's LivingEntity: default attributes of its type, the last mob it hurt, and AI that runs on the server.
package net.minecraft.world.entity;

import java.util.Map;
import java.util.Objects;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Runs only the server AI in aiStep, unlike Minecraft's LivingEntity, whose aiStep also moves the
 * entity.
 */
public abstract class LivingEntity extends Entity {
    private final Map<Attributes, Double> attributes;
    private LivingEntity lastHurtMob;
    private int lastHurtMobTimestamp;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = Objects.requireNonNull(DefaultAttributes.SUPPLIERS.get(type), "no default attributes for this type").values;
    }

    public double getAttributeValue(Attributes attribute) {
        // An attribute the type lacks gives 0 in this stub, whereas Minecraft throws.
        return attributes.getOrDefault(attribute, 0.0);
    }

    @Override
    public void tick() {
        super.tick();
        aiStep();
    }

    public void aiStep() {
        if (!level().isClientSide()) {
            serverAiStep();
        }
    }

    protected void serverAiStep() {
    }

    /** Players in creative mode cannot be attacked. */
    public boolean canAttack(LivingEntity target) {
        return !(target instanceof Player player && player.getAbilities().instabuild);
    }

    public void setLastHurtMob(Entity entity) {
        if (entity instanceof LivingEntity living) {
            lastHurtMob = living;
        }
        lastHurtMobTimestamp = tickCount;
    }

    public LivingEntity getLastHurtMob() {
        return lastHurtMob;
    }

    public int getLastHurtMobTimestamp() {
        return lastHurtMobTimestamp;
    }
}
