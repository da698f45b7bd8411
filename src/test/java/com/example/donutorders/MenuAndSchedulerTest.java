/*
 * Tests the mod's tick scheduler and the click and close handling of the orders menus. Tasks
 * scheduled with a delay of zero or less run on the next server tick, not at once, and a task that
 * throws is not run again. Clicks other than a left click on the top inventory are ignored. A
 * menu's close action fires at most once, so closing a menu again after it was replaced leaves the
 * open screen alone.
 */
package com.example.donutorders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.donutorders.data.OrderRepository;

import java.nio.file.Path;

import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_437;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The scheduler the menus open through, and AbstractDonutMenu's click and close rules. */
class MenuAndSchedulerTest {
    @TempDir
    Path dir;

    @Test
    void tasksWaitAtLeastOneTickAndAThrowingTaskIsDropped() throws Exception {
        Main game = new Main(dir, false);
        int[] runs = new int[1];
        DonutOrdersMod.schedule(0, () -> runs[0]++);
        DonutOrdersMod.schedule(-3, () -> runs[0]++);
        assertEquals(0, runs[0]);
        game.server.tick();
        assertEquals(2, runs[0]);
        // A delay of 2 runs on the second tick, which throws out of tick. The third tick must not
        // run it again, leaving three runs.
        DonutOrdersMod.schedule(2, () -> {
            runs[0]++;
            throw new IllegalStateException("task failed");
        });
        game.server.tick();
        assertThrows(IllegalStateException.class, game.server::tick);
        game.server.tick();
        assertEquals(3, runs[0]);
    }

    @Test
    void onlyLeftClicksAndThrowsOnTheTopInventoryActAndTheCloseActionRunsOnce() throws Exception {
        Main game = new Main(dir, false);
        game.act("/orders");
        class_1703 list = game.player.field_7512;
        list.method_7593(27, 0, class_1713.field_7790, game.player);
        list.method_7593(-999, 0, class_1713.field_7790, game.player);
        list.method_7593(0, 1, class_1713.field_7790, game.player);
        list.method_7593(0, 0, class_1713.field_7795, game.player);
        game.act("tick 5");
        assertSame(list, game.player.field_7512);
        assertTrue(OrderRepository.get(game.server).getOrders(game.player.method_5667()).isEmpty());

        game.act("click 0");
        class_1703 draft = game.player.field_7512;
        game.act("esc");
        class_437 reopened = game.client.field_1755;
        assertEquals("ᴏʀᴅᴇʀꜱ → ʏᴏᴜʀ ᴏʀᴅᴇʀꜱ", Play.title(game));
        // Closing the old draft a second time must not change the Your Orders screen that Esc
        // already reopened.
        draft.method_7595(game.player);
        game.act("tick 5");
        assertSame(reopened, game.client.field_1755);
    }
}
