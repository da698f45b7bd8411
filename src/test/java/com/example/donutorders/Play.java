package com.example.donutorders;

import net.minecraft.client.main.Main;

/** Plays typed actions in the stand-in game, as a player would, and returns what it printed. */
final class Play {
    private Play() {
    }

    static String all(Main game, String... actions) {
        StringBuilder out = new StringBuilder();
        for (String action : actions) out.append(game.act(action));
        return out.toString();
    }

    /** The title of the client's open screen. */
    static String title(Main game) {
        // With no screen open this throws a NullPointerException.
        return game.client.field_1755.method_25440().getString();
    }

    /** From /orders with `listed` orders shown: a new order of the first item found for `search`. */
    static String order(Main game, int listed, String search, String amount, String price) {
        // `listed` is the slot of NEW ORDER. Then: 12 picker, 50 search sign, 0 first hit, 13
        // amount, 14 price, 16 confirm.
        return all(game, "/orders", "click " + listed, "click 12", "click 50", "sign " + search, "click 0",
            "click 13", "sign " + amount, "click 14", "sign " + price, "click 16");
    }
}
