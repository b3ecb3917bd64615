package fme;

/** Quantity, with sign. */
class CFType_QuantS extends CFType_NumS {
	CFType_QuantS() {
		// Up to three decimal places, one more than the plain number types.
		FMT = _lib.fmt("#,##0.###");
	}
}
