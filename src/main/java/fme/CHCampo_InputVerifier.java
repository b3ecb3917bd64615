package fme;

import javax.swing.InputVerifier;
import javax.swing.JComponent;

/**
 * Checks a field as the focus leaves it, through the CHCampo kept in the component's "handler"
 * property.
 */
class CHCampo_InputVerifier extends InputVerifier {
	/** Field being typed into, if any. */
	static CHCampo editing = null;

	public boolean verify(JComponent c) {
		Object h = c.getClientProperty("handler");
		// Components without a field handler always let the focus go.
		if (!(h instanceof CHCampo))
			return true;
		return ((CHCampo) h).vldOnline();
	}
}
