/*
 * Keeps a shared countdown of ticks during which cursor locking should be suppressed.
 * isOrdersScreen recognises an orders screen by type and title prefix. captureFromCurrent sets the
 * countdown to 8 and armRestoreOnNewScreen raises it to at least 2, both only when active() holds.
 * tick lowers it once per client tick, and shouldSuppressLock reports true while it is positive.
 */
package com.example.donutorders.client;

/**
 * Briefly suppresses cursor locking while orders screens open, in singleplayer only.
 */
public final class CursorAnchor {
    private CursorAnchor() {}

    private static int suppressLockTicks;

    public static boolean isOrdersScreen(net.minecraft.class_437 screen) {
        if (!(screen instanceof net.minecraft.class_465)) return false;
        if (screen.method_25440() == null) return false;
        String title = screen.method_25440().getString();
        return title != null && title.startsWith("ᴏʀᴅᴇʀꜱ");
    }

    public static boolean active() {
        net.minecraft.class_310 mc = net.minecraft.class_310.method_1551();
        return mc != null && mc.method_1542();
    }

    public static void captureFromCurrent() {
        if (!active()) return;
        suppressLockTicks = 8;
    }

    public static boolean shouldSuppressLock() {
        return active() && suppressLockTicks > 0;
    }

    public static void armRestoreOnNewScreen() {
        if (!active()) return;
        // Math.max keeps a longer window already started by captureFromCurrent from being cut to
        // 2.
        suppressLockTicks = Math.max(suppressLockTicks, 2);
    }

    /** Counts down the lock suppression once per client tick. */
    public static void tick(net.minecraft.class_310 client) {
        if (suppressLockTicks > 0) suppressLockTicks--;
    }
}
