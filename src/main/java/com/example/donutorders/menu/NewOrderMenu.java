/*
 * Runs a three-row menu where a player fills in one order: the item, amount and price come from
 * the player's draft in SessionState, and the order itself is stored in OrderRepository under the
 * player's id and orderId. redraw paints five buttons from those values. Item, amount and price
 * clicks hand off through transition to the catalog or a sign prompt. Confirm writes the draft
 * into the stored order and saves it, while cancel and closing the menu delete the order and clear
 * the draft. Every path ends back at the order list.
 */
package com.example.donutorders.menu;

import com.example.donutorders.DonutOrdersMod;
import com.example.donutorders.data.OrderData;
import com.example.donutorders.data.OrderRepository;
import com.example.donutorders.data.SessionState;
import com.example.donutorders.search.SearchSignManager;
import com.example.donutorders.util.ItemCatalog;
import com.example.donutorders.util.OrderDisplay;
import com.example.donutorders.util.Texts;
import com.example.donutorders.util.UiStacks;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1263;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1802;

public final class NewOrderMenu extends AbstractDonutMenu {
    /**
     * Id of the stored order being drafted; together with the player's id it keys every lookup,
     * removal and save in this menu.
     */
    private final UUID orderId;

    public NewOrderMenu(int syncId, class_1661 playerInventory, class_1263 inv, UUID orderId) {
        super(syncId, playerInventory, inv, 3, Texts.ordersTitle("New Order"));
        this.orderId = orderId;
        // Runs only after orderId is set, because redraw looks the order up by it.
        redraw();
    }

    @Override
    protected void redraw() {
        clearTop();
        OrderData order = OrderRepository.get(DonutOrdersMod.getCurrentServer()).findOrder(player.method_5667(), orderId).orElse(null);
        // The item falls through three sources: the draft item if one was picked, else the stored
        // order's first item when it has any, else the fixed default item, so a fresh order with
        // no draft shows the default.
        class_1792 currentItem = SessionState.getDraftItem(player.method_5667())
                .orElse(order != null && !order.isEmpty() ? order.getItems().getFirst().getItem() : class_1802.field_20391);
        int amount = SessionState.getDraftAmount(player.method_5667());
        int price = SessionState.getDraftPrice(player.method_5667());

        // Buttons sit in the middle row of the 27 slots: cancel at 10, item, amount and price at
        // 12 to 14, and confirm at 16; the click handler matches these same indices.
        topInventory.method_5447(10, UiStacks.labeled(class_1802.field_8879, Texts.upperColor("CANCEL", class_124.field_1061), List.of(Texts.plain("Click to return"))));
        topInventory.method_5447(12, UiStacks.labeled(currentItem, Texts.upperColor("ITEM", class_124.field_1060), List.of(Texts.plain("Click to choose item"), Texts.plain("(" + ItemCatalog.itemName(currentItem) + ")"))));
        topInventory.method_5447(13, UiStacks.labeled(class_1802.field_8106, Texts.upperColor("AMOUNT", class_124.field_1060), List.of(Texts.plain("Click to type number of items"), Texts.plain("(" + OrderDisplay.amount(amount) + ")"))));
        topInventory.method_5447(14, UiStacks.labeled(class_1802.field_8687, Texts.upperColor("PRICE", class_124.field_1060), List.of(Texts.plain("Click to type the price per item"), Texts.plain("($" + price + ")"))));
        topInventory.method_5447(16, UiStacks.labeled(class_1802.field_8581, Texts.upperColor("CONFIRM", class_124.field_1060), List.of(Texts.plain("Click to confirm order"), Texts.plain("(Total: $" + OrderDisplay.totalPrice(amount, price) + ")"))));
    }

    @Override
    protected boolean handleTopSlotClick(int slotIndex, class_1713 actionType) {
        // Cancel deletes the stored order and saves at once, so the abandoned order is not kept.
        if (slotIndex == 10) {
            OrderRepository.get(DonutOrdersMod.getCurrentServer()).removeOrder(player.method_5667(), orderId);
            OrderRepository.get(DonutOrdersMod.getCurrentServer()).save(DonutOrdersMod.getCurrentServer());
            SessionState.clearDraft(player.method_5667());
            transition(() -> MenuOpeners.openYourOrders(player, 0));
            return false;
        }
        if (slotIndex == 12) {
            transition(() -> MenuOpeners.openCatalog(player, orderId, 0, SessionState.getSearch(player.method_5667()).orElse("")));
            return false;
        }
        if (slotIndex == 13) {
            // The sign prompt is prefilled with the current draft amount as text, and the price
            // button below does the same with the draft price.
            transition(() -> SearchSignManager.openPrompt(player, orderId, SessionState.PromptType.AMOUNT, "Amount", String.valueOf(SessionState.getDraftAmount(player.method_5667()))));
            return false;
        }
        if (slotIndex == 14) {
            transition(() -> SearchSignManager.openPrompt(player, orderId, SessionState.PromptType.PRICE, "Price", String.valueOf(SessionState.getDraftPrice(player.method_5667()))));
            return false;
        }
        if (slotIndex == 16) {
            OrderData order = OrderRepository.get(DonutOrdersMod.getCurrentServer()).findOrder(player.method_5667(), orderId).orElse(null);
            // If the order is no longer in the repository, nothing is written, but the player is
            // still sent back to the list.
            if (order != null) {
                class_1792 item = SessionState.getDraftItem(player.method_5667()).orElse(class_1802.field_20391);
                int amount = SessionState.getDraftAmount(player.method_5667());
                int price = SessionState.getDraftPrice(player.method_5667());
                // The order's contents are replaced by this single item with the draft amount and
                // price, stamped with the current time; with no draft item, the fixed default item
                // is stored.
                order.setSingleItem(item, amount, price, System.currentTimeMillis());
                order.setConfirmed(true);
                OrderRepository.get(DonutOrdersMod.getCurrentServer()).save(DonutOrdersMod.getCurrentServer());
                player.method_64398(Texts.plain("You ordered ").method_10852(Texts.color(OrderDisplay.amount(amount), class_124.field_1060)).method_10852(Texts.plain(" ")).method_10852(Texts.color(ItemCatalog.itemName(item), class_124.field_1060)));
                SessionState.clearDraft(player.method_5667());
            }
            transition(() -> MenuOpeners.openYourOrders(player, 0));
            return false;
        }
        return false;
    }

    /**
     * Does the same cleanup as the cancel button, but reopens the list through MenuOpeners.defer
     * instead of transition.
     */
    @Override
    protected void handleMenuClosed() {
        // Closing the menu discards the order being created and returns to the order list
        OrderRepository.get(DonutOrdersMod.getCurrentServer()).removeOrder(player.method_5667(), orderId);
        OrderRepository.get(DonutOrdersMod.getCurrentServer()).save(DonutOrdersMod.getCurrentServer());
        SessionState.clearDraft(player.method_5667());
        MenuOpeners.defer(player, () -> MenuOpeners.openYourOrders(player, 0));
    }
}
