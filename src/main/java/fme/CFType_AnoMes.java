/*
 * Takes a year and month in aaaa-mm, with the month written with two digits from 01 to 12.
 */
package fme;

/** A year and month, as in 2014-03. */
class CFType_AnoMes extends CFTypeText {

	boolean setText(String _t, boolean interact) {
		// The pattern refuses "2014-3" and "2014-13" but takes "2014-03".
		return check(_t, interact, _t.trim().matches("\\d{4}-(0[1-9]|1[0-2])"), "Ano e mês inválidos. Utilize o formato aaaa-mm.");
	}

	boolean acceptKey(char c) {
		return Character.isDigit(c) || c == '-';
	}
}
