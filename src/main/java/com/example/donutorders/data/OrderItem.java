/*
 * One line of an order: the item, a requested count, a price per unit, a delivered count and a
 * completion time. A requested count of zero or less means infinite, and an infinite item always
 * counts as complete. Price, delivered and completion time are clamped to zero or more on every
 * write, but requested is not.
 */
package com.example.donutorders.data;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

public final class OrderItem {
    private final class_1792 item;
    private int requested;
    private int priceEach;
    private int delivered;
    private long completedAt;
    public OrderItem(class_1792 item, int requested, int priceEach) {
        // A new item starts fully delivered: requested 16 gives delivered 16, while requested 0 or
        // -1 gives delivered 0; completedAt starts at 0.
        this(item, requested, priceEach, requested <= 0 ? 0 : requested, 0L);
    }
    public OrderItem(class_1792 item, int requested, int priceEach, int delivered, long completedAt) {
        this.item = item;
        this.requested = requested;
        this.priceEach = Math.max(0, priceEach);
        this.delivered = Math.max(0, delivered);
        this.completedAt = Math.max(0L, completedAt);
    }
    public class_1792 getItem() { return item; }
    public int getRequested() { return requested; }
    public int getPriceEach() { return priceEach; }
    public int getDelivered() { return delivered; }
    public long getCompletedAt() { return completedAt; }
    public boolean isInfinite() { return requested <= 0; }
    public boolean isComplete() { return isInfinite() || delivered >= requested; }
    public void setRequested(int requested) { this.requested = requested; }
    public void setPriceEach(int priceEach) { this.priceEach = Math.max(0, priceEach); }
    public void setDelivered(int delivered) { this.delivered = Math.max(0, delivered); }
    public void setCompletedAt(long completedAt) { this.completedAt = Math.max(0L, completedAt); }
    public void addRequested(int amount) { requested += amount; }
    public void completeInstantly(long nowMillis) { if (!isInfinite()) { delivered = Math.max(0, requested); } completedAt = Math.max(1L, nowMillis); }
    /**
     * The stack count is requested clamped between 1 and the item's method_7882 value; requested
     * 100 against a limit of 64 shows 64, and an infinite item shows 1.
     */
    public class_1799 toDisplayStack() { return new class_1799(item, Math.max(1, Math.min(requested <= 0 ? 1 : requested, item.method_7882()))); }
}
