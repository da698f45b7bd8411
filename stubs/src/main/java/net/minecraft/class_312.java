// Stand-in for Minecraft's Mouse (class_312): whether the cursor is locked to the game, with each
// change recorded for the game to print.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.MixinWeaver;

public class class_312 {
    public final List<String> events = new ArrayList<>();
    private boolean locked = true;

    public void method_1612() {
        if (MixinWeaver.run(this, "method_1612", "HEAD")) return;
        // Unlike the real Mouse, no window-focus check happens here.
        if (!locked) {
            locked = true;
            events.add("cursor locked (centred)");
        }
    }

    /** Stand-in only: a screen opened, so the cursor is free. */
    public void unlockCursor() {
        if (locked) {
            locked = false;
            events.add("cursor unlocked");
        }
    }

    public boolean isCursorLocked() {
        return locked;
    }
}
