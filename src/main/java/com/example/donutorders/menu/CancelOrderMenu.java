/*
 * Shows a three-row confirmation screen for one of the player's orders: the order's first item
 * icon sits in the centre, a cancel button on the left and a go-back button on the right. Clicking
 * cancel removes the order from the repository, saves it and opens the player's order list at page
 * 0. Going back or closing the menu returns to the edit screen for the same order. Every exit goes
 * through transition or MenuOpeners.defer, so the next menu opens from a scheduled action.
 */
package com.example.donutorders.menu;

import static com.example.donutorders.util.Texts.ordersTitle;
import static com.example.donutorders.util.Texts.plain;
import static com.example.donutorders.util.Texts.upperColor;

import com.example.donutorders.DonutOrdersMod;
import com.example.donutorders.data.OrderData;
import com.example.donutorders.data.OrderRepository;
import com.example.donutorders.util.OrderStacks;
import com.example.donutorders.util.UiStacks;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1263;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1802;

public final class CancelOrderMenu extends AbstractDonutMenu {
	private final UUID orderId;

	public CancelOrderMenu(int syncId, class_1661 inv, class_1263 inventory, UUID orderId) {
		super(syncId, inv, inventory, 3, ordersTitle("Cancel Order"));
		this.orderId = orderId;
		this.redraw();
	}

	@Override
	protected void redraw() {
		this.clearTop();
		// The order is looked up by the viewing player's id and the stored order id; if it no
		// longer exists or is empty, the icon slot stays empty but both buttons are still drawn.
		OrderData order = OrderRepository.get(DonutOrdersMod.getCurrentServer()).findOrder(this.player.method_5667(), this.orderId).orElse(null);
		if (order != null && !order.isEmpty()) {
			this.topInventory.method_5447(13, OrderStacks.orderIcon(order.getItems().getFirst()));
		}
		this.topInventory.method_5447(11, UiStacks.labeled(class_1802.field_8879, upperColor("CANCEL ORDER", class_124.field_1061), List.of(plain("Click to cancel this order"))));
		this.topInventory.method_5447(15, UiStacks.labeled(class_1802.field_8581, upperColor("GO BACK", class_124.field_1060), List.of(plain("Click to keep this order"))));
	}

	@Override
	protected boolean handleTopSlotClick(int slotIndex, class_1713 actionType) {
		if (slotIndex == 11) {
			// Removal comes before the save so the saved state no longer holds the order; the
			// result is not checked, so the message and the transition follow even if no order was
			// found.
			OrderRepository.get(DonutOrdersMod.getCurrentServer()).removeOrder(this.player.method_5667(), this.orderId);
			OrderRepository.get(DonutOrdersMod.getCurrentServer()).save(DonutOrdersMod.getCurrentServer());
			this.player.method_64398(plain("You cancelled the order successfully."));
			this.transition(() -> MenuOpeners.openYourOrders(this.player, 0));
			// Returning false skips the base class redraw, since this menu is about to be
			// replaced.
			return false;
		}
		if (slotIndex == 15) {
			this.transition(() -> MenuOpeners.openEdit(this.player, this.orderId));
			return false;
		}
		// Any other slot, including the icon at 13, does nothing.
		return false;
	}

	@Override
	protected void handleMenuClosed() {
		MenuOpeners.defer(this.player, () -> MenuOpeners.openEdit(this.player, this.orderId));
	}
}
