package fme;

import java.text.SimpleDateFormat;
import java.util.Date;

class CFType_Data extends CFTypeText {
	static final SimpleDateFormat FMT = new SimpleDateFormat("yyyy-MM-dd");
	static {
		// Not lenient, so a day out of range such as 2014-02-30 is refused instead of rolled over.
		FMT.setLenient(false);
	}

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
		return check(_t, interact, parse_date(_t.trim()) != null, "Data inválida. Utilize o formato aaaa-mm-dd.");
	}

	boolean acceptKey(char c) {
		return Character.isDigit(c) || c == '-';
	}
}
