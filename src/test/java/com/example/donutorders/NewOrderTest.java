/*
 * Fills a New Order draft through sign prompts and checks that CONFIRM stores it. A second draft
 * is dropped by CANCEL in slot 10 and again by Esc, so one order is stored at the end.
 */
package com.example.donutorders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.donutorders.data.OrderRepository;

import java.nio.file.Path;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 3: CONFIRM saves the draft as an order; CANCEL and Esc discard the draft and return to the list. */
class NewOrderTest {
    @TempDir
    Path dir;

    @Test
    void confirmSavesTheOrderWhileCancelAndEscDiscardTheDraft() throws Exception {
        Main game = new Main(dir, false);
        String out = Play.all(game, "/orders", "click 0", "click 13", "sign 250", "click 14", "sign 3");
        // The total is amount times price: 250 × $3 = $750.
        assertTrue(out.contains("      (250)\n") && out.contains("      ($3)\n") && out.contains("      (Total: $750)\n"), out);
        out = game.act("click 16");
        assertTrue(out.contains("chat: You ordered 250 Stone\nscreen: ᴏʀᴅᴇʀꜱ → ʏᴏᴜʀ ᴏʀᴅᴇʀꜱ\n  0: Stone x64"), out);

        String list = "screen: ᴏʀᴅᴇʀꜱ → ʏᴏᴜʀ ᴏʀᴅᴇʀꜱ\n  0: Stone x64";
        out = Play.all(game, "click 1", "click 13", "sign 9", "click 10");
        // The list still ends with NEW ORDER in slot 1, so the cancelled draft left no order.
        assertTrue(out.endsWith("      Order Completed\n  1: Map x1 \"ɴᴇᴡ ᴏʀᴅᴇʀ\"\n      Click to create new order\n") && out.contains(list), out);
        out = Play.all(game, "click 1", "esc");
        assertTrue(out.contains(list) && out.contains("  1: Map x1"), out);
        assertEquals(1, OrderRepository.get(game.server).getOrders(game.player.method_5667()).size());
    }
}
