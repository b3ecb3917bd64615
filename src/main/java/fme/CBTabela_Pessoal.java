/*
 * Builds a staff cost table on the D6_Financeiro page with one row per entry in
 * CTabelas.Pessoal.data_table. Each reference entry supplies the row's code, label, height,
 * editability, formula and notes. Every edit reruns autocalc, and validar checks each row with the
 * mask "RR".
 */
package fme;

class CBTabela_Pessoal extends CBTabela {

	public String getPagina(){
    	return(pag);
    }

    Frame_D6_Financeiro PAG = null;
    String pag = null;

    CBTabela_Pessoal(){
        pag = "D6_Financeiro";
        tag = "Pessoal";
        PAG = (Frame_D6_Financeiro)fmeFrame.Paginas.getPage(pag);
        if (PAG == null)
            return;
        PAG.CBData_Pessoal = this;
        started = true;

        cols = new CHTabColModel[3];
        // codigo is the key column (keyCol 0) and has no header title.
        cols[keyCol=0] = new CHTabColModel("codigo",null,3,false,false,null);
        cols[1] = new CHTabColModel("design","Designação",2,false,true,null);
        cols[2] = new CHTabColModel("valor","Valor",3,true,true,CFLib.VLD_VALOR);

        init_dados(CTabelas.Pessoal.data_table.size());
        init_handler(new CHTabQuadro(),PAG.getJTable_Pessoal());
        PAG.getJTable_Pessoal().tab = this;
        PAG.getJTable_Pessoal().addKeyListener(new TableKeyListener(this));
        handler.width = PAG.getJScrollPane_Pessoal().getWidth() - 21;

        ((CHTabQuadro)handler).start_rows();
        handler.set_col_text(1,0.75,"L");
        handler.set_col_text(2,0.25,"R");

        String nota="",s="";
        int n = 0,h = 0;
        for(int i = 0;i < dados.size();i++) {
            String[] row = (String[])CTabelas.Pessoal.data_table.elementAt(i);
            int j;
            // Row height grows with the label's line count in field 1 as 4 + 14 × n, so 2 lines
            // give 32 pixels; h sums the heights of all rows.
            handler.j.setRowHeight(i,j = 4 + 14 * Integer.parseInt(row[1]));
            h += j;
            ((String[])dados.elementAt(i))[0] = row[0];
            ((String[])dados.elementAt(i))[1] = "<html>" + row[2] + "</html>";
            // Only rows marked "S" in field 3 stay editable; field 4, when non-empty, is stored as
            // the row's autocalc expression.
            if (!row[3].equals("S"))
                ((CHTabQuadro)handler).row_editable[i] = false;
            if (!row[4].equals(""))
                ((CHTabQuadro)handler).row_autocalc[i] = row[4];
            // A field 5 value other than "0" adds to the note count and appends field 6, joined
            // with <br>, so the first note has no leading break.
            if (!row[5].equals("0")) {
                n += Integer.parseInt(row[5]);
                nota += s+row[6];
                s = "<br>";
            }
        }
        // Passes the page the total row height, the note count and the combined notes built in the
        // loop.
        PAG.setPessoalSize(h,n, "<html>" + nota + "</html>");
    }

    /**
     * An edit in any column reruns autocalc.
     */
    void on_update(String colname, int nRow, String v, String x) {
        autocalc();
    }
    
    CHValid_Grp validar(CHValid_Grp err_list, String err_text) {
        if (err_list == null) err_list = new CHValid_Grp(this, err_text);
        if (!isEmpty()) {
            // Each row is checked with this mask; an empty table gives a single "Lista vazia"
            // message.
            String mask = "RR";
            for(int i = 0;i < dados.size();i++) {
                TabError[] e = isIncompletAll(i, mask);
                for (int ii = 0; (e != null && ii < e.length); ii++)
                    err_list.add_msg(new CHValid_Msg(e[ii]));
            }
        } else {
            err_list.add_msg(new CHValid_Msg("lista", "Lista vazia"));
        }
        return (err_list);
    }

}
