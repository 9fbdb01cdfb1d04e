// Stand-in for Minecraft's PathNavigation: the stand-in level has no blocks, so a mob walks straight to its destination and is done there.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class PathNavigation {
    private final Mob mob;
    private double targetX, targetY, targetZ, speed;
    private boolean done = true;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        targetX = x;
        targetY = y;
        targetZ = z;
        this.speed = speed;
        done = false;
        return true;
    }

    public boolean moveTo(Entity entity, double speed) {
        return moveTo(entity.getX(), entity.getY(), entity.getZ(), speed);
    }

    public boolean isDone() {
        return done;
    }

    public void stop() {
        done = true;
    }

    /** One tick's walk: the mob's movement speed times the speed asked for. */
    public void tick() {
        if (done) {
            return;
        }
        double dx = targetX - mob.getX(), dy = targetY - mob.getY(), dz = targetZ - mob.getZ();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        double step = speed * mob.getAttributeValue(Attributes.MOVEMENT_SPEED);
        if (distance <= step) {
            mob.setPos(targetX, targetY, targetZ);
            done = true;
        } else {
            mob.setPos(mob.getX() + dx / distance * step, mob.getY() + dy / distance * step, mob.getZ() + dz / distance * step);
        }
    }
}
