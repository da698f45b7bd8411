/*
 * Places orders through the screens or through a hand-written save file, then checks the Your
 * Orders list. Orders appear newest first, each with its lore, with NEW ORDER after the last and a
 * NEXT arrow once there are more than 26.
 */
package com.example.donutorders;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 2: Your Orders lists the orders, newest first, with their lore and NEW ORDER after them. */
class YourOrdersTest {
    @TempDir
    Path dir;

    @Test
    void listsOrdersWithLoreThenNewOrderAndOpensEditOrderOnClick() throws Exception {
        Main game = new Main(dir, false);
        Play.order(game, 0, "bread", "250", "10");
        // 2000 is written as 2K in chat and lore, and 1,500$ is read as $1500.
        String out = Play.order(game, 1, "diamond", "2000", "1,500$");
        assertTrue(out.contains("chat: You ordered 2K Diamond\nscreen: ᴏʀᴅᴇʀꜱ → ʏᴏᴜʀ ᴏʀᴅᴇʀꜱ\n"
            + "  0: Diamond x64 \"Diamond\"\n      2K requested\n      \n      $1500 each\n      2K/2K Delivered\n      \n      Order Completed\n"
            + "  1: Bread x64 \"Bread\"\n      250 requested\n      \n      $10 each\n      250/250 Delivered\n      \n      Order Completed\n"
            + "  2: Map x1 \"ɴᴇᴡ ᴏʀᴅᴇʀ\"\n"), out);

        out = game.act("click 1");
        assertTrue(out.contains("screen: ᴏʀᴅᴇʀꜱ → ᴇᴅɪᴛ ᴏʀᴅᴇʀ\n") && out.contains("  10: Bread x64 \"Bread\"\n      250 requested"), out);
    }

    @Test
    void ordersPastTheTwentySixthAreOnTheNextPage() throws Exception {
        Main game = new Main(dir, false);
        List<String> lines = new ArrayList<>();
        for (int i = 1; i <= 27; i++) {
            // Twenty-seven orders with third fields 99 down to 73 and amounts 1 to 27. Only the
            // last, with the lowest value, is Diamond.
            lines.add(game.player.method_5667() + "|" + UUID.randomUUID() + "|" + (100 - i) + "|minecraft:" + (i < 27 ? "bread" : "diamond") + ":" + i + ":1");
        }
        Files.createDirectories(dir.resolve("data"));
        Files.write(dir.resolve("data").resolve("donut_orders.txt"), lines);
        String out = game.act("/orders");
        // Slots 0–25 hold the first 26 orders and slot 26 is NEXT, so the Diamond order falls to
        // page two.
        assertTrue(out.contains("  25: Bread x26") && out.contains("  26: Arrow x1 \"ɴᴇxᴛ\"") && !out.contains("Diamond"), out);

        out = game.act("click 26");
        assertTrue(out.contains("  0: Diamond x27") && out.contains("  1: Map x1 \"ɴᴇᴡ ᴏʀᴅᴇʀ\""), out);
        out = game.act("click 0");
        assertTrue(out.contains("screen: ᴏʀᴅᴇʀꜱ → ᴇᴅɪᴛ ᴏʀᴅᴇʀ\n") && out.contains("27 requested"), out);
    }
}
