/*
 * Turns order items into item stacks. orderIcon names the display stack after its item and
 * attaches the lines from orderLore, whose numbers come from OrderDisplay and styling from Texts.
 * expand splits delivered counts into stacks, and removeDeliveredFromFirst lowers the first item's
 * delivered count.
 */
package com.example.donutorders.util;

import com.example.donutorders.data.OrderData;
import com.example.donutorders.data.OrderItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

public final class OrderStacks {
	private OrderStacks() {
	}

	public static class_1799 orderIcon(OrderItem item) {
		class_1799 stack = item.toDisplayStack();
		stack.method_57379(class_9334.field_49631, Texts.plain(item.getItem().method_63680().getString()));
		stack.method_57379(class_9334.field_49632, new class_9290(orderLore(item)));
		return stack;
	}

	/**
	 * Lines are requested amount, a blank line, price each, delivery progress and, only for
	 * completed items, a blank line and a completion note; value lines share the colour 0xFF66.
	 */
	public static List<class_2561> orderLore(OrderItem item) {
		List<class_2561> lore = new ArrayList<>();
		lore.add(Texts.rgb(OrderDisplay.amount(item.getRequested()), 0xFF66)
			.method_10852(Texts.plain(" requested")));
		lore.add(Texts.plain(""));
		lore.add(Texts.rgb("$" + item.getPriceEach(), 0xFF66)
			.method_10852(Texts.plain(" each")));
		lore.add(Texts.rgb(OrderDisplay.deliveryLine(item.getRequested(), item.getDelivered()), 0xFF66));
		if (item.isComplete()) {
			lore.add(Texts.plain(""));
			lore.add(Texts.plain("Order Completed").method_27692(class_124.field_1080));
		}
		return lore;
	}

	/**
	 * Splits by the item's max stack size, e.g. 150 delivered with max 64 yields 64, 64 and 22. An
	 * infinite item yields 10000 full stacks whatever its delivered count, and a count of 0 or
	 * less yields none.
	 */
	public static List<class_1799> expand(OrderData order) {
		List<class_1799> stacks = new ArrayList<>();
		for (OrderItem item : order.getItems()) {
			int maxStack = item.getItem().method_7882();
			int remaining = item.isInfinite() ? maxStack * 10000 : item.getDelivered();
			while (remaining > 0) {
				int count = Math.min(remaining, maxStack);
				stacks.add(new class_1799(item.getItem(), count));
				remaining -= count;
			}
		}
		return stacks;
	}

	/**
	 * Only the first item changes, and infinite ones are skipped. A negative amount counts as 0,
	 * and the result is floored at 0, e.g. 30 delivered minus 50 becomes 0.
	 */
	public static void removeDeliveredFromFirst(OrderData order, int amount) {
		if (order.getItems().isEmpty()) {
			return;
		}
		OrderItem first = order.getItems().getFirst();
		if (first.isInfinite()) {
			return;
		}
		first.setDelivered(Math.max(0, first.getDelivered() - Math.max(0, amount)));
	}
}
