/*
 * Checks the Collect Items screen of an order. It covers how the delivered amount is laid out in
 * pages of 64-stacks, how single drops, stack drops and the drop-loot button lower the order's
 * delivered count, and that an order whose last item is collected leaves Your Orders. The second
 * test makes the save fail by turning the save file into a folder, and then expects nothing
 * dropped and nothing lost.
 */
package com.example.donutorders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.donutorders.data.OrderData;
import com.example.donutorders.data.OrderRepository;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 8: collecting pages of delivered stacks; and the commit that hands out nothing when the save fails. */
class CollectItemsTest {
    @TempDir
    Path dir;

    /**
     * Reads the stored orders of the test player straight from the repository, without going
     * through the screens.
     */
    private static List<OrderData> orders(Main game) {
        return OrderRepository.get(game.server).getOrders(game.player.method_5667());
    }

    @Test
    void dropsOneItemAStackAndAFullPageAndRemovesAnEmptiedOrder() throws Exception {
        Main game = new Main(dir, false);
        String out = Play.all(game, "/orders", "click 0", "click 13", "sign 5000", "click 16", "click 0", "click 13");
        assertTrue(out.contains("  44: Stone x64\n") && out.contains("  52: Dropper x1 \"ᴅʀᴏᴘ ʟᴏᴏᴛ\"") && out.contains("  53: Arrow x1 \"ɴᴇxᴛ\""), out);
        out = game.act("click 53");
        // Page two holds 5000 − 45 × 64 = 2120 items: 33 full stacks in slots 0–32 and 8 left over
        // in slot 33.
        assertTrue(out.contains("  33: Stone x8\n") && !out.contains("  34: Stone") && out.contains("  45: Arrow x1 \"ʙᴀᴄᴋ\""), out);
        assertTrue(game.act("click 45").contains("  44: Stone x64\n"));

        out = game.act("throw 0");
        assertTrue(out.startsWith("dropped Stone x1\n") && out.contains("  0: Stone x63\n"), out);
        out = game.act("throw 1 all");
        assertTrue(out.startsWith("dropped Stone x64\n") && !out.contains("  1: Stone"), out);
        out = game.act("click 52");
        // Drop loot throws the 44 stacks still on page one, 63 from slot 0 plus 43 × 64. With the
        // earlier 65, the order loses 2880.
        assertEquals(44, out.split("dropped Stone x", -1).length - 1, out);
        assertTrue(out.startsWith("dropped Stone x63\n") && !out.contains("  2: Stone"), out);
        assertEquals(5000 - 45 * 64, orders(game).getFirst().getItems().getFirst().getDelivered());
        assertTrue(game.act("esc").contains("screen: ᴏʀᴅᴇʀꜱ → ᴇᴅɪᴛ ᴏʀᴅᴇʀ\n"));

        Play.all(game, "esc", "click 1", "click 13", "sign 10", "click 16");
        // Slot 0 is now the newer 10-Stone order; emptying it returns to the list, where only the
        // first order is left.
        out = Play.all(game, "click 0", "click 13", "throw 0 all");
        assertTrue(out.contains("dropped Stone x10\nscreen: ᴏʀᴅᴇʀꜱ → ʏᴏᴜʀ ᴏʀᴅᴇʀꜱ\n  0: Stone x64"), out);
        assertEquals(1, orders(game).size());
    }

    @Test
    void aFailedSaveHandsOutNothingAndKeepsTheOrder() throws Exception {
        Main game = new Main(dir, false);
        Play.all(game, "/orders", "click 0", "click 13", "sign 10", "click 16", "click 0", "click 13");
        Path file = dir.resolve("data").resolve("donut_orders.txt");
        Files.delete(file);
        Files.createDirectory(file);
        String out = Play.all(game, "throw 0", "throw 0 all");
        assertFalse(out.contains("dropped"), out);
        assertEquals(10, orders(game).getFirst().getItems().getFirst().getDelivered());
        assertEquals("ᴏʀᴅᴇʀꜱ → ᴄᴏʟʟᴇᴄᴛ ɪᴛᴇᴍꜱ", Play.title(game));
    }
}
