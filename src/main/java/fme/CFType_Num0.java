package fme;

/** Number without sign, zero shown. */
class CFType_Num0 extends CFType_Num {
	CFType_Num0() {
		// A zero value is shown as 0 instead of an empty field.
		zero = true;
	}
}
