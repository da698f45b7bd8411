/*
 * Lets the player collect delivered items of one order, shown as pages of up to 45 stacks from
 * OrderStacks.expand, with back, drop-loot and next controls in the bottom row. What is shown
 * comes from pageSnapshot, built once per page, not from the live order. Both the drop button and
 * throw clicks go through commitDrop, which updates and saves the repository before any item is
 * given to the player. After a whole-page drop the page stays empty until the player changes page.
 * When a commit leaves nothing to collect, the order is removed and the player is sent back to the
 * order list.
 */
package com.example.donutorders.menu;

import static com.example.donutorders.util.Texts.ordersTitle;
import static com.example.donutorders.util.Texts.plain;
import static com.example.donutorders.util.Texts.upperColor;

import com.example.donutorders.DonutOrdersMod;
import com.example.donutorders.data.OrderData;
import com.example.donutorders.data.OrderItem;
import com.example.donutorders.data.OrderRepository;
import com.example.donutorders.util.OrderStacks;
import com.example.donutorders.util.UiStacks;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1263;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

public final class CollectItemsMenu extends AbstractDonutMenu {
	private static final int ITEMS_PER_PAGE = 45;
	/**
	 * Slots 46, 47, 48, 50 and 51 always hold filler panes; slot 45 holds one too unless a
	 * previous page exists.
	 */
	private static final int SLOT_BACK = 45;
	private static final int SLOT_EMERALD = 49;
	private static final int SLOT_DROP = 52;
	private static final int SLOT_NEXT = 53;

	private final UUID orderId;
	private int page;
	/**
	 * Set after a full-page drop so the emptied page stays empty and ignores throws and further
	 * drops; every page change clears it.
	 */
	private boolean dropLocked;

	/**
	 * Frozen snapshot of what's currently displayed in each of the 45 top slots.
	 * Rebuilt on page changes; read by redraw and the click/throw handlers.
	 */
	private final List<class_1799> pageSnapshot = new ArrayList<>(ITEMS_PER_PAGE);

	public CollectItemsMenu(int syncId, class_1661 inv, class_1263 inventory, UUID orderId, int page) {
		super(syncId, inv, inventory, 6, ordersTitle("Collect Items"));
		this.orderId = orderId;
		this.page = Math.max(page, 0);
		// The snapshot must exist before redraw, which reads all 45 of its entries.
		this.rebuildSnapshot();
		this.redraw();
	}

	/** Rebuild the pageSnapshot list from the current order state (chunked view). */
	private void rebuildSnapshot() {
		this.pageSnapshot.clear();
		OrderData order = OrderRepository.get(DonutOrdersMod.getCurrentServer())
				.findOrder(this.player.method_5667(), this.orderId)
				.orElse(null);
		// A missing order still yields 45 empty entries, so redraw and the throw handler can index
		// any top slot.
		if (order == null) {
			for (int i = 0; i < ITEMS_PER_PAGE; i++) {
				this.pageSnapshot.add(class_1799.field_8037);
			}
			return;
		}
		List<class_1799> expanded = OrderStacks.expand(order);
		// Example: with 100 expanded stacks, page 1 takes entries 45–89, while page 2 takes 90–99
		// and pads the other 35 entries with empty stacks.
		int start = this.page * ITEMS_PER_PAGE;
		int end = Math.min(start + ITEMS_PER_PAGE, expanded.size());
		for (int i = start; i < end; i++) {
			this.pageSnapshot.add(expanded.get(i).method_7972());
		}
		while (this.pageSnapshot.size() < ITEMS_PER_PAGE) {
			this.pageSnapshot.add(class_1799.field_8037);
		}
	}

	private int orderRemaining() {
		OrderData order = OrderRepository.get(DonutOrdersMod.getCurrentServer())
				.findOrder(this.player.method_5667(), this.orderId)
				.orElse(null);
		if (order == null) {
			return 0;
		}
		// Counts expanded stacks, not items; redraw and the click handler compare it with 45 to
		// decide whether the drop and next buttons are active.
		return OrderStacks.expand(order).size();
	}

