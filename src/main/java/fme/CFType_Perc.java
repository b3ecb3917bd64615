/*
 * Takes a percentage shown with two decimals. It first applies the checks of CFType_Num, where
 * empty text is allowed and negative values are refused.
 */
package fme;

import javax.swing.JOptionPane;

/** Percentage, 0 to 100. */
class CFType_Perc extends CFType_Num {
	CFType_Perc() {
		FMT = _lib.fmt("#,##0.00");
	}

	boolean setText(String _t, boolean interact) {
		if (!super.setText(_t, interact))
			return false;
		// 100 itself is taken. A larger value is dropped from v, so nothing is left half accepted.
		if (v != null && v.doubleValue() > 100) {
			v = null;
			if (interact)
				JOptionPane.showMessageDialog(null, "A percentagem não pode exceder 100%.", "ERRO", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}
}
