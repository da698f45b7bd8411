// Stand-in for Minecraft's client (class_310 MinecraftClient): the open screen, the mouse, the
// connection to the server and, in singleplayer, the integrated server.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;
    public class_437 field_1755;
    public final class_312 mouse = new class_312();
    public final class_634 networkHandler = new class_634(this);
    private final MinecraftServer integratedServer;

    /** The integrated server is null when the client plays on a dedicated server. */
    public class_310(MinecraftServer integratedServer) {
        this.integratedServer = integratedServer;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public boolean method_1542() {
        return integratedServer != null && integratedServer.isRunning();
    }

    /** Stand-in only: a screen that opens frees the cursor; closing to the game locks it. */
    public void setScreen(class_437 screen) {
        field_1755 = screen;
        if (screen == null) {
            mouse.method_1612();
            return;
        }
        mouse.unlockCursor();
        // The scaled size is fixed at 427 by 240 in this stub; the real client passes the window's
        // scaled width and height.
        ScreenEvents.AFTER_INIT.invoker().afterInit(this, screen, 427, 240);
    }

    /** Stand-in only: one client tick. */
    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** Stand-in only: the sign editor, holding the four lines being typed. */
    public static final class SignEditScreen extends class_437 {
        public final class_2625 sign;
        public final boolean front;
        public final String[] lines = new String[4];

        public SignEditScreen(class_2625 sign, boolean front) {
            super(class_2561.method_43470("Edit Sign Message"));
            this.sign = sign;
            this.front = front;
            for (int i = 0; i < 4; i++) {
                lines[i] = sign.getText(front).getMessage(i).getString();
            }
        }
    }
}
