/*
 * One order: a fixed id, owner and creation time, plus a mutable confirmed flag and item list.
 * create gives a random id and an empty list, while the constructor keeps the list it is given,
 * and getItems hands back that same list, so callers edit it in place.
 */
package com.example.donutorders.data;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1792;

public final class OrderData {
    private final UUID id;

    private final UUID playerId;
    private final List<OrderItem> items;
    private final long createdAt;
    private boolean confirmed;
    public OrderData(UUID id, UUID playerId, List<OrderItem> items, long createdAt) {
        this.id = id;
        this.playerId = playerId;
        this.items = items;
        this.createdAt = createdAt;
    }
    public static OrderData create(UUID playerId, long createdAt) { return new OrderData(UUID.randomUUID(), playerId, new ArrayList<>(), createdAt); }
    public UUID getId() { return id; }
    public UUID getPlayerId() { return playerId; }
    public List<OrderItem> getItems() { return items; }
    public long getCreatedAt() { return createdAt; }
    public boolean isConfirmed() { return confirmed; }
    public void setConfirmed(boolean confirmed) { this.confirmed = confirmed; }
    public void setSingleItem(class_1792 item, int amount, int priceEach) { setSingleItem(item, amount, priceEach, System.currentTimeMillis()); }
    /**
     * Clearing first leaves exactly one item, and completeInstantly marks it fully delivered with
     * a completion time of at least 1; the overload above passes the wall clock.
     */
    public void setSingleItem(class_1792 item, int amount, int priceEach, long nowMillis) { items.clear(); OrderItem orderItem = new OrderItem(item, amount, priceEach); orderItem.completeInstantly(nowMillis); items.add(orderItem); }
    public boolean isEmpty() { return items.isEmpty(); }
}
