// Stand-in for Minecraft's NearestAttackableTargetGoal: about once in `interval` ticks, targets the nearest mob of the class within 16 blocks that the selector accepts; the stand-in level has no walls, so every mob is seen and reached.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.function.BiPredicate;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Uses a fixed range of 16 and ignores mustSee and mustReach, unlike Minecraft, which uses the
 * mob's follow range and checks sight and reach.
 */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private static final double RANGE = 16;
    private final Mob mob;
    private final Class<T> targetType;
    private final int interval;
    private final BiPredicate<LivingEntity, ServerLevel> selector;
    private T target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int interval, boolean mustSee, boolean mustReach,
                                       BiPredicate<LivingEntity, ServerLevel> selector) {
        this.mob = mob;
        this.targetType = targetType;
        this.interval = interval;
        this.selector = selector;
        setFlags(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean canUse() {
        // An interval of 0 throws here, while Minecraft skips the random roll.
        if (mob.getRandom().nextInt(interval) != 0 || !(mob.level() instanceof ServerLevel level)) {
            return false;
        }
        target = level.getEntities().stream()
            .filter(targetType::isInstance)
            .map(targetType::cast)
            .filter(entity -> entity != mob && mob.distanceToSqr(entity) <= RANGE * RANGE
                && mob.canAttack(entity) && selector.test(entity, level))
            .min(Comparator.comparingDouble(mob::distanceToSqr))
            .orElse(null);
        return target != null;
    }

    @Override
    public void start() {
        mob.setTarget(target);
    }
}
