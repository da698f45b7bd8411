// Stand-in for Minecraft's MinecraftServer: one world in a folder, the command dispatcher, the
// lifecycle events and the tick.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.nio.file.Path;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_5218;
import net.minecraft.class_7157;

public abstract class MinecraftServer {
    public final class_3218 world = new class_3218();
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final Path worldDir;
    private boolean running;

    protected MinecraftServer(Path worldDir) {
        this.worldDir = worldDir;
    }

    public abstract boolean method_3816();

    public Path method_27050(class_5218 path) {
        return worldDir.resolve(path.path);
    }

    public boolean isRunning() {
        return running;
    }

    /** Stand-in only: commands are registered, then the server counts as started. */
    public void start() {
        running = true;
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() { },
            method_3816() ? class_2170.class_5364.field_25420 : class_2170.class_5364.field_25421);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    /** Stand-in only: one server tick. */
    public void tick() {
        // Only END_SERVER_TICK fires here; the real tick also fires START_SERVER_TICK and ticks
        // the worlds.
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** Stand-in only: stops the server. */
    public void stop() {
        running = false;
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
    }
}
