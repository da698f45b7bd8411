/*
 * Runs a text prompt through a temporary sign, and the two public methods must be used in order
 * for each player. openPrompt records the pending prompt in SessionState together with the
 * replaced block state. handleSignText accepts a reply only for that recorded position. It then
 * restores the state, reduces the sign lines to one string, and stores it as a search or draft
 * number by prompt type before deferring a reopen of the matching menu.
 */
package com.example.donutorders.search;

import com.example.donutorders.data.SessionState;
import com.example.donutorders.menu.MenuOpeners;

import java.util.UUID;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2625;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8242;

public final class SearchSignManager {
	private SearchSignManager() {
	}

	// Places a temporary sign near the player and opens its editor as a text prompt;
	// the original block is restored once the edited text comes back.
	public static boolean openPrompt(class_3222 player, UUID orderId, SessionState.PromptType type, String label, String currentValue) {
		class_3218 world = player.method_51469();
		class_2338 signPos = findTemporarySignPos(player);
		if (signPos == null) {
			return false;
		}

		class_2680 replacedState = world.method_8320(signPos);
		// The chosen position must pass the same method_26215 test used by findTemporarySignPos;
		// otherwise nothing is placed and the caller gets false.
		if (!replacedState.method_26215()) {
			return false;
		}

		world.method_8652(signPos, class_2246.field_10121.method_9564(), 3);
		class_2586 blockEntity = world.method_8321(signPos);
		// If the placed block yields no sign entity, the replaced state is put back first, so a
		// failed prompt leaves the world as it was.
		if (!(blockEntity instanceof class_2625 sign)) {
			world.method_8652(signPos, replacedState, 3);
			return false;
		}

		class_8242 text = new class_8242()
			.method_49857(0, class_2561.method_43470("++++++++++++"))
			.method_49857(1, class_2561.method_43470(label))
			.method_49857(2, class_2561.method_43470(currentValue == null ? "" : currentValue))
			.method_49857(3, class_2561.method_43470(""));
		sign.method_49840(text, true);
		sign.method_49849(false);
		sign.method_11306(player.method_5667());
		sign.method_5431();
		// The block update passes the same state as old and new, so only the sign contents just
		// written are pushed out before the editor opens.
		world.method_8413(signPos, world.method_8320(signPos), world.method_8320(signPos), 3);

		// Recorded before the editor opens so a reply can be matched; the pending prompt is the
		// only place the replaced state is kept for later restoring.
		SessionState.beginPrompt(player.method_5667(), orderId, type, signPos, replacedState);
		player.method_7311(sign, true);
		return true;
	}

	/**
	 * With no pending prompt, or a reply for another position, nothing happens and the prompt
	 * stays pending; the front flag is not consulted.
	 */
	public static void handleSignText(class_3222 player, class_2338 packetPos, String[] lines, boolean front) {
		SessionState.PendingPrompt pending = SessionState.getPendingPrompt(player.method_5667()).orElse(null);
		if (pending == null || !pending.signPos().equals(packetPos)) {
			return;
		}
		// Cleared before any processing, so a repeated reply for the same position is ignored.
		SessionState.clearPendingPrompt(player.method_5667());

		class_3218 world = player.method_51469();
		// The stored state goes back before the switch, so the temporary sign is removed even for
		// a prompt type with no case below.
		world.method_8652(pending.signPos(), pending.replacedState(), 3);
		String text = joinLines(lines);
		switch (pending.type()) {
			case MARKET_SEARCH -> {
				SessionState.setMarketSearch(player.method_5667(), text);
				MenuOpeners.defer(player, () -> MenuOpeners.openYourOrders(player, 0));
			}
			case SEARCH -> {
				SessionState.setSearch(player.method_5667(), text);
				MenuOpeners.defer(player, () -> MenuOpeners.openCatalog(player, pending.orderId(), 0, text));
			}
			case AMOUNT -> {
				// parseNumber returns 0 for text without digits, so an unreadable amount becomes 0
				// in the draft.
				SessionState.setDraftAmount(player.method_5667(), parseNumber(text));
				MenuOpeners.defer(player, () -> MenuOpeners.openNewOrder(player, pending.orderId()));
			}
			case PRICE -> {
				SessionState.setDraftPrice(player.method_5667(), Math.max(0, parseNumber(text)));
				MenuOpeners.defer(player, () -> MenuOpeners.openNewOrder(player, pending.orderId()));
			}
			default -> {
			}
		}
	}

	/**
	 * Keeps only ASCII digits and parses them, so "1,500 coins" gives 1500 and "-5" gives 5; null,
	 * blank, digit-free input, or a run beyond int range such as 3000000000 all give 0.
	 */
	private static int parseNumber(String text) {
		if (text == null || text.isBlank()) {
			return 0;
		}
		String cleaned = text.replaceAll("[^0-9]", "");
		if (cleaned.isBlank()) {
			return 0;
		}
		try {
			return Integer.parseInt(cleaned);
		} catch (Exception ignored) {
			return 0;
		}
	}

	/**
	 * Trims each line and skips nulls, blanks, the header and the words Search, Amount and Price
	 * in any case, then joins the rest with single spaces; e.g. header, "search", "dia", "mond"
	 * gives "dia mond".
	 */
	private static String joinLines(String[] lines) {
		if (lines == null || lines.length == 0) {
			return "";
		}
		StringBuilder builder = new StringBuilder();
		for (String line : lines) {
			if (line == null) {
				continue;
			}
			String trimmed = line.trim();
			if (trimmed.isEmpty() || trimmed.equals("++++++++++++")) {
				continue;
			}
			if (trimmed.equalsIgnoreCase("Search") || trimmed.equalsIgnoreCase("Amount") || trimmed.equalsIgnoreCase("Price")) {
				continue;
			}
			if (!builder.isEmpty()) {
				builder.append(' ');
			}
			builder.append(trimmed);
		}
		return builder.toString().trim();
	}

	/**
	 * For each radius 0 to 3, x and z run from -radius to radius and the y offset from 0 up to
	 * radius, so no candidate lies below the base. Inner positions are rechecked at every larger
	 * radius, and the first one passing method_26215 is returned; null means none was found within
	 * radius 3.
	 */
	private static class_2338 findTemporarySignPos(class_3222 player) {
		class_3218 world = player.method_51469();
		class_2338 base = player.method_24515().method_10086(2);
		for (int radius = 0; radius <= 3; radius++) {
			for (int x = -radius; x <= radius; x++) {
				for (int y = 0; y <= radius; y++) {
					for (int z = -radius; z <= radius; z++) {
						class_2338 candidate = base.method_10069(x, y, z);
						if (world.method_8320(candidate).method_26215()) {
							return candidate;
						}
					}
				}
			}
		}
		return null;
	}
}
