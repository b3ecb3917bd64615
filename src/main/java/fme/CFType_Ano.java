/*
 * Takes a year of exactly four digits, or empty text, which sets v to null. When ano_inicial is
 * above zero, the year must lie in ano_inicial..ano_final, bounds included: with 2014 and 2020,
 * "2021" is refused and "2020" is taken. A year of 0 means no range.
 */
package fme;

import java.text.DecimalFormat;

import javax.swing.JOptionPane;

/** A year, refused outside ano_inicial..ano_final when those are set. */
class CFType_Ano extends CFTypeNumber {
	int ano_inicial = 0;
	int ano_final = 0;

	CFType_Ano() {
		FMT = new DecimalFormat("0");
	}

	/**
	 * Trims before every test, so " 2015 " is taken as 2015.
	 */
	boolean setText(String _t, boolean interact) {
		if (_t.trim().length() == 0) {
			v = null;
			return true;
		}
		if (!_t.trim().matches("\\d{4}")) {
			if (interact)
				JOptionPane.showMessageDialog(null, "Ano inválido.", "ERRO", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		int ano = Integer.parseInt(_t.trim());
		if (ano_inicial > 0 && (ano < ano_inicial || ano > ano_final)) {
			if (interact)
				JOptionPane.showMessageDialog(null, "O ano deve estar entre " + ano_inicial + " e " + ano_final + ".", "ERRO", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		v = Integer.valueOf(ano);
		return true;
	}

	/**
	 * Only digits can be typed; setText still checks pasted text.
	 */
	boolean acceptKey(char c) {
		return Character.isDigit(c);
	}
}
