package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.AbstractButton;

////////////////////////////////////////////////////////////////////
// CHCampo para caixas de escolha: cada componente guarda um dos valores
////////////////////////////////////////////////////////////////////

class CHCampo_Opt extends CHCampo {
	String opts[] = null;
	Vector comps = new Vector();
	/** Component outside the page whose selection clears a button group. */
	AbstractButton dummy = null;

	/**
	 * _opts must hold one value per component added, in the same order.
	 */
	public CHCampo_Opt(String _tag, String _opts[], CBRegisto _dh) {
		tag = _tag;
		opts = _opts;
		dh = _dh;
	}

	/** Adds the component of the next value, in the order of opts. */
	void addComponent(AbstractButton c) {
		comps.add(c);
		c.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				extract();
			}
		});
	}

	void extract() {
		String b = v;
		// With no box selected the value is empty; if several are selected, the last one wins.
		v = "";
		for (int i = 0; i < comps.size(); i++)
			if (((AbstractButton) comps.elementAt(i)).isSelected())
				v = opts[i];
		on_change(b);
	}

	void clear() {
		setStringValue("");
	}

	void setStringValue(String _v, boolean notify) {
		String b = v;
		v = _v == null ? "" : _v;
		// Selecting the dummy first deselects the whole group, so an empty or unknown value leaves
		// no box chosen.
		if (dummy != null)
			dummy.setSelected(true);
		for (int i = 0; i < comps.size(); i++) {
			AbstractButton c = (AbstractButton) comps.elementAt(i);
			c.setSelected(opts[i].equals(v));
			// The page is laid out as a click on the chosen box lays it out.
			if (c.isSelected())
				for (ActionListener l : c.getActionListeners())
					l.actionPerformed(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, c.getActionCommand()));
		}
		if (notify)
			on_change(b);
	}

	boolean vldOnline() {
		// A choice is always accepted, so the focus is never kept.
		extract();
		return true;
	}

	void set_focus() {
		if (comps.size() > 0)
			show_focus((AbstractButton) comps.elementAt(0));
	}
}
