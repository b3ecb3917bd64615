package fme;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JOptionPane;

class CFType_Data extends CFType {
	static final SimpleDateFormat FMT = new SimpleDateFormat("yyyy-MM-dd");
	static {
		FMT.setLenient(false);
	}

	String v = "";

	/** The date of a "yyyy-MM-dd" text, or null when empty or not a date. */
	static Date parse_date(String s) {
		if (s == null || !s.matches("\\d{4}-\\d{2}-\\d{2}"))
			return null;
		try {
			return FMT.parse(s);
		} catch (Exception e) {
			return null;
		}
	}

	boolean setText(String _t, boolean interact) {
		if (_t.trim().length() == 0) {
			v = "";
			return true;
		}
		if (parse_date(_t.trim()) == null) {
			if (interact)
				JOptionPane.showMessageDialog(null, "Data inválida. Utilize o formato aaaa-mm-dd.", "ERRO", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		v = _t.trim();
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
