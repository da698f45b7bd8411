/*
 * Checks that both command names open Your Orders in a singleplayer game, with NEW ORDER in slot 0
 * of an empty list. A dedicated server instead answers with an error and opens no screen.
 */
package com.example.donutorders;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 1: /orders and /order open Your Orders in singleplayer and are refused on a dedicated server. */
class OrderCommandTest {
    @TempDir
    Path dir;

    @Test
    void bothCommandsOpenYourOrdersInSingleplayerOnly() throws Exception {
        Main game = new Main(dir.resolve("singleplayer"), false);
        for (String command : new String[] {"/orders", "/order"}) {
            String out = game.act(command);
            assertTrue(out.contains("screen: ᴏʀᴅᴇʀꜱ → ʏᴏᴜʀ ᴏʀᴅᴇʀꜱ\n  0: Map x1 \"ɴᴇᴡ ᴏʀᴅᴇʀ\""), out);
            // Esc closes the list, so the second command starts from no screen.
            game.act("esc");
        }
        game.stop();

        Main dedicated = new Main(dir.resolve("dedicated"), true);
        String out = dedicated.act("/orders");
        assertTrue(out.contains("error: Donut Orders is singleplayer only."), out);
        assertFalse(out.contains("screen: ᴏʀᴅᴇʀꜱ"), out);
        assertNull(dedicated.client.field_1755);
    }
}
