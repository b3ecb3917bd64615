/*
 * Takes a month from 1 to 12 written in one or two digits, or empty text, which sets v to null. A
 * leading zero is allowed: "07" is kept as 7.
 */
package fme;

import java.text.DecimalFormat;

import javax.swing.JOptionPane;

/** A month, 1 to 12. */
class CFType_Mes extends CFTypeNumber {
	CFType_Mes() {
		FMT = new DecimalFormat("0");
	}

	boolean setText(String _t, boolean interact) {
		if (_t.trim().length() == 0) {
			v = null;
			return true;
		}
		// "0", "13" and "123" are refused here.
		if (!_t.trim().matches("\\d{1,2}") || Integer.parseInt(_t.trim()) < 1 || Integer.parseInt(_t.trim()) > 12) {
			if (interact)
				JOptionPane.showMessageDialog(null, "Mês inválido.", "ERRO", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		v = Integer.valueOf(_t.trim());
		return true;
	}

	boolean acceptKey(char c) {
		return Character.isDigit(c);
	}
}
