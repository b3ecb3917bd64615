package fme;

/** Código postal: four digits, a hyphen and three digits, as in 1000-001. */
class CFType_CodPostal extends CFTypeText {

	boolean setText(String _t, boolean interact) {
		// Only the trimmed text is checked, so surrounding spaces do not refuse it.
		return check(_t, interact, _t.trim().matches("\\d{4}-\\d{3}"), "Código Postal inválido. Utilize o formato 9999-999.");
	}

	boolean acceptKey(char c) {
		return Character.isDigit(c) || c == '-';
	}
}
