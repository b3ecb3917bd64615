/*
 * Binds a free text area to a field without any type check, so vldOnline accepts any text. Focus
 * marks the field as the one being edited, and leaving it copies the text into v.
 */
package fme;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextArea;

////////////////////////////////////////////////////////////////////
// CHCampo para JTextArea (texto livre)
////////////////////////////////////////////////////////////////////

class CHCampo_TextArea extends CHCampo {
	JTextArea jcomp = null;

	public CHCampo_TextArea(String _tag, JTextArea _jcomp, CBRegisto _dh) {
		tag = _tag;
		dh = _dh;
		jcomp = _jcomp;
		// The shared verifier finds this handler through the "handler" property set on the next
		// line.
		jcomp.setInputVerifier(CFLib.CHInputVerifier);
		jcomp.putClientProperty("handler", this);
		jcomp.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				CHCampo_InputVerifier.editing = CHCampo_TextArea.this;
			}
		});
	}

	void extract() {
		String b = v;
		v = jcomp.getText();
		on_change(b);
	}

	/**
	 * Unlike CHCampo_Text, the area is cleared even when it is not editable.
	 */
	void clear() {
		String b = v;
		v = "";
		jcomp.setText("");
		on_change(b);
	}

	void setStringValue(String _v, boolean notify) {
		String b = v;
		v = _v == null ? "" : _v;
		jcomp.setText(v);
		// Puts the caret at the start, so a long text loaded from a file shows its beginning.
		jcomp.setCaretPosition(0);
		if (notify)
			on_change(b);
	}

	boolean vldOnline() {
		extract();
		CHCampo_InputVerifier.editing = null;
		return true;
	}

	void set_focus() {
		show_focus(jcomp);
	}
}
