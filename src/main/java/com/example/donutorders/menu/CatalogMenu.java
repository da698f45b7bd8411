/*
 * Lets the player pick an item for the order being drafted from a paged six-row list of catalog
 * items, 45 per page. The list is filtered by the search query and by the player's session sort
 * and filter settings. The bottom row holds back, sort, filter, search and next buttons. Picking
 * an item stores it as the draft item in SessionState and reopens the new-order screen; search
 * hands off to a sign prompt. Redraw and the click handler each rebuild the filtered list, so a
 * slot maps to the same item only while those settings stay unchanged between them.
 */
package com.example.donutorders.menu;

import static com.example.donutorders.util.Texts.color;
import static com.example.donutorders.util.Texts.ordersTitle;
import static com.example.donutorders.util.Texts.plain;
import static com.example.donutorders.util.Texts.upperColor;

import com.example.donutorders.data.SessionState;
import com.example.donutorders.search.SearchSignManager;
import com.example.donutorders.util.ItemCatalog;
import com.example.donutorders.util.UiStacks;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1263;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;

public final class CatalogMenu extends AbstractDonutMenu {
	/**
	 * Items fill the top five rows (slots 0–44) of the six-row inventory; the sixth row, slots
	 * 45–53, holds the controls.
	 */
	private static final int ITEMS_PER_PAGE = 45;
	private final UUID orderId;
	/**
	 * Zero-based page number; not final because the back, next, sort and filter buttons change it
	 * in place.
	 */
	private int page;
	private final String query;

	public CatalogMenu(int syncId, class_1661 playerInventory, class_1263 inventory, UUID orderId, int page, String query) {
		super(syncId, playerInventory, inventory, 6, ordersTitle("Select Item"));
		this.orderId = orderId;
		// Negative pages are clamped to 0; a page past the end is not clamped here and simply
		// draws no items and no NEXT button.
		this.page = Math.max(page, 0);
		// A null query becomes empty so the later isBlank calls run on a non-null string.
		this.query = query == null ? "" : query;
		this.redraw();
	}

	@Override
	protected void redraw() {
		this.clearTop();
		// Filter based on query + optional item "filter"
		List<class_1792> items = ItemCatalog.filtered(this.query, SessionState.getSort(this.player.method_5667()), SessionState.getFilter(this.player.method_5667()));
		// Example: page 2 with 100 matching items gives start 90 and end min(135, 100) = 100, so
		// items 90–99 fill slots 0–9.
		int start = this.page * ITEMS_PER_PAGE;
		int end = Math.min(start + ITEMS_PER_PAGE, items.size());
		for (int i = start; i < end; i++) {
			class_1792 item = items.get(i);
			class_1799 stack = UiStacks.labeled(item, plain(ItemCatalog.itemName(item)), List.of(plain("Click to select")));
			// The slot is the offset within the page, so slot 0 shows the page's first item.
			this.topInventory.method_5447(i - start, stack);
		}
		// BACK only appears past the first page; on page 0 slot 45 stays empty.
		if (this.page > 0) {
			this.topInventory.method_5447(45, UiStacks.labeled(class_1802.field_8107, upperColor("BACK", class_124.field_1060), List.of(plain("Click to go to previous page"))));
		}
		// Sort button (single)
		this.topInventory.method_5447(48, UiStacks.labeled(class_1802.field_8638, upperColor("SORT", class_124.field_1060), List.of(
				sortLine(SessionState.SortMode.AZ), sortLine(SessionState.SortMode.ZA), sortLine(SessionState.SortMode.HIGHEST_PRICE), sortLine(SessionState.SortMode.LOWEST_PRICE)
		)));
		// Like the sort button, the filter button lists every mode as a lore line, with the
		// player's current mode highlighted by filterLine.
		this.topInventory.method_5447(49, UiStacks.labeled(class_1802.field_8239, upperColor("FILTER", class_124.field_1060), List.of(
				filterLine(SessionState.FilterMode.ALL), filterLine(SessionState.FilterMode.BLOCKS), filterLine(SessionState.FilterMode.TOOLS),
				filterLine(SessionState.FilterMode.FOOD), filterLine(SessionState.FilterMode.COMBAT), filterLine(SessionState.FilterMode.POTIONS),
				filterLine(SessionState.FilterMode.BOOKS), filterLine(SessionState.FilterMode.INGREDIENTS), filterLine(SessionState.FilterMode.UTILITIES)
		)));
		this.topInventory.method_5447(50, UiStacks.labeled(class_1802.field_8788, upperColor("SEARCH", class_124.field_1060), List.of(plain("Click to search items"), plain(this.query.isBlank() ? "No active search" : this.query))));
		// NEXT shows only when items remain past this page; with exactly 45 items on page 0, end
		// equals the size and no NEXT is drawn.
		if (end < items.size()) {
			this.topInventory.method_5447(53, UiStacks.labeled(class_1802.field_8107, upperColor("NEXT", class_124.field_1060), List.of(plain("Click to go to the next page"))));
		}
		// redraw calls method_7623 itself because the sort, filter and page branches of the click
		// handler redraw directly and return false, so the base class's redraw-then-method_7623
		// step does not run for them.
		this.method_7623();
	}

