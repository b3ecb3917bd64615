/*
 * Builds the "EstratLocal" expense table on the D5_Plano page. It has a code, a rubric label and a
 * Despesa Total value column, with rows and their settings taken from
 * CTabelas.EstratLocal.data_table. Row heights are summed and footnotes collected, then both are
 * passed to setEstratLocalSize. Each edit reruns autocalc, and validation flags only an empty
 * table.
 */
package fme;

class CBTabela_EstratLocal extends CBTabela{
	public String getPagina(){return pag;}

	Frame_D5_Plano PAG = null;
	String pag = null;

	CBTabela_EstratLocal(){
		pag = "D5_Plano";
		tag = "EstratLocal";
		PAG = (Frame_D5_Plano)fmeFrame.Paginas.getPage(pag);
		if (PAG==null) return;

		PAG.CBData_EstratLocal = this;
		started = true;

		cols = new CHTabColModel[3];
		keyCol = 0;
		cols[0] = new CHTabColModel("codigo",null,3, false, false, null);
		cols[1] = new CHTabColModel("rubrica", "Rubricas",2, false,   true, null);
		cols[2] = new CHTabColModel("despesa",     "Despesa Total",3, true,   true, CFLib.VLD_VALOR);

		init_dados(CTabelas.EstratLocal.data_table.size());
		init_handler(new CHTabQuadro(), PAG.getJTable_EstratLocal());

		PAG.getJTable_EstratLocal().tab = this;
		PAG.getJTable_EstratLocal().addKeyListener(new TableKeyListener(this));
		handler.width = PAG.getJScrollPane_EstratLocal().getWidth()-2;

		((CHTabQuadro)handler).start_rows();
		handler.set_col_text(1,0.75,"L");
		handler.set_col_text(2,0.25,"R");
		String nota=""; String s = ""; int n = 0;
		int h = 0;
		for (int i=0; i<dados.size(); i++){
			String row[] = (String[])CTabelas.EstratLocal.data_table.elementAt(i);
			// altura da linha conforme o numero de linhas de texto
			int	j = 4 + 14 * Integer.parseInt(row[1]);
			handler.j.setRowHeight(i,j);
			h += j;
			((String[])dados.elementAt(i))[0] = row[0];
			((String[])dados.elementAt(i))[1] = "<html>"+row[2]+"</html>";	//Rubrica
			if (!row[3].equals("S")) ((CHTabQuadro)handler).row_editable[i] = false;
			if (!row[4].equals("")) ((CHTabQuadro)handler).row_autocalc[i] = row[4];
			// Rows whose row[5] is not "0" add that count to n and their note row[6] to nota,
			// separated by "<br>".
			if (!row[5].equals("0")) {
				n += Integer.parseInt(row[5]);
				nota += s+row[6];s="<br>";
			}
		}
		PAG.setEstratLocalSize(h,n,"<html>"+nota+"</html>");
	}

	void on_update(String colname, int nRow, String v, String x){
		// Rows with a formula in row_autocalc are recomputed after each edit.
		autocalc();
	}

	CHValid_Grp validar(CHValid_Grp err_list, String err_text){
		if (err_list==null) err_list = new CHValid_Grp(this,err_text);

		if (isEmpty()) err_list.add_msg(new CHValid_Msg("lista", "Lista vazia"));
		return err_list;
	}
}
