package fme;

import javax.swing.JOptionPane;

/** Código postal: four digits, a hyphen and three digits, as in 1000-001. */
class CFType_CodPostal extends CFType {
	String v = "";

	boolean setText(String _t, boolean interact) {
		String t = _t.trim();
		if (t.length() > 0 && !t.matches("\\d{4}-\\d{3}")) {
			if (interact)
				JOptionPane.showMessageDialog(null, "Código Postal inválido. Utilize o formato 9999-999.", "ERRO", JOptionPane.ERROR_MESSAGE);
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

	boolean acceptKey(char c) {
		return Character.isDigit(c) || c == '-';
	}
}
