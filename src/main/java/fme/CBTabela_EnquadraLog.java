/*
 * Builds the table for the "EnquadraLog" grid on the D3_Estrategia page. The constructor finds the
 * page and registers itself with it. It then defines eleven columns and puts a grouped five-row
 * header on the page's JTable. Rows are seeded from CTabelas.EnquadraLog.data_table, which also
 * sets per-row editability and autocalc formulas. Edits trigger nothing, and validar either checks
 * every row against a mask or reports an empty list.
 */
package fme;

class CBTabela_EnquadraLog extends CBTabela{
	public String getPagina(){return pag;}

	Frame_D3_Estrategia PAG = null;
	String pag = null;

	CBTabela_EnquadraLog(){
		pag = "D3_Estrategia";
		tag = "EnquadraLog";
		PAG = (Frame_D3_Estrategia)fmeFrame.Paginas.getPage(pag);
		// When the page is missing, setup stops here: started is not set to true and no columns,
		// header or rows are built.
		if (PAG==null) return;

		PAG.CBData_EnquadraLog = this;
		started = true;

		cols = new CHTabColModel[11];
		keyCol = 0;
		cols[0] = new CHTabColModel("codigo",null,3, false, false, null);
		cols[1] = new CHTabColModel("dominio", "",3, false,   true, null);
		cols[2] = new CHTabColModel("hierarqia", "Hierarquia dos Objectivos",3, true,   true, null);
		cols[3] = new CHTabColModel("realiza",   "Realiza\u00e7\u00e3o",3, true,   true, null);
		cols[4] = new CHTabColModel("real_m",    "Realiza\u00e7\u00e3o Meta 2013",3, true,   true, null);
		cols[5] = new CHTabColModel("resulta",   "Resultado",3, true,   true, null);
		cols[6] = new CHTabColModel("res_m",     "Resultado Meta 2013",3, true,   true, null);
		cols[7] = new CHTabColModel("impacto",   "Impacto",3, true,   true, null);
		cols[8] = new CHTabColModel("imp_m",     "Impacto Meta 2013",3, true,   true, null);
		cols[9] = new CHTabColModel("proder",    "Medida/Ac\u00e7\u00e3o<br>do PRODER",3, true,   true, null);
		cols[10]= new CHTabColModel("recursos",  "Recursos (% da<br>despesa p\u00fablica)",3, true,   true, null);

		// CRIA CABECALHO PERSONALIZADO
		ui = new GroupableTableHeaderUI();
		// The header has five rows; each add_col reads as column, row, width and height. For
		// example, "Indicadores" sits at rows 0-1 and spans six columns (2-7), and each label
		// under it fills rows 2-4 of one column, so every cell column totals five rows.
		ui.setHeaderRows(5, PAG.getJTable_EnquadraLog());
		ui.add_col( 0,0,1,5,"");
		ui.add_col( 1,0,1,5,"Hierarquia dos Objectivos");
		ui.add_col( 2,0,6,2,"Indicadores <sup>(1)</sup>");
		ui.add_col( 2,2,1,3,"Realiza\u00e7\u00e3o");
		ui.add_col( 3,2,1,3,"Meta 2013");
		ui.add_col( 4,2,1,3,"Resultado");
		ui.add_col( 5,2,1,3,"Meta 2013");
		ui.add_col( 6,2,1,3,"Impacto");
		ui.add_col( 7,2,1,3,"Meta 2013");
		ui.add_col( 8,0,1,5,"Medida/Ac\u00e7\u00e3o<br>do PRODER");
		ui.add_col( 9,0,1,5,"Recursos (% da<br>despesa p\u00fablica)");
		PAG.getJTable_EnquadraLog().getTableHeader().setUI(ui);

		// One row is made per data_table entry, so index i in dados matches index i in data_table
		// in the fill loop below.
		init_dados(CTabelas.EnquadraLog.data_table.size());
		init_handler(new CHTabQuadro(), PAG.getJTable_EnquadraLog());

		PAG.getJTable_EnquadraLog().tab = this;
		PAG.getJTable_EnquadraLog().addKeyListener(new TableKeyListener(this));
		handler.width = PAG.getJScrollPane_EnquadraLog().getWidth()-3;

		JTableMultiLineSupport mls = new JTableMultiLineSupport();
		((CHTabQuadro)handler).start_rows();
		handler.set_col_text(1,0.20,null);
		handler.set_col_text_area(2,0.35,mls);
		handler.set_col_text_area(3,0.23,mls);
		handler.set_col_text_area(4,0.22,mls);
		handler.set_col_text_area(5,0.23,mls);
		handler.set_col_text_area(6,0.22,mls);
		handler.set_col_text_area(7,0.23,mls);
		handler.set_col_text_area(8,0.22,mls);
		handler.set_col_text_area(9,0.15,mls);
		handler.set_col_text_area(10,0.15,mls);

		for (int i=0; i<dados.size(); i++){
			String row[] = (String[])CTabelas.EnquadraLog.data_table.elementAt(i);
			((String[])dados.elementAt(i))[0] = row[0];
			((String[])dados.elementAt(i))[1] = "<html>"+row[1]+"</html>";	//Dominio
			// Only the flag "S" keeps a row editable; any other value, including an empty one,
			// locks it.
			if (!row[2].equals("S")) ((CHTabQuadro)handler).row_editable[i] = false;
			// A non-empty fourth field becomes that row's autocalc expression.
			if (!row[3].equals("")) ((CHTabQuadro)handler).row_autocalc[i] = row[3];
		}
		PAG.setEnquadraLogSize(dados.size());
	}

	void on_update(String colname, int nRow, String v, String x){
	}

	CHValid_Grp validar(CHValid_Grp err_list, String err_text){
		if (err_list==null) err_list = new CHValid_Grp(this,err_text);

		if (!isEmpty()){
			// The mask's only "R" is at position 0, the code column filled from data_table; the
			// other positions are dashes.
			String mask = "R-----";
			for (int i=0; i<dados.size(); i++){
				TabError[] e = isIncompletAll(i,mask);
				for (int ii=0;e!=null && ii<e.length; ii++)
					err_list.add_msg(new CHValid_Msg(e[ii]));
			}
			// A non-empty table returns after the row checks; an empty one skips them and gets the
			// single "Lista vazia" message.
			return err_list;
		}
		err_list.add_msg(new CHValid_Msg("lista", "Lista vazia"));
		return err_list;
	}
}
