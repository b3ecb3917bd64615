package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

////////////////////////////////////////////////////////////////////
// CHCampo para JTextField, verificado pelo seu CFType
////////////////////////////////////////////////////////////////////

class CHCampo_Text extends CHCampo {
	JTextField jcomp = null;
	CFType vld = null;

	public CHCampo_Text(String _tag, JTextField _jcomp, CFType _vld) {
		this(_tag, _jcomp, _vld, null);
	}

	public CHCampo_Text(String _tag, JTextField _jcomp, CFType _vld, CBRegisto _dh) {
		tag = _tag;
		vld = _vld;
		dh = _dh;
		jcomp = _jcomp;
		// The shared verifier finds this field through the handler property, so both must be set
		// together.
		jcomp.setInputVerifier(CFLib.CHInputVerifier);
		jcomp.putClientProperty("handler", this);
		jcomp.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				CHCampo_InputVerifier.editing = CHCampo_Text.this;
			}
		});
		jcomp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				vldOnline();
			}
		});
		// Keys the type does not take are dropped as typed.
		jcomp.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent e) {
				char c = e.getKeyChar();
				// Control keys such as backspace are never dropped, whatever the type.
				if (vld != null && !Character.isISOControl(c) && !vld.acceptKey(c))
					e.consume();
			}
		});
	}

	void extract() {
		String b = v;
		String t = jcomp.getText();
		// Without a type the text is kept as is; a text the type refuses leaves v as it was, with
		// no message shown.
		if (vld == null)
			v = t;
		else if (vld.setText(t, false))
			v = vld.getString();
		on_change(b);
	}

	void clear() {
		// As with combos, a field the user cannot type into (as the application year) is kept.
		if (!jcomp.isEditable())
			return;
		String b = v;
		v = "";
		jcomp.setText("");
		on_change(b);
	}

	void setStringValue(String _v, boolean notify) {
		String b = v;
		v = _v == null ? "" : _v;
		if (vld != null) {
			vld.setString(v);
			jcomp.setText(vld.getText());
		} else
			jcomp.setText(v);
		if (notify)
			on_change(b);
	}

	/**
	 * Checks the text as typed; a refused text keeps the focus in the field, an accepted one is
	 * shown in the type's format.
	 */
	boolean vldOnline() {
		String b = v;
		String t = jcomp.getText();
		if (vld == null)
			v = t;
		else {
			// A refused text returns before editing is cleared, so the field still counts as being
			// edited.
			if (!vld.setText(t, true))
				return false;
			v = vld.getString();
			jcomp.setText(vld.getText());
		}
		// Only an accepted text ends the editing state that was set when the field took the focus.
		CHCampo_InputVerifier.editing = null;
		on_change(b);
		return true;
	}

	void set_focus() {
		show_focus(jcomp);
	}
}
