package fme;

/** Amount in euros, without sign. */
class CFType_Valor extends CFType_ValorS {
	CFType_Valor() {
		// Amounts of this type may not be negative.
		sinal = false;
	}
}
