/*
 * Checks that a drop with no slot does nothing and prints nothing while Your Orders or New Order
 * is open, and that the same drops work once both menus are closed.
 */
package com.example.donutorders;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 10: Q and Ctrl+Q with no slot are refused while an orders menu is open, and work otherwise. */
class DropBlockTest {
    @TempDir
    Path dir;

    @Test
    void dropsAreRefusedOnlyWhileAnOrdersMenuIsOpen() throws Exception {
        Main game = new Main(dir, false);
        // Ten items give one for drop, nine for drop all, and then an empty hand.
        game.player.inventory.method_5447(0, new class_1799(class_1802.field_8687, 10));
        game.act("/orders");
        assertEquals("", Play.all(game, "drop", "drop all"));
        game.act("click 0");
        assertEquals("", Play.all(game, "drop", "drop all"));
        Play.all(game, "esc", "esc");
        assertEquals("dropped Emerald x1\n", game.act("drop"));
        assertEquals("dropped Emerald x9\n", game.act("drop all"));
        assertEquals("drop handled: nothing in hand\n", game.act("drop"));
    }
}
