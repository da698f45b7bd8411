/*
 * Drives the item catalog of a new order through typed clicks and sign text, checking the printed
 * screen after each step. The path goes from Your Orders to New Order to Select Item, pages
 * forward and back, changes sort and filter, searches through the sign, picks an item, reopens the
 * catalog and leaves it with Esc. The search typed earlier must survive the pick and be gone after
 * Esc.
 */
package com.example.donutorders;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 4: the catalog pages, sorts, filters, searches through the sign, picks, and Esc clears the search. */
class CatalogTest {
    @TempDir
    Path dir;

    @Test
    void pagesSortsFiltersSearchesPicksAndEscClearsTheSearch() throws Exception {
        Main game = new Main(dir, false);
        // Slot 12 of New Order opens the catalog, and its first page has only a NEXT arrow in slot
        // 53, no BACK.
        String out = Play.all(game, "/orders", "click 0", "click 12");
        assertTrue(out.contains("screen: ᴏʀᴅᴇʀꜱ → ꜱᴇʟᴇᴄᴛ ɪᴛᴇᴍ\n  0: Acacia Log x1 \"Acacia Log\"") && out.contains("  53: Arrow x1 \"ɴᴇxᴛ\""), out);
        assertFalse(out.contains("ʙᴀᴄᴋ"), out);
        out = game.act("click 53");
        assertTrue(out.contains("  45: Arrow x1 \"ʙᴀᴄᴋ\"") && !out.contains("Acacia"), out);
        assertTrue(game.act("click 45").contains("  0: Acacia Log x1"));
        assertTrue(game.act("click 48").contains("  0: Yellow Wool x1"));
        Play.all(game, "click 48", "click 48", "click 48");

        out = game.act("click 49");
        assertTrue(out.contains("  0: Acacia Planks x1") && !out.contains("Acacia Log"), out);
        out = game.act("click 50");
        assertTrue(out.contains("  line 2: Search\n  line 3: \n"), out);
        out = game.act("sign OAK plank");
        // The search matches both plank names whatever the case, and the third slot stays empty.
        assertTrue(out.contains("  0: Dark Oak Planks x1") && out.contains("  1: Oak Planks x1") && !out.contains("  2: "), out);
        assertTrue(out.contains("      OAK plank\n"), out);

        assertTrue(game.act("click 1").contains("      (Oak Planks)\n"));
        assertTrue(game.act("click 12").contains("      OAK plank\n"), "the search stays while picking");
        out = game.act("esc");
        assertTrue(out.contains("screen: ᴏʀᴅᴇʀꜱ → ɴᴇᴡ ᴏʀᴅᴇʀ"), out);
        assertTrue(game.act("click 12").contains("      No active search\n"));
    }
}
