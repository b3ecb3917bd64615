package fme;

/** Number without sign. */
class CFType_Num extends CFType_NumS {
	CFType_Num() {
		// Negative values are refused by CFType_NumS.setText, with a message.
		sinal = false;
	}
}
