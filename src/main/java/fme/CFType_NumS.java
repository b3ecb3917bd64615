package fme;

import javax.swing.JOptionPane;

/**
 * Number with sign. The subclasses set sinal (negative values taken), zero (a zero is shown
 * instead of an empty cell) and the format.
 */
class CFType_NumS extends CFTypeNumber {
	boolean sinal = true;
	boolean zero = false;

	CFType_NumS() {
		FMT = _lib.fmt("#,##0.##");
	}

	boolean setText(String _t, boolean interact) {
		if (_t.trim().length() == 0) {
			v = null;
			return true;
		}
		// The trimmed text is parsed by CFTypeNumber; an empty text has already cleared the value
		// above.
		if (!super.setText(_t.trim(), interact))
			return false;
		// A refused negative also clears v, so the value is not kept.
		if (!sinal && v.doubleValue() < 0) {
			v = null;
			if (interact)
				JOptionPane.showMessageDialog(null, "Não são aceites valores negativos.", "ERRO", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}

	String getText() {
		if (zero && v != null && v.doubleValue() == 0)
			return FMT.format(v);
		return super.getText();
	}

	/**
	 * The minus key is taken only when the type allows negatives.
	 */
	boolean acceptKey(char c) {
		if (c == '-')
			return sinal;
		return super.acceptKey(c);
	}
}
