/*
 * Server-side entry point that tracks the running server and runs delayed work. On initialize it
 * registers start and stop hooks that set or clear the shared currentServer, an end-of-tick
 * handler that drains the static TASKS queue, and the order commands.
 */
package com.example.donutorders;

import com.example.donutorders.command.OrderCommand;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Queue;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;

public final class DonutOrdersMod implements ModInitializer {
    public static final String MOD_ID = "donut_orders";

    private static MinecraftServer currentServer;
    private static final Queue<ScheduledTask> TASKS = new ArrayDeque<>();
    private static final class ScheduledTask {
        int ticks;
        final Runnable runnable;
        ScheduledTask(int ticks, Runnable runnable) { this.ticks = ticks; this.runnable = runnable; }
    }

    @Override
    public void onInitialize() {
        ServerLifecycleEvents.SERVER_STARTED.register(DonutOrdersMod::rememberServer);
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> {
            // Clears the reference only if the stopped server is the one remembered, so a stop
            // from another instance leaves it alone.
            if (currentServer == server) currentServer = null;
        });
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            Iterator<ScheduledTask> it = TASKS.iterator();
            while (it.hasNext()) {
                ScheduledTask t = it.next();
                // Each task loses one tick per end-of-tick pass, so one queued with 3 runs on the
                // third pass; the finally removes it even when it throws, so a failing task never
                // reruns.
                if (--t.ticks <= 0) {
                    try { t.runnable.run(); } finally { it.remove(); }
                }
            }
        });
        OrderCommand.register();
    }

    public static void rememberServer(MinecraftServer server) { currentServer = server; }
    public static MinecraftServer getCurrentServer() { return currentServer; }
    /**
     * Values of zero or less become 1, so the task still waits for an end-of-tick pass.
     */
    public static void schedule(int ticks, Runnable runnable) { if (ticks <= 0) ticks = 1; TASKS.add(new ScheduledTask(ticks, runnable)); }
}