	@Override
	protected void redraw() {
		this.clearTop();
		int remaining = this.orderRemaining();

		// Fill the bottom row with filler panes
		for (int slot : new int[]{45, 46, 47, 48, 50, 51}) {
			this.topInventory.method_5447(slot, UiStacks.labeled(class_1802.field_8871, plain(" "), List.of()));
		}
		this.topInventory.method_5447(SLOT_EMERALD, UiStacks.labeled(class_1802.field_8687, plain(" "), List.of()));

		// If dropLocked, all item slots stay empty
		if (!this.dropLocked) {
			for (int i = 0; i < ITEMS_PER_PAGE; i++) {
				class_1799 stack = this.pageSnapshot.get(i);
				if (!stack.method_7960()) {
					this.topInventory.method_5447(i, stack.method_7972());
				}
			}
		}

		// Back button
		if (this.page > 0) {
			this.topInventory.method_5447(SLOT_BACK, UiStacks.labeled(class_1802.field_8107, upperColor("BACK", class_124.field_1060), List.of(plain("Click to go to the previous page"))));
		}

		// Drop Loot + Next
		if (remaining >= ITEMS_PER_PAGE) {
			this.topInventory.method_5447(SLOT_DROP, UiStacks.labeled(class_1802.field_8878, upperColor("DROP LOOT", class_124.field_1060), List.of(plain("Click to drop all loot on the page"))));
			this.topInventory.method_5447(SLOT_NEXT, UiStacks.labeled(class_1802.field_8107, upperColor("NEXT", class_124.field_1060), List.of(plain("Click to go to the next page"))));
		} else {
			this.topInventory.method_5447(SLOT_DROP, UiStacks.labeled(class_1802.field_8871, plain(" "), List.of()));
			this.topInventory.method_5447(SLOT_NEXT, UiStacks.labeled(class_1802.field_8871, plain(" "), List.of()));
		}
	}

	@Override
	protected boolean handleTopSlotClick(int slotIndex, class_1713 actionType) {
		OrderData order = OrderRepository.get(DonutOrdersMod.getCurrentServer())
				.findOrder(this.player.method_5667(), this.orderId)
				.orElse(null);
		if (order == null) {
			this.transition(() -> MenuOpeners.openYourOrders(this.player, 0));
			return false;
		}
		int remaining = OrderStacks.expand(order).size();

		// Back button
		if (slotIndex == SLOT_BACK && this.page > 0) {
			this.page--;
			this.dropLocked = false;
			this.rebuildSnapshot();
			this.redraw();
			return false;
		}

		// Next button
		if (slotIndex == SLOT_NEXT && remaining >= ITEMS_PER_PAGE) {
			this.page++;
			this.dropLocked = false;
			// Example: 100 stacks give maxPage 99 / 45 = 2, so a click on page 2 stays on page 2;
			// with exactly 45 stacks maxPage is 0 and the page returns to 0.
			int maxPage = Math.max(0, (remaining - 1) / ITEMS_PER_PAGE);
			if (this.page > maxPage) {
				this.page = maxPage;
			}
			this.rebuildSnapshot();
			this.redraw();
			return false;
		}

		// Drop Loot button — transactional: try commit, only drop if it succeeds
		if (slotIndex == SLOT_DROP && remaining >= ITEMS_PER_PAGE && !this.dropLocked) {
			// Sums the counts of the snapshot's non-empty stacks; that total is what commitDrop
			// takes off the order.
			int totalDropped = 0;
			for (class_1799 stack : this.pageSnapshot) {
				if (stack.method_7960()) {
					continue;
				}
				totalDropped += stack.method_7947();
			}
			CommitResult result = this.commitDrop(order, totalDropped);
			// On a failed commit nothing is given, and the snapshot and lock stay as they were, so
			// the button can be tried again.
			if (!result.success) {
				return false;
			}
			// Commit succeeded → drop items to player
			for (class_1799 stack : this.pageSnapshot) {
				if (!stack.method_7960()) {
					this.player.method_7328(stack.method_7972(), false);
				}
			}
			// Emptying the snapshot along with setting dropLocked keeps the dropped stacks from
			// being shown or thrown again until the page is rebuilt.
			for (int i = 0; i < this.pageSnapshot.size(); i++) {
				this.pageSnapshot.set(i, class_1799.field_8037);
			}
			this.dropLocked = true;
			// The drop emptied the order, so it is gone and the menu moves to the order list
			// instead of redrawing.
			if (result.orderRemoved) {
				this.transition(() -> MenuOpeners.openYourOrders(this.player, 0));
				return false;
			}
			this.redraw();
			return false;
		}

		return false;
	}

