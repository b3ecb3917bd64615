package fme;

/**
 * A level of the file that holds other blocks and no fields of its own, as Plano (D5) and
 * Financeiro (D6).
 */
class CBRegisto_XmlPath extends CBRegisto {

	/**
	 * Started at once, as it has no page to look for.
	 */
	CBRegisto_XmlPath(String tag) {
		this.tag = tag;
		started = true;
	}
}
