/*
 * Keeps a fixed twelve-row breed grid on the IdentiRaca page. Choosing a breed in the combo column
 * fills its code and, for flagged breeds, the extinction risk and grade from CTabelas.TRacas.
 * Clearing the breed empties the row. Validation ends any open edit, reports an empty table, and
 * checks each row's required columns.
 */
package fme;

class CBTabela_IRR extends CBTabela{
	public String getPagina(){return pag;}

	Frame_IdentiRaca PAG = null;
	String pag = null;

	CBTabela_IRR(){
		pag = "IdentiRaca";
		tag = "IRR";
		PAG = (Frame_IdentiRaca)fmeFrame.Paginas.getPage(pag);
		if (PAG==null) return;

		PAG.CBData_IRR = this;
		started = true;

		cols = new CHTabColModel[5];
		cols[0] = new CHTabColModel("raca",      "ESP\u00c9CIE RA\u00c7A", 3,false, false, null);
		cols[1] = new CHTabColModel("raca_d",    "ESP\u00c9CIE RA\u00c7A", 3,  true, true, null);
		cols[2] = new CHTabColModel("extincao_d","RISCO DE EXTIN\u00c7\u00c3O", 3,false, true, null);
		cols[3] = new CHTabColModel("grau_d",    "<html>Classes<br>Grau</html>", 3,false, true, null);
		cols[4] = new CHTabColModel("n_animais",    "<html>N.\u00ba de f\u00eameas inscritas no<br>livro de Adultos do LG ou RZ <br>31/12 do ano anterior</html>", 3, true, true, CFLib.VLD_NUM);

		// Twelve blank rows are fixed here; the table does not load seed data.
		init_dados(12);
		init_handler(PAG.getJTable_IRR());

		PAG.getJTable_IRR().tab = this;
		PAG.getJTable_IRR().setName(tag);
		PAG.getJTable_IRR().addKeyListener(new TableKeyListener(this));
		handler.width = PAG.getJScrollPane_IRR().getWidth()-21;

		// The combo offers breeds from CTabelas.TRacas and writes the chosen text into raca_d,
		// which drives on_update.
		handler.set_col_comboS(1, 0.300,null, CTabelas.TRacas, 1, 150);
		handler.set_col_text  (2, 0.300,"C");
		handler.set_col_text  (3, 0.120,"C");
		handler.set_col_text  (4, 0.284,"C");
	}

	void on_update(String colname, int nRow, String v, String x){
		if (colname.equals("raca_d")){
			// An empty choice blanks every other column in the row, including the count already
			// typed into n_animais.
			if (v.equalsIgnoreCase("")){
				setColValue("raca", nRow, "");
				setColValue("extincao_d", nRow, "");
				setColValue("grau_d", nRow, "");
				setColValue("n_animais", nRow, "");
			}
			else {
				// The code is found by matching v in TRacas column 1 and read from column 0.
				// Columns 3 and 4 are copied below only when column 2 is "1"; otherwise stale
				// values are cleared.
				setColValue("raca", nRow, CTabelas.TRacas.lookup(1,v,0));
				if (CTabelas.TRacas.lookup(1,v,2).equalsIgnoreCase("1")){
					setColValue("extincao_d", nRow, CTabelas.TRacas.lookup(1,v,3));
					setColValue("grau_d", 	  nRow, CTabelas.TRacas.lookup(1,v,4));
				} else {
					setColValue("extincao_d", nRow, "");
					setColValue("grau_d",     nRow, "");
				}
			}
		}
	}

	CHValid_Grp validar(CHValid_Grp err_list, String err_text){
		// Ends the cell edit in progress so the last typed value is in dados before rows are
		// checked.
		handler.stop_editing();
		if (err_list==null) err_list = new CHValid_Grp(this,err_text);

		// registar erro se a tabela estiver vazia
		if (isEmpty()) err_list.add_msg(new CHValid_Msg("Ra\u00e7a abrangida", "Lista vazia"));
		// dados incompletos
		for (int i=0; i<dados.size(); i++){
			// Unlike the other tables, rows are checked even when the table is empty. The mask
			// "-R--R" marks raca_d and n_animais as required in every row.
			TabError[] e = isIncompletAll(i,getMask(i));
			for (int ii=0;e!=null && ii<e.length; ii++)
				err_list.add_msg(new CHValid_Msg(e[ii],"Linha %L Incompleta %o"));
		}

		return err_list;
	}

	private String getMask(int nRow){
		return "-R--R";
	}
}
