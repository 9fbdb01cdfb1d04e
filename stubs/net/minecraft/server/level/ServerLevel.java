// Stand-in for Minecraft's ServerLevel: a level on the server; players added to it come online, and particles sent are recorded.
package net.minecraft.server.level;

import java.util.Collections;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public boolean addFreshEntity(Entity entity) {
        // Minecraft's ServerLevel does not put a player on the player list here, but this stub
        // does.
        if (entity instanceof ServerPlayer player) {
            server.getPlayerList().placeNewPlayer(player);
        }
        return super.addFreshEntity(entity);
    }

    public int sendParticles(ParticleTypes type, double x, double y, double z, int count,
                             double xDist, double yDist, double zDist, double speed) {
        particles.addAll(Collections.nCopies(count, type));
        return count;
    }
}
