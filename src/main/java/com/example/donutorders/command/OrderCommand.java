/*
 * Registers two command names, order and orders, that both run openRoot. openRoot records the
 * command's server and refuses with a message when RuntimeGuards disallows orders. Otherwise it
 * opens page 0 of the player's orders menu. It returns 1 on success and 0 on refusal or on any
 * exception, whose message is sent back to the source.
 */
package com.example.donutorders.command;

import com.example.donutorders.DonutOrdersMod;
import com.example.donutorders.menu.MenuOpeners;
import com.example.donutorders.util.RuntimeGuards;
import com.example.donutorders.util.Texts;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public final class OrderCommand {
    private OrderCommand() {}
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(net.minecraft.class_2170.method_9247("order")
                .executes(ctx -> openRoot(ctx.getSource())));
            dispatcher.register(net.minecraft.class_2170.method_9247("orders")
                .executes(ctx -> openRoot(ctx.getSource())));
        });
    }
    private static int openRoot(net.minecraft.class_2168 source) {
        try {
            // Runs before the guard, so the server is remembered even when the command is refused.
            DonutOrdersMod.rememberServer(source.method_9211());
            if (!RuntimeGuards.ordersEnabled(source.method_9211().method_3816())) {
                source.method_9213(Texts.plain("Donut Orders is singleplayer only."));
                return 0;
            }
            net.minecraft.class_3222 player = source.method_9207();
            MenuOpeners.openYourOrders(player, 0);
            return 1;
        } catch (Exception ex) {
            source.method_9213(Texts.plain("Could not open the orders menu: " + ex.getMessage()));
            return 0;
        }
    }
}
