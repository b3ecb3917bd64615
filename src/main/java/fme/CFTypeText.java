package fme;

import javax.swing.JOptionPane;

/**
 * Type of a text value kept as typed, checked by a pattern.
 */
abstract class CFTypeText extends CFType {
	String v = "";

	/** Takes the trimmed text when empty or valid; otherwise refuses it with erro. */
	boolean check(String _t, boolean interact, boolean valid, String erro) {
		// The value kept is trimmed, and an empty text is always taken, even when valid is false.
		String t = _t.trim();
		if (t.length() > 0 && !valid) {
			if (interact)
				JOptionPane.showMessageDialog(null, erro, "ERRO", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		v = t;
		return true;
	}

	boolean setString(String s) {
		v = s;
		return true;
	}

	String getText() {
		return v;
	}

	String getString() {
		return v;
	}
}
