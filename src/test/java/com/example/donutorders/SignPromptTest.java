/*
 * Checks the sign prompt the menus use for typed values. While the prompt is open a block stands
 * at SIGN; once text comes back, the value reaches the draft, the block is gone and no prompt is
 * pending. The second test covers how typed text is cleaned, that text for another position is
 * ignored, that a search can arrive with no sign screen open, and that no prompt opens without
 * free space near SIGN.
 */
package com.example.donutorders;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.donutorders.data.SessionState;

import java.nio.file.Path;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2877;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 5: the sign prompt, and the rules of SearchSignManager it rests on. */
class SignPromptTest {
    private static final class_2338 SIGN = new class_2338(0, 66, 0);

    @TempDir
    Path dir;

    @Test
    void typedAmountComesBackAndTheBlockIsRestored() throws Exception {
        Main game = new Main(dir, false);
        String out = Play.all(game, "/orders", "click 0", "click 13");
        assertTrue(out.contains("screen: Edit Sign Message\n  line 1: ++++++++++++\n  line 2: Amount\n  line 3: 0\n  line 4: \n"), out);
        assertFalse(game.server.world.method_8320(SIGN).method_26215());
        out = game.act("sign 250");
        assertTrue(out.contains("screen: ᴏʀᴅᴇʀꜱ → ɴᴇᴡ ᴏʀᴅᴇʀ") && out.contains("      (250)\n"), out);
        assertTrue(game.server.world.method_8320(SIGN).method_26215());
        assertTrue(SessionState.getPendingPrompt(game.player.method_5667()).isEmpty());
    }

    @Test
    void parsesNumbersDropsLabelsIgnoresOtherSignsAndNeedsAir() throws Exception {
        Main game = new Main(dir, false);
        Play.all(game, "/orders", "click 0", "click 14");
        // Text sent for the position beside SIGN must not answer the price prompt.
        game.player.networkHandler.method_12071(new class_2877(SIGN.method_10069(1, 0, 0), true, "", "", "77", ""));
        game.act("tick 2");
        assertInstanceOf(class_310.SignEditScreen.class, game.client.field_1755, "text for another sign is ignored");
        assertFalse(game.server.world.method_8320(SIGN).method_26215());
        // Commas and the dollar sign are dropped, so 1,500$ becomes 1500.
        assertTrue(game.act("sign 1,500$").contains("      ($1500)\n"));

        Play.all(game, "click 12", "click 50");
        game.client.setScreen(null);
        // The search comes from the trimmed third line; the other lines do not join it, so only
        // Bread is listed before slot 48.
        game.player.networkHandler.method_12071(new class_2877(SIGN, true, "++++++++++++", "Search", " bread ", "search"));
        assertTrue(game.act("tick 2").contains("  0: Bread x1 \"Bread\"\n      Click to select\n  48:"));

        Play.all(game, "esc");
        class_3218 world = game.server.world;
        // Fills all 7 × 4 × 7 = 196 positions around and above SIGN, so the prompt finds no empty
        // spot and does not open.
        for (int x = -3; x <= 3; x++) {
            for (int y = 0; y <= 3; y++) {
                for (int z = -3; z <= 3; z++) world.method_8652(SIGN.method_10069(x, y, z), class_2246.field_10121.method_9564(), 3);
            }
        }
        String out = game.act("click 13");
        assertFalse(out.contains("Edit Sign Message"), out);
        assertTrue(SessionState.getPendingPrompt(game.player.method_5667()).isEmpty());
    }
}
