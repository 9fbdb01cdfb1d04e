// Stand-in for Minecraft's ValueOutput: values saved by name.
package net.minecraft.world.level.storage;

public interface ValueOutput {
    void putBoolean(String key, boolean value);

    void putString(String key, String value);

    void putInt(String key, int value);
}
