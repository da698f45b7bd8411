/*
 * Creates a one-item stack with a custom name and optional lore, each text passed through
 * method_27661 and restyled with method_10978(false) added to its own style. An empty lore list
 * leaves lore unset; a null list throws.
 */
package com.example.donutorders.util;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

public final class UiStacks {
	private UiStacks() {
	}

	public static class_1799 labeled(class_1792 item, class_2561 name, List<class_2561> lore) {
		class_1799 stack = new class_1799(item);
		stack.method_57379(class_9334.field_49631, name.method_27661().method_10862(name.method_10866().method_10978(false)));
		if (!lore.isEmpty()) {
			stack.method_57379(class_9334.field_49632, new class_9290(lore.stream()
				.<class_2561>map(text -> text.method_27661().method_10862(text.method_10866().method_10978(false)))
				.toList()));
		}
		return stack;
	}
}
