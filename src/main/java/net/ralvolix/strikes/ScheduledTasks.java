package net.ralvolix.strikes;

import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.Queue;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;
import net.ralvolix.RalvoLixMod;

/**
 * Tiny server-tick task scheduler. Everything runs on the server thread.
 */
public final class ScheduledTasks {

    private record Task(long dueTick, Runnable action) {}

    /**
     * Tasks are ordered by due tick. PriorityQueue gives no fixed order among tasks due on the
     * same tick.
     */
    private static final Queue<Task> PENDING = new PriorityQueue<>(Comparator.comparingLong(Task::dueTick));

    /**
     * These fields are unsynchronised, so schedule and onTick must both run on the server thread.
     */
    private static boolean initialised;
    /**
     * This counts ticks since registration and starts at 0.
     */
    private static long currentTick;

    private ScheduledTasks() {}

    /** Registers the server-tick hook. Safe to call more than once. */
    public static void init() {
        if (initialised) return;
        initialised = true;
        // Registering twice would advance currentTick twice per tick, halving every delay.
        ServerTickEvents.END_SERVER_TICK.register(ScheduledTasks::onTick);
    }

    /**
     * Schedules {@code action} to run after {@code delayTicks} server ticks.
     * A delay of {@code <= 0} runs the action immediately. Exceptions from
     * tasks are logged instead of propagated.
     */
    public static void schedule(int delayTicks, Runnable action) {
        if (action == null) return;
        if (delayTicks <= 0) {
            try {
                action.run();
            } catch (Exception e) {
                RalvoLixMod.LOGGER.error("[RalvoLix] Immediate task error", e);
            }
            return;
        }
        // With a delay of 1, the task runs at the end of the next server tick.
        PENDING.add(new Task(currentTick + delayTicks, action));
    }

    private static void onTick(MinecraftServer server) {
        currentTick++;
        // A task scheduled from inside this loop gets a due tick above currentTick, so it waits
        // for the next tick instead of running now.
        while (!PENDING.isEmpty() && PENDING.peek().dueTick() <= currentTick) {
            try {
                PENDING.poll().action().run();
            } catch (Exception e) {
                RalvoLixMod.LOGGER.error("[RalvoLix] Scheduled task error", e);
            }
        }
    }
}
