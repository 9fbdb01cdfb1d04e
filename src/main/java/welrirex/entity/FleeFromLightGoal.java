/*
 * AI goal that moves the spider from bright daylight toward a nearby darker block. canUse checks
 * sky light at the mob, then samples up to ten random nearby positions and stores the first dim
 * one as the target. start sends navigation there, and the goal runs until that path finishes. It
 * claims only the MOVE flag, so goals that control looking can run alongside it.
 */
package welrirex.entity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.LightLayer;

public class FleeFromLightGoal extends Goal {
    private final ShadowSilkSpidersEntity mob;
    private final double speed;
    private double targetX, targetY, targetZ;

    public FleeFromLightGoal(ShadowSilkSpidersEntity mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        this.setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        BlockPos pos = mob.blockPosition();
        int light = mob.level().getBrightness(LightLayer.SKY, pos);
        // Example: sky light of 11 or more while the level is not dark starts the search; 10 or
        // less, or a dark level, skips it.
        if (light <= 10 || mob.level().isDarkOutside()) {
            return false;
        }
        for (int i = 0; i < 10; i++) {
            // The offsets span -8..7 horizontally and -3..2 vertically around the mob's block.
            int dx = mob.getRandom().nextInt(16) - 8;
            int dy = mob.getRandom().nextInt(6) - 3;
            int dz = mob.getRandom().nextInt(16) - 8;
            BlockPos shadow = pos.offset(dx, dy, dz);
            // Sky light below 8 counts as shade; if none of the ten samples qualifies, the goal is
            // not used on this check.
            if (mob.level().getBrightness(LightLayer.SKY, shadow) < 8) {
                targetX = shadow.getX() + 0.5;
                targetY = shadow.getY();
                targetZ = shadow.getZ() + 0.5;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean canContinueToUse() {
        return !mob.getNavigation().isDone();
    }

    @Override
    public void start() {
        mob.getNavigation().moveTo(targetX, targetY, targetZ, speed);
    }
}
