package fme;

import java.awt.Rectangle;

import javax.swing.JComponent;

/**
 * One field of a data block: its tag, its value as saved (v) and the component that shows it.
 */
abstract class CHCampo {
	String tag = null;
	/** Value as kept in the file; never null. */
	String v = "";
	/** Label used in messages that list the field. */
	String nome = "";
	/** Block told of each change through on_update(tag); may be null. */
	CBRegisto dh = null;

	/** Reads the component into v. */
	abstract void extract();

	abstract void clear();

	/** Sets the value and tells the block. */
	void setStringValue(String _v) {
		setStringValue(_v, true);
	}

	/** Sets the value; the block is told only when notify is true. */
	abstract void setStringValue(String _v, boolean notify);

	/** Reads and checks the component as the user left it; false keeps the focus there. */
	abstract boolean vldOnline();

	abstract void set_focus();

	String getStringValue() {
		return v;
	}

	boolean isEmpty() {
		// Blank text counts as empty, and a null v is tolerated.
		return v == null || v.trim().length() == 0;
	}

	double valueAsDouble() {
		return _lib.to_double(v);
	}

	/** Puts back the saved value into a component left half edited. */
	void cancel_editing() {
		// notify is false, so putting the value back neither marks the form changed nor calls
		// on_update.
		setStringValue(v, false);
	}

	/** Marks the form changed and tells the block, when v differs from the value before. */
	void on_change(String b) {
		if (b == null)
			b = "";
		if (v == null)
			v = "";
		if (b.equals(v))
			return;
		// Values loaded from a file do not mark the form changed, but the block is still told.
		if (!CBData.reading_xml)
			CBData.setDirty();
		if (dh != null)
			dh.on_update(tag);
	}

	/** Scrolls the page to the component and gives it the focus. */
	void show_focus(JComponent c) {
		// The rectangle is in the component's own coordinates, so its whole area is scrolled into
		// view.
		c.scrollRectToVisible(new Rectangle(0, 0, c.getWidth(), c.getHeight()));
		c.requestFocusInWindow();
	}
}