	@Override
	protected boolean handleTopSlotThrow(int slotIndex, int button) {
		if (slotIndex < 0 || slotIndex >= ITEMS_PER_PAGE) {
			return false;
		}
		if (this.dropLocked) {
			return false;
		}
		class_1799 snap = this.pageSnapshot.get(slotIndex);
		if (snap.method_7960()) {
			return false;
		}

		// Button 1 takes the whole stack and any other button one item; e.g. a stack of 16 gives
		// 16 or 1, and the min keeps the count within the stack.
		int dropCount = button == 1 ? snap.method_7947() : 1;
		dropCount = Math.min(dropCount, snap.method_7947());

		OrderData order = OrderRepository.get(DonutOrdersMod.getCurrentServer())
				.findOrder(this.player.method_5667(), this.orderId)
				.orElse(null);
		if (order == null) {
			this.transition(() -> MenuOpeners.openYourOrders(this.player, 0));
			return false;
		}

		CommitResult result = this.commitDrop(order, dropCount);
		if (!result.success) {
			return false;
		}

		// Commit succeeded → drop items to player
		class_1799 toDrop = new class_1799(snap.method_7909(), dropCount);
		// The snapshot stack is reduced only after a successful commit, so a failed save leaves
		// the display matching the order.
		snap.method_7934(dropCount);
		if (snap.method_7960()) {
			this.pageSnapshot.set(slotIndex, class_1799.field_8037);
		}
		this.player.method_7328(toDrop, false);

		if (result.orderRemoved) {
			this.transition(() -> MenuOpeners.openYourOrders(this.player, 0));
			return false;
		}
		return true; // redraw: slot now empty / stack reduced
	}

	/**
	 * success is false when saving failed; orderRemoved is true only when the commit emptied the
	 * order and removed it.
	 */
	private static record CommitResult(boolean success, boolean orderRemoved) {}

	/**
	 * Try to commit a drop to the repository. Mutates in-memory storage and attempts to persist.
	 * On failure: restores in-memory state and reports no success — the player's items must remain untouched.
	 * On success: the result tells whether the order was removed (nothing left to collect).
	 */
	private CommitResult commitDrop(OrderData order, int dropped) {
		// Only the order's first item is adjusted.
		OrderItem first = order.getItems().isEmpty() ? null : order.getItems().getFirst();
		OrderRepository repository = OrderRepository.get(DonutOrdersMod.getCurrentServer());
		// With no items or an infinite first item nothing is subtracted: the repository is only
		// saved, and the order is never reported as removed.
		if (first == null || first.isInfinite()) {
			boolean saved = repository.saveAndCheck(DonutOrdersMod.getCurrentServer());
			return new CommitResult(saved, false);
		}
		// The old delivered count and completion time are kept so a failed save can put them back.
		int prevDelivered = first.getDelivered();
		long prevCompletedAt = first.getCompletedAt();
		OrderStacks.removeDeliveredFromFirst(order, dropped);
		// A delivered count of 0 after the subtraction means nothing is left to collect, so the
		// order is removed before the save.
		boolean orderRemoved = first.getDelivered() == 0;
		if (orderRemoved) {
			repository.removeOrder(this.player.method_5667(), this.orderId);
		}
		boolean saved = repository.saveAndCheck(DonutOrdersMod.getCurrentServer());
		if (!saved) {
			// Restore in-memory state so nothing is lost
			first.setDelivered(prevDelivered);
			first.setCompletedAt(prevCompletedAt);
			if (orderRemoved) {
				// A removed order is reinserted at index 0 of the player's list.
				repository.getOrders(this.player.method_5667()).add(0, order);
			}
			return new CommitResult(false, false);
		}
		return new CommitResult(true, orderRemoved);
	}

	@Override
	protected void handleMenuClosed() {
		// Check if order still exists before attempting to reopen
		OrderData order = OrderRepository.get(DonutOrdersMod.getCurrentServer())
				.findOrder(this.player.method_5667(), this.orderId)
				.orElse(null);
		if (order != null) {
			// Order still active — return to the edit menu
			MenuOpeners.defer(this.player, () -> MenuOpeners.openEdit(this.player, this.orderId));
		} else {
			// Order gone — return to Your Orders
			MenuOpeners.defer(this.player, () -> MenuOpeners.openYourOrders(this.player, 0));
		}
	}
}