	/**
	 * Builds one bulleted lore line per sort mode, coloured when it matches the player's current
	 * sort and plain otherwise.
	 */
	private class_2561 sortLine(SessionState.SortMode mode) {
		String label = "• " + mode.label();
		if (SessionState.getSort(this.player.method_5667()) == mode) {
			return color(label, class_124.field_1060);
		}
		return plain(label);
	}

	private class_2561 filterLine(SessionState.FilterMode mode) {
		String label = "• " + mode.label();
		if (SessionState.getFilter(this.player.method_5667()) == mode) {
			return color(label, class_124.field_1060);
		}
		return plain(label);
	}

	@Override
	protected boolean handleTopSlotClick(int slotIndex, class_1713 actionType) {
		List<class_1792> items = ItemCatalog.filtered(this.query, SessionState.getSort(this.player.method_5667()), SessionState.getFilter(this.player.method_5667()));
		// Example: slot 3 on page 1 maps to list index 45 + 3 = 48.
		int index = this.page * ITEMS_PER_PAGE + slotIndex;
		// Item slots are checked first, so slot 45 only acts as BACK because it fails the
		// slotIndex < ITEMS_PER_PAGE test.
		if (slotIndex < ITEMS_PER_PAGE && index < items.size()) {
			SessionState.setDraftItem(this.player.method_5667(), items.get(index));
			this.transition(() -> MenuOpeners.openNewOrder(this.player, this.orderId));
			return false;
		}
		if (slotIndex == 48) {
			SessionState.cycleSort(this.player.method_5667());
			// A new sort or filter reorders or shrinks the list, so the page goes back to 0 rather
			// than landing past the new end.
			this.page = 0;
			this.redraw();
			return false;
		}
		if (slotIndex == 49) {
			SessionState.cycleFilter(this.player.method_5667());
			this.page = 0;
			this.redraw();
			return false;
		}
		if (slotIndex == 50) {
			// The current query is handed to the sign prompt together with the order id and the
			// SEARCH prompt type.
			this.transition(() -> SearchSignManager.openPrompt(this.player, this.orderId, SessionState.PromptType.SEARCH, "Search", this.query));
			return false;
		}
		if (slotIndex == 45 && this.page > 0) {
			this.page--;
			this.redraw();
			return false;
		}
		// Same bound as the NEXT button in redraw: (page + 1) * 45 < size means at least one item
		// sits on the next page; e.g. 90 items on page 1 gives 90 < 90, so nothing happens.
		if (slotIndex == 53 && (this.page + 1) * ITEMS_PER_PAGE < items.size()) {
			this.page++;
			this.redraw();
			return false;
		}
		return false;
	}

	@Override
	protected void handleMenuClosed() {
		// Clear search when user exits the catalog (does not apply to sign editor closing)
		if (!this.query.isBlank()) {
			SessionState.setSearch(this.player.method_5667(), "");
		}
		// Closing returns to the new-order screen for the same order id through a scheduled
		// action.
		MenuOpeners.defer(this.player, () -> MenuOpeners.openNewOrder(this.player, this.orderId));
	}
}
