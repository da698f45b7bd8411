/*
 * Formats order numbers as display strings. Non-positive amounts mean unlimited and show INFINITY,
 * exact thousands get a K suffix, totals are computed in long, and a deletion countdown is derived
 * from a completion time plus DELETE_AFTER_MILLIS.
 */
package com.example.donutorders.util;

public final class OrderDisplay {
	public static final long DELETE_AFTER_MILLIS = 64L * 24L * 60L * 60L * 1000L; // 64 days
	private static final String INFINITY = "\u221e";

	private OrderDisplay() {
	}

	/**
	 * e.g. 5000 gives "5K", 1500 stays "1500", and 0 or -3 give INFINITY.
	 */
	public static String amount(int value) {
		if (value <= 0) {
			return INFINITY;
		}
		if (value >= 1000 && value % 1000 == 0) {
			return (value / 1000) + "K";
		}
		return Integer.toString(value);
	}

	public static String deliveryLine(int requested, int delivered) {
		if (requested <= 0) {
			return INFINITY + "/" + INFINITY + " Delivered";
		}
		// Nothing delivered yet shows 0, not the infinity that amount gives zero.
		return (delivered <= 0 ? "0" : amount(delivered)) + "/" + amount(requested) + " Delivered";
	}

	public static long totalPrice(int amount, int priceEach) {
		// Widened to long before multiplying, so 100000 by 100000 yields 10000000000 instead of
		// wrapping in int; any non-positive input gives 0.
		return amount <= 0 || priceEach <= 0 ? 0L : (long) amount * priceEach;
	}

	public static String deleteTimer(long completedAtMillis, long nowMillis) {
		// A completion time of 0 or less counts as now, so the full period shows. The remainder is
		// floored to whole hours, e.g. 25.9 hours left reads "1d 1h", and a passed deadline reads
		// "0d 0h".
		long anchor = completedAtMillis <= 0L ? nowMillis : completedAtMillis;
		long remaining = Math.max(0L, (anchor + DELETE_AFTER_MILLIS) - nowMillis);
		long totalHours = remaining / (60L * 60L * 1000L);
		long days = totalHours / 24L;
		long hours = totalHours % 24L;
		return days + "d " + hours + "h Until Order deletes";
	}
}
