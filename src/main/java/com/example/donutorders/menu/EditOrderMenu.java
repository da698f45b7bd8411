/*
 * Shows a three-row screen for one existing order: its first item's icon framed by filler panes on
 * the left, a collect button with the requested amount in the middle and a cancel button on the
 * right. Collect opens the collection pages at page 0, cancel opens the confirmation screen, and
 * closing returns to the order list at page 0, each through a scheduled action.
 */
package com.example.donutorders.menu;

import static com.example.donutorders.util.Texts.ordersTitle;
import static com.example.donutorders.util.Texts.plain;
import static com.example.donutorders.util.Texts.upperColor;

import com.example.donutorders.DonutOrdersMod;
import com.example.donutorders.data.OrderData;
import com.example.donutorders.data.OrderItem;
import com.example.donutorders.data.OrderRepository;
import com.example.donutorders.util.OrderDisplay;
import com.example.donutorders.util.OrderStacks;
import com.example.donutorders.util.UiStacks;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1263;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1802;

public final class EditOrderMenu extends AbstractDonutMenu {
	private final UUID orderId;

	public EditOrderMenu(int syncId, class_1661 inv, class_1263 inventory, UUID orderId) {
		super(syncId, inv, inventory, 3, ordersTitle("Edit Order"));
		this.orderId = orderId;
		this.redraw();
	}

	@Override
	protected void redraw() {
		this.clearTop();
		OrderData order = OrderRepository.get(DonutOrdersMod.getCurrentServer()).findOrder(this.player.method_5667(), this.orderId).orElse(null);
		// A missing or empty order leaves the top inventory fully cleared, yet clicks on slots 13
		// and 16 still act on the stored order id.
		if (order == null || order.isEmpty()) {
			return;
		}
		OrderItem item = order.getItems().getFirst();
		// These eight panes and the icon at slot 10 form a 3×3 block at the left of the three
		// nine-slot rows: 0–2, 9–11 and 18–20.
		int[] paneSlots = {0, 1, 2, 9, 11, 18, 19, 20};
		for (int slot : paneSlots) {
			this.topInventory.method_5447(slot, UiStacks.labeled(class_1802.field_8871, plain(" "), List.of()));
		}
		this.topInventory.method_5447(10, OrderStacks.orderIcon(item));
		// The second lore line shows the first item's requested amount as formatted by
		// OrderDisplay.amount.
		this.topInventory.method_5447(13, UiStacks.labeled(class_1802.field_8106, upperColor("COLLECT", class_124.field_1060), List.of(
				plain("Click to collect items"),
				plain(OrderDisplay.amount(item.getRequested()) + " requested").method_27692(class_124.field_1080)
		)));
		this.topInventory.method_5447(16, UiStacks.labeled(class_1802.field_8353, upperColor("CANCEL", class_124.field_1061), List.of(plain("Click to cancel this order"))));
	}

	@Override
	protected boolean handleTopSlotClick(int slotIndex, class_1713 actionType) {
		if (slotIndex == 13) {
			this.transition(() -> MenuOpeners.openCollect(this.player, this.orderId, 0));
			return false;
		}
		if (slotIndex == 16) {
			this.transition(() -> MenuOpeners.openCancel(this.player, this.orderId));
			return false;
		}
		return false;
	}

	@Override
	protected void handleMenuClosed() {
		MenuOpeners.defer(this.player, () -> MenuOpeners.openYourOrders(this.player, 0));
	}
}
