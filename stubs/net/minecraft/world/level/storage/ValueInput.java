// Stand-in for Minecraft's ValueInput: saved values read back by name.
package net.minecraft.world.level.storage;

import java.util.Optional;

public interface ValueInput {
    boolean getBooleanOr(String key, boolean fallback);

    Optional<String> getString(String key);

    int getIntOr(String key, int fallback);
}
