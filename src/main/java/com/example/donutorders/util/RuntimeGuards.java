/*
 * Reports orders as enabled only when not on a dedicated server.
 */
package com.example.donutorders.util;

public final class RuntimeGuards {
	private RuntimeGuards() {
	}

	public static boolean ordersEnabled(boolean dedicatedServer) {
		return !dedicatedServer;
	}
}
