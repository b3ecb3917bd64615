package fme;

/** Quantity, without sign. */
class CFType_Quant extends CFType_QuantS {
	CFType_Quant() {
		// Same three-decimal format as CFType_QuantS, with negative values refused.
		sinal = false;
	}
}
