package fme;

/** Amount in euros, without sign, zero shown. */
class CFType_Valor0 extends CFType_Valor {
	CFType_Valor0() {
		// A zero amount is shown rather than an empty field.
		zero = true;
	}
}
