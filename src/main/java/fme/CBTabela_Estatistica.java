/*
 * Builds the "Estatistica" table on the D1_Caracteriza page from CTabelas.Estatistica.data_table.
 * Each source row sets the height, text, editability, validator, autocalc formula and footnote of
 * one table row. The summed height, the note count and the joined note text go to the page through
 * setEstatisticaSize. Every edit reruns autocalc, and validation only checks that the table is not
 * empty.
 */
package fme;

class CBTabela_Estatistica extends CBTabela{
	public String getPagina(){return pag;}

	Frame_D1_Caracteriza PAG = null;
	String pag = null;

	CBTabela_Estatistica(){
		pag = "D1_Caracteriza";
		tag = "Estatistica";
		PAG = (Frame_D1_Caracteriza)fmeFrame.Paginas.getPage(pag);
		// Without the page nothing is built and started stays unset.
		if (PAG==null) return;

		PAG.CBData_Estatistica = this;
		started = true;

		cols = new CHTabColModel[7];
		keyCol = 0;
		cols[0] = new CHTabColModel("codigo",null,3, false, false, null);
		cols[1] = new CHTabColModel("dominio", "Dom\u00ednio e Indicador",2, false,   true, null);
		cols[2] = new CHTabColModel("design", "Descri\u00e7\u00e3o",2, false,   true, null);
		cols[3] = new CHTabColModel("unidade", "Unidade",0, false,   true, null);
		cols[4] = new CHTabColModel("periodo", "Per\u00edodo de<br>Refer\u00eancia",0, false,   true, null);
		cols[5] = new CHTabColModel("valor",     "Valor",3, true,   true, CFLib.VLD_NUM);
		cols[6] = new CHTabColModel("fonte",     "Fonte",0, false,   true, null);

		init_dados(CTabelas.Estatistica.data_table.size());
		init_handler(new CHTabQuadro(), PAG.getJTable_Estatistica());

		PAG.getJTable_Estatistica().tab = this;
		PAG.getJTable_Estatistica().addKeyListener(new TableKeyListener(this));
		handler.width = PAG.getJScrollPane_Estatistica().getWidth()-3;

		((CHTabQuadro)handler).start_rows();
		handler.set_col_text(1,0.260,"L");
		handler.set_col_text(2,0.275,"C");
		handler.set_col_text(3,0.090,"C");
		handler.set_col_text(4,0.100,"C");
		handler.set_col_text(5,0.130,"R");
		handler.set_col_text(6,0.150,"C");
		String nota=""; String s = ""; int n = 0;
		int h = 0;
		for (int i=0; i<dados.size(); i++){
			String row[] = (String[])CTabelas.Estatistica.data_table.elementAt(i);
			// altura da linha conforme o numero de linhas de texto
			int	j = 4 + 14 * Integer.parseInt(row[1]);
			handler.j.setRowHeight(i,j);
			h += j;
			((String[])dados.elementAt(i))[0] = row[0];
			((String[])dados.elementAt(i))[1] = "<html>"+row[2]+"</html>";	//Dominio
			((String[])dados.elementAt(i))[2] = fmeFrame.centered(row[3]);
			((String[])dados.elementAt(i))[3] = fmeFrame.centered(row[4]);
			((String[])dados.elementAt(i))[4] = fmeFrame.centered(row[5]);
			((String[])dados.elementAt(i))[6] = fmeFrame.centered(row[6]);
			if (!row[7].equals("S")) ((CHTabQuadro)handler).row_editable[i] = false;
			// row[8] picks the row's validator: both "V" and "P" map to VLD_VALOR_S, and any other
			// code leaves row_vld unchanged.
			if (row[8].equals("N")) ((CHTabQuadro)handler).row_vld[i] = CFLib.VLD_NUM;
			else
			if (row[8].equals("Q")) ((CHTabQuadro)handler).row_vld[i] = CFLib.VLD_QUANT;
			else
			if (row[8].equals("V")) ((CHTabQuadro)handler).row_vld[i] = CFLib.VLD_VALOR_S;
			else
			if (row[8].equals("P")) ((CHTabQuadro)handler).row_vld[i] = CFLib.VLD_VALOR_S;
			if (!row[9].equals("")) ((CHTabQuadro)handler).row_autocalc[i] = row[9];
			// row[10] counts the row's notes. For instance, rows with "1" and "2" give n = 3 and
			// nota "a<br>b", where a and b are their row[11] texts; "<br>" goes only between
			// notes.
			if (!row[10].equals("0")) {
				n += Integer.parseInt(row[10]);
				nota += s+row[11];s="<br>";
			}
		}
		PAG.setEstatisticaSize(h,n,"<html>"+nota+"</html>");
	}

	void on_update(String colname, int nRow, String v, String x){
		// Any edit recomputes every autocalc row, so totals follow the values just entered.
		autocalc();
	}

	CHValid_Grp validar(CHValid_Grp err_list, String err_text){
		if (err_list==null) err_list = new CHValid_Grp(this,err_text);

		// No per-row completeness check is made here; only an empty table is reported.
		if (isEmpty()) err_list.add_msg(new CHValid_Msg("lista", "Lista vazia"));
		return err_list;
	}
}
