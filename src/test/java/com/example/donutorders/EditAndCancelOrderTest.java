/*
 * Builds one confirmed order of 250 Stone, then walks the Edit Order and Cancel Order screens,
 * checking their slots and where Esc and the buttons lead. Esc from Collect Items or Cancel Order
 * goes back to Edit Order, and Esc from Edit Order goes to Your Orders. Only the button in slot 11
 * removes the order.
 */
package com.example.donutorders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.donutorders.data.OrderRepository;

import java.nio.file.Path;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 6 and 7: Edit Order and Cancel Order. */
class EditAndCancelOrderTest {
    private static final String EDIT = "screen: ᴏʀᴅᴇʀꜱ → ᴇᴅɪᴛ ᴏʀᴅᴇʀ\n";
    private static final String CANCEL = "screen: ᴏʀᴅᴇʀꜱ → ᴄᴀɴᴄᴇʟ ᴏʀᴅᴇʀ\n";

    @TempDir
    Path dir;

    /**
     * In an empty list NEW ORDER is slot 0 and CONFIRM is slot 16, so the order ends up in slot 0
     * of Your Orders.
     */
    private Main gameWithOrder() throws Exception {
        Main game = new Main(dir, false);
        Play.all(game, "/orders", "click 0", "click 13", "sign 250", "click 16");
        return game;
    }

    @Test
    void editOrderShowsTheIconCollectAndCancelAndEscReturnsToYourOrders() throws Exception {
        Main game = gameWithOrder();
        String out = game.act("click 0");
        assertTrue(out.contains(EDIT) && out.contains("  10: Stone x64 \"Stone\"\n      250 requested\n")
            && out.contains("  13: Chest x1 \"ᴄᴏʟʟᴇᴄᴛ\"\n      Click to collect items\n      250 requested\n")
            && out.contains("  16: Red Terracotta x1 \"ᴄᴀɴᴄᴇʟ\"\n"), out);
        assertTrue(game.act("click 13").contains("screen: ᴏʀᴅᴇʀꜱ → ᴄᴏʟʟᴇᴄᴛ ɪᴛᴇᴍꜱ\n"));
        assertTrue(game.act("esc").contains(EDIT));
        assertTrue(game.act("click 16").contains(CANCEL));
        assertTrue(game.act("esc").contains(EDIT));
        assertTrue(game.act("esc").contains("screen: ᴏʀᴅᴇʀꜱ → ʏᴏᴜʀ ᴏʀᴅᴇʀꜱ\n  0: Stone x64"));
    }

    @Test
    void cancelOrderRemovesItWhileGoBackAndEscReturnToEditOrder() throws Exception {
        Main game = gameWithOrder();
        String out = Play.all(game, "click 0", "click 16");
        assertTrue(out.contains(CANCEL + "  11: Red Stained Glass Pane x1 \"ᴄᴀɴᴄᴇʟ ᴏʀᴅᴇʀ\"\n") && out.contains("  13: Stone x64 \"Stone\"\n")
            && out.contains("  15: Lime Stained Glass Pane x1 \"ɢᴏ ʙᴀᴄᴋ\"\n"), out);
        assertTrue(game.act("click 15").contains(EDIT));
        // Esc from Cancel Order must return to Edit Order, just as GO BACK does, rather than close
        // the menu.
        Play.all(game, "click 16", "esc");
        assertEquals("ᴏʀᴅᴇʀꜱ → ᴇᴅɪᴛ ᴏʀᴅᴇʀ", Play.title(game));
        out = Play.all(game, "click 16", "click 11");
        // After cancelling, the list is empty, so NEW ORDER moves up to slot 0.
        assertTrue(out.contains("chat: You cancelled the order successfully.\nscreen: ᴏʀᴅᴇʀꜱ → ʏᴏᴜʀ ᴏʀᴅᴇʀꜱ\n  0: Map x1"), out);
        assertTrue(OrderRepository.get(game.server).getOrders(game.player.method_5667()).isEmpty());
    }
}
