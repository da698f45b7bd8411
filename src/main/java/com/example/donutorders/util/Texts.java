/*
 * Builds text components with null text treated as empty throughout. Most helpers start from
 * baseStyle, which applies method_10978(false) and one fixed formatting that variants replace with
 * another formatting or an RGB value. The upper variants upper-case the input and map it through
 * toSmallCaps. ordersTitle alone skips the base formatting and assembles a three-part title.
 */
package com.example.donutorders.util;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5250;

public final class Texts {
	private Texts() {
	}

	/**
	 * Replaces each uppercase ASCII letter with its table character and copies every other
	 * character, so lowercase input passes unchanged and callers upper-case first; null yields an
	 * empty string.
	 */
	private static String toSmallCaps(String input) {
		if (input == null) {
			return "";
		}
		StringBuilder builder = new StringBuilder(input.length());
		for (int i = 0; i < input.length(); i++) {
			char ch = input.charAt(i);
			builder.append(switch (ch) {
				case 'A' -> '\u1d00';
				case 'B' -> '\u0299';
				case 'C' -> '\u1d04';
				case 'D' -> '\u1d05';
				case 'E' -> '\u1d07';
				case 'F' -> '\ua730';
				case 'G' -> '\u0262';
				case 'H' -> '\u029c';
				case 'I' -> '\u026a';
				case 'J' -> '\u1d0a';
				case 'K' -> '\u1d0b';
				case 'L' -> '\u029f';
				case 'M' -> '\u1d0d';
				case 'N' -> '\u0274';
				case 'O' -> '\u1d0f';
				case 'P' -> '\u1d18';
				case 'Q' -> '\u01eb';
				case 'R' -> '\u0280';
				case 'S' -> '\ua731';
				case 'T' -> '\u1d1b';
				case 'U' -> '\u1d1c';
				case 'V' -> '\u1d20';
				case 'W' -> '\u1d21';
				case 'X' -> 'x';
				case 'Y' -> '\u028f';
				case 'Z' -> '\u1d22';
				default -> ch;
			});
		}
		return builder.toString();
	}

	/**
	 * Called afresh by each helper except ordersTitle, so every such text carries this formatting
	 * unless a variant overrides it.
	 */
	private static class_2583 baseStyle() {
		return class_2583.field_24360.method_10978(false).method_10977(class_124.field_1068);
	}

	public static class_5250 plain(String text) {
		return class_2561.method_43470(text == null ? "" : text)
			.method_10862(baseStyle());
	}

	/**
	 * Uses String.toUpperCase with the default locale, not the root locale ItemCatalog uses,
	 * before mapping through toSmallCaps.
	 */
	public static class_5250 upper(String text) {
		return plain(toSmallCaps(text == null ? "" : text.toUpperCase()));
	}

	public static class_5250 color(String text, class_124 formatting) {
		return class_2561.method_43470(text == null ? "" : text)
			.method_10862(baseStyle().method_10977(formatting));
	}

	public static class_5250 upperColor(String text, class_124 formatting) {
		return class_2561.method_43470(toSmallCaps(text == null ? "" : text.toUpperCase()))
			.method_10862(baseStyle().method_10977(formatting));
	}

	public static class_5250 rgb(String text, int rgb) {
		return class_2561.method_43470(text == null ? "" : text)
			.method_10862(baseStyle().method_36139(rgb));
	}

	public static class_5250 upperRgb(String text, int rgb) {
		return class_2561.method_43470(toSmallCaps(text == null ? "" : text.toUpperCase()))
			.method_10862(baseStyle().method_36139(rgb));
	}

	/**
	 * Builds exactly what plain builds.
	 */
	public static class_5250 plainDefault(String text) {
		return class_2561.method_43470(text == null ? "" : text)
			.method_10862(baseStyle());
	}

	/**
	 * Appends the mapped ORDERS word, a separator and the upper-cased, mapped suffix to an empty
	 * root, all styled with only method_10978(false), so no base formatting applies. A null suffix
	 * leaves the last part empty.
	 */
	public static class_5250 ordersTitle(String suffix) {
		class_2583 style = class_2583.field_24360.method_10978(false);
		class_5250 out = class_2561.method_43470("").method_10862(style);
		out.method_10852(class_2561.method_43470(toSmallCaps("ORDERS")).method_10862(style));
		out.method_10852(class_2561.method_43470(" \u2192 ").method_10862(style));
		out.method_10852(class_2561.method_43470(toSmallCaps((suffix == null ? "" : suffix).toUpperCase())).method_10862(style));
		return out;
	}
}
