/*
 * Lists the player's stored orders in a three-row menu, 26 per page. Slot 26 holds a NEXT button
 * while more orders remain; otherwise a NEW ORDER button sits right after the last listed order.
 * redraw and handleTopSlotClick each fetch the list, remove empty orders, save, and recompute the
 * same start and capacity. As a result, a click maps to the order drawn in that slot. Clicking an
 * order opens its edit menu, and NEW ORDER creates and saves an order, then opens NewOrderMenu on
 * it.
 */
package com.example.donutorders.menu;

import com.example.donutorders.DonutOrdersMod;
import com.example.donutorders.data.OrderData;
import com.example.donutorders.data.OrderRepository;
import com.example.donutorders.data.SessionState;
import com.example.donutorders.util.OrderStacks;
import com.example.donutorders.util.Texts;
import com.example.donutorders.util.UiStacks;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1263;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1802;

public final class YourOrdersMenu extends AbstractDonutMenu {
    /**
     * 27 slots minus one kept free for the NEXT or NEW ORDER button.
     */
    private static final int ORDERS_PER_PAGE = 26;
    private final int page;

    public YourOrdersMenu(int syncId, class_1661 playerInventory, class_1263 inv, int page) {
        super(syncId, playerInventory, inv, 3, Texts.ordersTitle("Your Orders"));
        // Negative pages are clamped to 0.
        this.page = Math.max(0, page);
        redraw();
    }

    @Override
    protected void redraw() {
        clearTop();
        List<OrderData> orders = OrderRepository.get(DonutOrdersMod.getCurrentServer()).getOrders(player.method_5667());
        orders.removeIf(OrderData::isEmpty);
        OrderRepository.get(DonutOrdersMod.getCurrentServer()).save(DonutOrdersMod.getCurrentServer());

        // At most 26 orders are shown per page, leaving room for the button; for example, 5 orders
        // fill slots 0 to 4 and the button sits in slot 5. Page 1 starts at the 27th order.
        int start = page * ORDERS_PER_PAGE;
        // Orders left from start, capped at 26 and never negative: with 30 orders, page 1 gives 30
        // - 26 = 4 and page 2 gives 0.
        int capacity = Math.max(0, Math.min(ORDERS_PER_PAGE, orders.size() - start));
        for (int i = 0; i < capacity; i++) {
            OrderData order = orders.get(start + i);
            // Each listed order has at least one item, since empty ones were removed above.
            topInventory.method_5447(i, OrderStacks.orderIcon(order.getItems().getFirst()));
        }
        // While more orders follow this page, slot 26 turns to the next page instead of NEW ORDER.
        if (orders.size() > start + ORDERS_PER_PAGE) {
            topInventory.method_5447(26, UiStacks.labeled(class_1802.field_8107, Texts.upperColor("NEXT", class_124.field_1060), List.of(Texts.plain("Click to go to the next page"))));
        } else if (capacity < topInventory.method_5439()) {
            topInventory.method_5447(capacity, UiStacks.labeled(class_1802.field_8895, Texts.upperColor("NEW ORDER", class_124.field_1060), List.of(Texts.plain("Click to create new order"))));
        }
    }

    @Override
    protected boolean handleTopSlotClick(int slotIndex, class_1713 actionType) {
        List<OrderData> orders = OrderRepository.get(DonutOrdersMod.getCurrentServer()).getOrders(player.method_5667());
        orders.removeIf(OrderData::isEmpty);
        OrderRepository.get(DonutOrdersMod.getCurrentServer()).save(DonutOrdersMod.getCurrentServer());
        int start = page * ORDERS_PER_PAGE;
        int capacity = Math.max(0, Math.min(ORDERS_PER_PAGE, orders.size() - start));
        if (slotIndex == 26 && orders.size() > start + ORDERS_PER_PAGE) {
            transition(() -> MenuOpeners.openYourOrders(player, page + 1));
            return false;
        }
        // When more orders follow, capacity is 26 and a slot 26 click was already taken by the
        // NEXT branch, so this matches only a drawn NEW ORDER slot.
        if (slotIndex == capacity && capacity < topInventory.method_5439()) {
            OrderData created = OrderRepository.get(DonutOrdersMod.getCurrentServer()).createOrder(player.method_5667(), System.currentTimeMillis());
            OrderRepository.get(DonutOrdersMod.getCurrentServer()).save(DonutOrdersMod.getCurrentServer());
            SessionState.resetDraft(player.method_5667());
            // The new order's id becomes the player's draft order before NewOrderMenu opens on it.
            SessionState.setDraftOrder(player.method_5667(), created.getId());
            transition(() -> MenuOpeners.openNewOrder(player, created.getId()));
            return false;
        }
        if (slotIndex >= 0 && slotIndex < capacity) {
            OrderData order = orders.get(start + slotIndex);
            transition(() -> MenuOpeners.openEdit(player, order.getId()));
        }
        return false;
    }

    @Override
    protected void handleMenuClosed() {}
}
