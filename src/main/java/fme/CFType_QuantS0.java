package fme;

/** Quantity, with sign, zero shown. */
class CFType_QuantS0 extends CFType_QuantS {
	CFType_QuantS0() {
		// Negatives are taken, and a zero value is still shown.
		zero = true;
	}
}
