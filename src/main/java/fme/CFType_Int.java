/*
 * Takes a whole number written only in digits, so signs, separators and decimals are refused. Text
 * that passes goes on to the checks of CFType_Num.
 */
package fme;

import java.text.DecimalFormat;

import javax.swing.JOptionPane;

/** Whole number without sign, digits only (as NIFAP). */
class CFType_Int extends CFType_Num {
	CFType_Int() {
		FMT = new DecimalFormat("0");
	}

	boolean setText(String _t, boolean interact) {
		// Empty text skips this test, so CFType_Num can take it as no value.
		if (_t.trim().length() > 0 && !_lib.is_digitsOnly(_t.trim())) {
			if (interact)
				JOptionPane.showMessageDialog(null, "Valor inválido.", "ERRO", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return super.setText(_t, interact);
	}

	boolean acceptKey(char c) {
		return Character.isDigit(c);
	}
}
