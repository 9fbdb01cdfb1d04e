// Stand-in for Minecraft's GoalSelector: runs goals by priority; goals sharing a flag don't run together, and a lower number interrupts a higher one.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lets a lower priority number always interrupt a running goal that shares a flag, while Minecraft
 * first asks the running goal's isInterruptable.
 */
public class GoalSelector {
    private final List<Entry> entries = new ArrayList<>();

    public void addGoal(int priority, Goal goal) {
        entries.add(new Entry(priority, goal));
        entries.sort(Comparator.comparingInt(entry -> entry.priority));
    }

    public void tick() {
        for (Entry entry : entries) {
            if (entry.running && !entry.goal.canContinueToUse()) {
                entry.stop();
            }
        }
        for (Entry entry : entries) {
            if (entry.running) {
                continue;
            }
            List<Entry> holders = entries.stream()
                .filter(other -> other.running && !Collections.disjoint(other.goal.getFlags(), entry.goal.getFlags()))
                .toList();
            if (holders.stream().allMatch(holder -> holder.priority > entry.priority) && entry.goal.canUse()) {
                holders.forEach(Entry::stop);
                entry.running = true;
                entry.goal.start();
            }
        }
        for (Entry entry : entries) {
            if (entry.running) {
                entry.goal.tick();
            }
        }
    }

    private static final class Entry {
        private final int priority;
        private final Goal goal;
        private boolean running;

        private Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        private void stop() {
            running = false;
            goal.stop();
        }
    }
}
