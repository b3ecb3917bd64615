package fme;

import javax.swing.JOptionPane;

class CFType_Email extends CFType {
	String v = "";

	boolean setText(String _t, boolean interact) {
		String t = _t.trim();
		if (t.length() > 0 && !t.matches("[\\w.%+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}")) {
			if (interact)
				JOptionPane.showMessageDialog(null, "Endereço de e-mail inválido.", "ERRO", JOptionPane.ERROR_MESSAGE);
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
