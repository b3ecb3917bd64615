package fme;

/** Quantity, without sign, zero shown. */
class CFType_Quant0 extends CFType_Quant {
	CFType_Quant0() {
		// A zero quantity is shown instead of leaving the field empty.
		zero = true;
	}
}
