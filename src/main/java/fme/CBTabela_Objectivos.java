/*
 * Holds a fixed five-row grid of four multi-line text columns on the D4_Objectivos page, with all
 * four columns editable. Edits have no side effects, and validation requires the first column in
 * each row of a non-empty table.
 */
package fme;

class CBTabela_Objectivos extends CBTabela{
	public String getPagina(){return pag;}

	Frame_D4_Objectivos PAG = null;
	String pag = null;

	CBTabela_Objectivos(){
		pag = "D4_Objectivos";
		tag = "Objectivos";
		PAG = (Frame_D4_Objectivos)fmeFrame.Paginas.getPage(pag);
		if (PAG==null) return;

		PAG.CBData_Objectivos = this;
		started = true;

		cols = new CHTabColModel[4];
		cols[0] = new CHTabColModel("temas",      "\u00c1reas Tem\u00e1ticas", 3, true, true, null);
		cols[1] = new CHTabColModel("alcancar",   "Objectivos a alcan\u00e7ar",     3,  true, true, null);
		cols[2] = new CHTabColModel("mais_valia", "Mais valia para o territ\u00f3rio", 3, true, true, null);
		cols[3] = new CHTabColModel("estrateg",   "Objectivos estrat\u00e9gicos<br>em que se enquadram", 3, true, true, null);

		// The five rows are created blank, with no seed data.
		init_dados(5);
		init_handler(PAG.getJTable_Objectivos());

		PAG.getJTable_Objectivos().tab = this;
		PAG.getJTable_Objectivos().setName(tag);
		PAG.getJTable_Objectivos().addKeyListener(new TableKeyListener(this));
		handler.width = PAG.getJScrollPane_Objectivos().getWidth()-21;

		JTableMultiLineSupport mls = new JTableMultiLineSupport();
		handler.set_col_text_area(0,0.320,mls);
		handler.set_col_text_area(1,0.340,mls);
		handler.set_col_text_area(2,0.340,mls);
		handler.set_col_text_area(3,0.340,mls);
	}

	void on_update(String colname, int nRow, String v, String x){
	}

	CHValid_Grp validar(CHValid_Grp err_list, String err_text){
		if (err_list==null) err_list = new CHValid_Grp(this,err_text);

		if (!isEmpty()){
			// Only temas (position 0) is required, so a row with any other column filled but temas
			// empty is reported.
			String mask = "R---";
			for (int i=0; i<dados.size(); i++){
				TabError[] e = isIncompletAll(i,mask);
				for (int ii=0;e!=null && ii<e.length; ii++)
					err_list.add_msg(new CHValid_Msg(e[ii]));
			}
			return err_list;
		}
		// An empty table gets only this message; the row checks above are skipped.
		err_list.add_msg(new CHValid_Msg("lista", "Lista vazia"));
		return err_list;
	}
}
