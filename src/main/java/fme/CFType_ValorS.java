package fme;

/** Amount in euros, with sign. */
class CFType_ValorS extends CFType_NumS {
	CFType_ValorS() {
		// Two decimal places are always shown, even for whole amounts.
		FMT = _lib.fmt("#,##0.00");
	}
}
