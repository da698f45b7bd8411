/*
 * Builds a sorted item list once and serves filtered views of it. The list is the registry stream
 * minus one excluded item, ordered by lower-cased display name. filtered narrows it by a category
 * test on the registry id path, then by a query compared after normalize against both the display
 * name and the full id. It finally re-sorts A–Z or Z–A.
 */
package com.example.donutorders.util;

import com.example.donutorders.data.SessionState;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_7923;

public final class ItemCatalog {
	/**
	 * Evaluated once when the class initializes, so the names used for ordering are those
	 * available at that moment.
	 */
	private static final List<class_1792> ALL_ITEMS = class_7923.field_41178.method_10220()
		.filter(item -> item != class_1802.field_8162)
		.sorted(Comparator.comparing(item -> itemName(item).toLowerCase(Locale.ROOT)))
		.collect(Collectors.toList());

	private ItemCatalog() {
	}

	public static String itemName(class_1792 item) {
		return item.method_63680().getString();
	}

	public static List<class_1792> filtered(String query, SessionState.SortMode sort, SessionState.FilterMode filter) {
		// Rebuilt on each call; ZA reverses it, and any other sort mode keeps A–Z.
		Comparator<class_1792> comparator = Comparator.comparing(item -> itemName(item).toLowerCase(Locale.ROOT));
		if (sort == SessionState.SortMode.ZA) {
			comparator = comparator.reversed();
		}

		return ALL_ITEMS.stream()
			.filter(item -> matchesFilter(item, filter))
			.filter(item -> {
				// A null or blank query keeps every item. Otherwise both sides pass through
				// normalize, so the query "oak plank" matches a name "Oak Planks". The query is
				// normalized again for each item.
				if (query == null || query.isBlank()) {
					return true;
				}
				String q = normalize(query);
				return normalize(itemName(item)).contains(q)
					|| normalize(class_7923.field_41178.method_10221(item).toString()).contains(q);
			})
			.sorted(comparator)
			.collect(Collectors.toList());
	}

	/**
	 * Each category is a set of substring tests on the id path, so overlapping words also match,
	 * e.g. any path containing "pickaxe" also contains "axe"; an item may fit several categories
	 * or none, and a null filter throws from the switch.
	 */
	private static boolean matchesFilter(class_1792 item, SessionState.FilterMode filter) {
		String path = class_7923.field_41178.method_10221(item).method_12832();
		return switch (filter) {
			case ALL -> true;
			case BLOCKS -> path.contains("block") || path.contains("stone") || path.contains("planks")
				|| path.contains("brick") || path.contains("glass") || path.contains("terracotta");
			case TOOLS -> path.contains("axe") || path.contains("pickaxe") || path.contains("shovel")
				|| path.contains("hoe") || path.contains("shears") || path.contains("fishing_rod");
			case FOOD -> path.contains("apple") || path.contains("bread") || path.contains("beef")
				|| path.contains("pork") || path.contains("chicken") || path.contains("mutton")
				|| path.contains("rabbit") || path.contains("cod") || path.contains("salmon")
				|| path.contains("stew") || path.contains("soup") || path.contains("potato")
				|| path.contains("carrot") || path.contains("berry") || path.contains("melon")
				|| path.contains("cookie") || path.contains("cake") || path.contains("pie")
				|| path.contains("rotten_flesh") || path.contains("golden_apple")
				|| path.contains("chorus_fruit") || path.contains("dried_kelp")
				|| path.contains("beetroot") || path.contains("pumpkin_pie")
				|| path.contains("glow_berries") || path.contains("suspicious_stew");
			case COMBAT -> path.contains("sword") || path.contains("bow") || path.contains("crossbow")
				|| path.contains("arrow") || path.contains("armor") || path.contains("helmet")
				|| path.contains("chestplate");
			case POTIONS -> path.contains("potion") || path.contains("splash") || path.contains("lingering");
			case BOOKS -> path.contains("book") || path.contains("enchanted_book") || path.contains("writable")
				|| path.contains("written_book");
			case INGREDIENTS -> path.contains("dust") || path.contains("ingot") || path.contains("nugget")
				|| path.contains("shard") || path.contains("eye") || path.contains("string")
				|| path.contains("gunpowder") || path.contains("spider");
			case UTILITIES -> path.contains("hopper") || path.contains("cauldron") || path.contains("bucket")
				|| path.contains("sign") || path.contains("chest") || path.contains("torch")
				|| path.contains("lantern");
		};
	}

	/**
	 * Lower-cases with the root locale and keeps only characters Character.isLetterOrDigit
	 * accepts, which includes non-ASCII letters; "Oak_Planks!" becomes "oakplanks".
	 */
	private static String normalize(String input) {
		String lower = input.toLowerCase(Locale.ROOT);
		StringBuilder builder = new StringBuilder(lower.length());
		for (int i = 0; i < lower.length(); i++) {
			char c = lower.charAt(i);
			if (Character.isLetterOrDigit(c)) {
				builder.append(c);
			}
		}
		return builder.toString();
	}
}
