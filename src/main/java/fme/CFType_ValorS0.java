package fme;

/** Amount in euros, with sign, zero shown. */
class CFType_ValorS0 extends CFType_ValorS {
	CFType_ValorS0() {
		// Signed amounts where a zero is shown instead of an empty field.
		zero = true;
	}
}
