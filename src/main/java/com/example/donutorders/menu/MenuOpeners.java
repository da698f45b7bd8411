/*
 * Static helpers that open each orders screen for a server player, giving every menu a fresh
 * backing inventory of 27 slots for three-row menus or 54 for six-row ones. defer queues an action
 * through DonutOrdersMod.schedule with a delay of 1; the menus' close handlers use it so the next
 * screen opens from the scheduled action, not inside the close handler.
 */
package com.example.donutorders.menu;

import static com.example.donutorders.util.Texts.ordersTitle;

import com.example.donutorders.DonutOrdersMod;

import java.util.UUID;

import net.minecraft.class_1277;
import net.minecraft.class_3222;
import net.minecraft.class_747;

/**
 * Convenience methods for opening the orders menus.
 */
public final class MenuOpeners {
	private MenuOpeners() {
	}

	/**
	 * The player argument is not used; the action itself captures the player.
	 */
	public static void defer(class_3222 player, Runnable action) {
		DonutOrdersMod.schedule(1, action);
	}

	public static void openYourOrders(class_3222 player, int page) {
		// Each inventory size matches the row count the menu gives its base class; CatalogMenu and
		// CollectItemsMenu write slots up to 53 and so get 54.
		player.method_17355(new class_747((syncId, inv, viewer) -> new YourOrdersMenu(syncId, inv, new class_1277(27), page), ordersTitle("Your Orders")));
	}

	public static void openNewOrder(class_3222 player, UUID orderId) {
		player.method_17355(new class_747((syncId, inv, viewer) -> new NewOrderMenu(syncId, inv, new class_1277(27), orderId), ordersTitle("New Order")));
	}

	public static void openCatalog(class_3222 player, UUID orderId, int page, String query) {
		player.method_17355(new class_747((syncId, inv, viewer) -> new CatalogMenu(syncId, inv, new class_1277(54), orderId, page, query), ordersTitle("Select Item")));
	}

	public static void openEdit(class_3222 player, UUID orderId) {
		player.method_17355(new class_747((syncId, inv, viewer) -> new EditOrderMenu(syncId, inv, new class_1277(27), orderId), ordersTitle("Edit Order")));
	}

	public static void openCollect(class_3222 player, UUID orderId, int page) {
		player.method_17355(new class_747((syncId, inv, viewer) -> new CollectItemsMenu(syncId, inv, new class_1277(54), orderId, page), ordersTitle("Collect Items")));
	}

	public static void openCancel(class_3222 player, UUID orderId) {
		player.method_17355(new class_747((syncId, inv, viewer) -> new CancelOrderMenu(syncId, inv, new class_1277(27), orderId), ordersTitle("Cancel Order")));
	}
}
