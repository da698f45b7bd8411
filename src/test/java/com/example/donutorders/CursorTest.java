/*
 * Checks, from the printed cursor messages and the mouse state, three things: the cursor is
 * unlocked once when the orders menus open, it is left untouched while one orders screen replaces
 * another, and it is locked again when the last one closes. The second test checks that
 * CursorAnchor suppresses the lock only in singleplayer and that the suppression runs out.
 */
package com.example.donutorders;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.donutorders.client.CursorAnchor;

import java.nio.file.Path;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 11: the cursor is not re-locked while one orders screen replaces another, only on leaving the menus. */
class CursorTest {
    @TempDir
    Path dir;

    @Test
    void cursorStaysFreeBetweenOrdersScreensAndLocksOnLeaving() throws Exception {
        Main game = new Main(dir, false);
        assertTrue(game.act("/orders").endsWith("cursor unlocked\n"));
        String out = Play.all(game, "click 0", "click 10", "/orders");
        assertFalse(out.contains("cursor"), out);
        assertTrue(game.client.mouse.events.isEmpty() && !game.client.mouse.isCursorLocked());
        assertTrue(game.act("esc").endsWith("no screen open\ncursor locked (centred)\n"));
    }

    @Test
    void cursorAnchorIsOffOutsideSingleplayer() throws Exception {
        Main dedicated = new Main(dir.resolve("dedicated"), true);
        CursorAnchor.captureFromCurrent();
        assertFalse(CursorAnchor.shouldSuppressLock());
        dedicated.stop();

        Main singleplayer = new Main(dir.resolve("singleplayer"), false);
        CursorAnchor.captureFromCurrent();
        assertTrue(CursorAnchor.shouldSuppressLock());
        // Eight ticks are enough for the suppression captured above to lapse.
        singleplayer.act("tick 8");
        assertFalse(CursorAnchor.shouldSuppressLock());
    }
}
