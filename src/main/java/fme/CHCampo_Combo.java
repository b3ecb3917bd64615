package fme;

import javax.swing.JComboBox;

////////////////////////////////////////////////////////////////////
// CHCampo para JComboBox
////////////////////////////////////////////////////////////////////

class CHCampo_Combo extends CHCampo {
	JComboBox jcomp = null;
	
	CTabela tab = null;

	//
	// Contructor
	//
	public CHCampo_Combo(String _tag, CTabela _tab, JComboBox _jcomp) {
		setComponent(_jcomp);
		tag=_tag;
		tab=_tab;

		tab._populateComboBox(jcomp);
	}
	public CHCampo_Combo(String _tag, CTabela _tab, JComboBox _jcomp, CBRegisto _dh) {
		setComponent(_jcomp);
		tag=_tag;
		tab=_tab;
		dh=_dh;

		tab._populateComboBox(jcomp);
	}
	// Associar JComponent ao HCampo
	public void setComponent(JComboBox _jcomp) {
		jcomp = _jcomp;
		jcomp.setInputVerifier(CFLib.CHInputVerifier);
		//
		// Guardar valor do HCampo em propriedade do componente
		//
		jcomp.putClientProperty("handler", this);
	}

	void extract() {
		
		String b = v;
		
		int v_idx = jcomp.getSelectedIndex();

		// Index 0 is treated as no selection, so combo items are offset by one from the table
		// codes.
		if( v_idx > 0 )
			v = tab.getCodeFromIndex(v_idx);
		else
			v = "";

		on_change(b);
	}

	void clear() {
		
		// A disabled combo is never cleared and no change is notified.
		if( !jcomp.isEnabled() )
			return;

		String b = v;
		
		if( jcomp.getItemCount() > 0 )
			jcomp.setSelectedIndex(0);
		v = "";
		
		on_change(b);
	}

	void setStringValue(String _v) {
	
		String b = v;
		v=_v;
		
		//Obter indice para a CBox a partir do codigo
		if( _v.length() > 0 ) {
			// Adds one for the leading blank item; an empty code leaves the current selection
			// unchanged.
			int v_idx = tab.getIndexFromCode(v)+1;
			jcomp.setSelectedIndex(v_idx);
		}

		on_change(b);
	}

	//
	// Alterar o codigo do campo; notify indica se on_change e chamado
	//
	void setStringValue(String _v, boolean notify) {
	
		String b = v;
		v=_v;
		
		//Obter indice para a CBox a partir do codigo
		if( _v.length() > 0 ) {
			int v_idx = tab.getIndexFromCode(v)+1;
			jcomp.setSelectedIndex(v_idx);
		}

		if( notify == true ) 
			on_change(b);
	}

	/**
	 * Copies the selection into v and always accepts, so focus may leave the combo.
	 */
	boolean vldOnline() {
		extract();
		return true;
	}
	void set_focus() {
		show_focus(jcomp);
	}
}
