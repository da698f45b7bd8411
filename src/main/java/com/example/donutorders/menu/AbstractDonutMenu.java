package com.example.donutorders.menu;

import com.example.donutorders.DonutOrdersMod;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1707;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3917;

/**
 * Base for the orders menus: only the top inventory is interactive, the player's own inventory is
 * never touched, and closing routes the player to another menu unless a transition already did.
 */
public abstract class AbstractDonutMenu extends class_1707 {
	protected final class_3222 player;
	protected final class_1263 topInventory;
	protected final class_2561 title;
	protected final int rows;
	protected boolean suppressCloseAction;

	protected AbstractDonutMenu(int syncId, class_1661 playerInventory, class_1263 inventory, int rows, class_2561 title) {
		// Three rows picks the 9x3 chest type and anything else the 9x6 type, so only 3 and 6
		// match a real screen.
		super(rows == 3 ? class_3917.field_17326 : class_3917.field_17327, syncId, playerInventory, inventory, rows);
		// The cast assumes the menu is only built for a server player.
		this.player = (class_3222) playerInventory.field_7546;
		this.topInventory = inventory;
		this.title = title;
		this.rows = rows;
	}

	public class_2561 title() {
		return title;
	}

	protected abstract void redraw();
	protected abstract boolean handleTopSlotClick(int slotIndex, class_1713 actionType);

	/** Return true and the menu will redraw if the throw was handled (top rows). Default: not handled. */
	protected boolean handleTopSlotThrow(int slotIndex, int button) {
		return false;
	}

	/** Called when the menu is actually closed (e.g. Escape). Subclasses define where to return. */
	protected void handleMenuClosed() {
	}

	/**
	 * Setting the flag first keeps the close that happens while the next menu opens from also
	 * running handleMenuClosed, so the player is not sent to two menus.
	 */
	protected final void transition(Runnable action) {
		this.suppressCloseAction = true;
		// Opening the next menu one tick later avoids replacing this screen from inside its own
		// click handling.
		DonutOrdersMod.schedule(1, action);
	}

	@Override
	public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
		// Only handle clicks in the top inventory. Never allow any interaction with the player inventory.
		if (slotIndex < 0 || slotIndex >= this.topInventory.method_5439()) {
			return;
		}

		// Plain left clicks are passed to the subclass; other click types are ignored
		if (actionType == class_1713.field_7790 && button == 0) {
			boolean redraw = this.handleTopSlotClick(slotIndex, actionType);
			if (redraw) {
				this.redraw();
				// Resync so the client sees the redrawn stacks right away.
				this.method_7623();
			}
			return;
		}

		// IMPORTANT: allow "throw" clicks so menus can remove slot contents.
		if (actionType == class_1713.field_7795) {
			boolean redraw = this.handleTopSlotThrow(slotIndex, button);
			if (redraw) {
				this.redraw();
				this.method_7623();
			}
		}
	}

	@Override
	public boolean method_7597(class_1657 player) {
		return true;
	}

	@Override
	public class_1799 method_7601(class_1657 player, int slot) {
		return class_1799.field_8037;
	}

	@Override
	public boolean method_7613(class_1799 stack, class_1735 slot) {
		return false;
	}

	protected void clearTop() {
		for (int i = 0; i < this.topInventory.method_5439(); i++) {
			this.topInventory.method_5447(i, class_1799.field_8037);
		}
	}

	@Override
	public void method_7595(class_1657 player) {
		super.method_7595(player);
		// Once set, the flag stays set, so handleMenuClosed runs at most once per menu instance.
		if (this.suppressCloseAction || !(player instanceof class_3222)) {
			return;
		}
		this.suppressCloseAction = true;
		this.handleMenuClosed();
	}
}
