/*
 * Places two orders through the screens, stops the game and checks the saved text. It then starts
 * a new game on the same folder to see both orders listed again.
 */
package com.example.donutorders;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 9: orders are saved in the world's data/donut_orders.txt and come back after a restart. */
class PersistenceTest {
    @TempDir
    Path dir;

    @Test
    void ordersComeBackAfterARestart() throws Exception {
        Main game = new Main(dir, false);
        Play.order(game, 0, "bread", "250", "10");
        Play.order(game, 1, "diamond", "7", "3");
        game.stop();
        String saved = Files.readString(dir.resolve("data").resolve("donut_orders.txt"));
        // Each saved item reads id, requested, price and delivered, then the completion field.
        assertTrue(saved.contains("|minecraft:bread:250:10:250:") && saved.contains("|minecraft:diamond:7:3:7:"), saved);

        Main restarted = new Main(dir, false);
        String out = restarted.act("/orders");
        // The newer Diamond order comes first, and the 250 Bread shows as one capped stack of 64.
        assertTrue(out.contains("  0: Diamond x7 \"Diamond\"") && out.contains("  1: Bread x64 \"Bread\"") && out.contains("  2: Map x1"), out);
    }
}
