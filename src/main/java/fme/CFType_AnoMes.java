package fme;

import javax.swing.JOptionPane;

/** A year and month, as in 2014-03. */
class CFType_AnoMes extends CFType {
	String v = "";

	boolean setText(String _t, boolean interact) {
		String t = _t.trim();
		if (t.length() > 0 && !t.matches("\\d{4}-(0[1-9]|1[0-2])")) {
			if (interact)
				JOptionPane.showMessageDialog(null, "Ano e mês inválidos. Utilize o formato aaaa-mm.", "ERRO", JOptionPane.ERROR_MESSAGE);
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
