package fme;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Small helpers shared by the pages and blocks.
 */
class _lib {

	/** Title part of a page caption "B1 - Title". */
	static String get_titulo(String caption) {
		int i = caption == null ? -1 : caption.indexOf(" - ");
		// With no " - " the whole caption is returned, and null stays null. "B1 - Promotor" gives
		// "Promotor".
		return i < 0 ? caption : caption.substring(i + 3);
	}

	/** Page part of a page caption "B1 - Title", as printed in the footer. */
	static String get_pagina(String caption) {
		int i = caption == null ? -1 : caption.indexOf(" - ");
		// "B1 - Promotor" gives "Página B1".
		return "Página " + (i < 0 ? caption : caption.substring(0, i));
	}

	/** The number kept in a value, 0 when empty or not a number. */
	static double to_double(String s) {
		try {
			// Null also gives 0, through the catch.
			return Double.parseDouble(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/** A number as kept in the file: no exponent, no trailing zeros ("8000", "12.5"). */
	static String to_string(double d) {
		// 8000.0 gives "8000", not "8000.0" or "8E+3", and 12.50 gives "12.5".
		return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
	}

	/** Rounded to two decimals. */
	static double round(double d) {
		// Half rounds up, e.g. 1.006 gives 1.01 and -1.005 may give -1.0.
		return Math.round(d * 100.0) / 100.0;
	}

	/**
	 * The empty string counts as digits only.
	 */
	static boolean is_digitsOnly(String s) {
		for (int i = 0; i < s.length(); i++)
			if (!Character.isDigit(s.charAt(i)))
				return false;
		return true;
	}

	/** A number format with the Portuguese comma for decimals and dot for thousands. */
	static DecimalFormat fmt(String pattern) {
		DecimalFormatSymbols dfs = new DecimalFormatSymbols();
		dfs.setDecimalSeparator(',');
		dfs.setGroupingSeparator('.');
		// E.g. the pattern "#,##0.00" shows 1234.5 as "1.234,50", whatever the default locale.
		return new DecimalFormat(pattern, dfs);
	}
}
