/*
 * AI goal that walks a tamed spider back to its owner when it strays too far. canUse resolves the
 * owner by UUID in the current level and starts only when the spider is beyond startDist. The goal
 * then keeps running until the spider is within stopDist or navigation ends. While it runs, the
 * spider turns its head toward the owner and the path is restarted each tick navigation has
 * finished. stop clears the cached owner and halts navigation.
 */
package welrirex.entity;

import java.util.EnumSet;
import java.util.UUID;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class FollowOwnerIfTamedGoal extends Goal {
    private final ShadowSilkSpidersEntity mob;
    private final double speed;
    private final float startDist;
    private final float stopDist;
    private Player owner;

    public FollowOwnerIfTamedGoal(ShadowSilkSpidersEntity mob, double speed, float startDist, float stopDist) {
        this.mob = mob;
        this.speed = speed;
        this.startDist = startDist;
        this.stopDist = stopDist;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (!mob.isTamed()) {
            return false;
        }
        UUID ownerUuid = mob.getOwnerUUID();
        if (ownerUuid == null) {
            return false;
        }
        Player player = mob.level().getPlayerByUUID(ownerUuid);
        if (player == null) {
            return false;
        }
        // Distances are compared squared. With startDist 10, the spider must be at least 10 blocks
        // away (squared distance 100 or more) for following to start.
        if (mob.distanceToSqr(player) < startDist * startDist) {
            return false;
        }
        this.owner = player;
        return true;
    }

    @Override
    public boolean canContinueToUse() {
        if (this.owner == null) {
            return false;
        }
        // Example with stopDist 3: following ends once the squared distance is 9 or less.
        return mob.distanceToSqr(this.owner) > stopDist * stopDist && !mob.getNavigation().isDone();
    }

    @Override
    public void start() {
        mob.getNavigation().moveTo(this.owner, speed);
    }

    @Override
    public void tick() {
        mob.getLookControl().setLookAt(this.owner, 10.0f, mob.getMaxHeadXRot());
        if (mob.getNavigation().isDone()) {
            // Restarts the path toward the owner whenever navigation has finished while the goal
            // is still active.
            mob.getNavigation().moveTo(this.owner, speed);
        }
    }

    @Override
    public void stop() {
        // A null owner makes canContinueToUse return false until canUse finds the owner again.
        this.owner = null;
        mob.getNavigation().stop();
    }
}
