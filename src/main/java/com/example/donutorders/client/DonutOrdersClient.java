package com.example.donutorders.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

public final class DonutOrdersClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // The countdown runs every client tick, whether or not an orders screen is open.
        ClientTickEvents.END_CLIENT_TICK.register(CursorAnchor::tick);
        ScreenEvents.AFTER_INIT.register((client, screen, w, h) -> {
            if (CursorAnchor.isOrdersScreen(screen)) {
                // Keep the cursor lock suppressed for a few ticks after an orders screen opens.
                CursorAnchor.armRestoreOnNewScreen();
            }
        });
    }
}
