// Stand-in for Minecraft's LookControl: the stand-in host draws nothing, so where a mob looks is not kept.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl {
    public void setLookAt(Entity entity, float maxYRot, float maxXRot) {
    }
}
