/*
 * Builds the yearly budget table on the D5_Plano page, with a hidden code column, a label column
 * and six year columns. The constructor looks up the page and links itself through
 * CBData_PlanoMedida. It then copies each row's code, label, height, editability, autocalc formula
 * and footnotes from CTabelas.PlanoMedida.data_table, and passes the total height and joined notes
 * to the page. There is no totals row and no percentage logic: on_update only runs autocalc.
 * validar reports only an empty table.
 */
package fme;

class CBTabela_PlanoMedida extends CBTabela {

    /*********************************
     * Implementar as Funcoes
     ********************************/
    public String getPagina() {
        return pag;
    }
    /*********************************
     * Variaveis e Construtor
     ********************************/
    Frame_D5_Plano PAG = null;
    String pag = null;

    CBTabela_PlanoMedida() {
        pag = "D5_Plano";
        tag = "PlanoMedida";
        PAG = (Frame_D5_Plano) fmeFrame.Paginas.getPage(this.pag);
        // Without the page the constructor stops here: started stays unset and no columns exist.
        if (PAG == null) {
            return;
        }

        PAG.CBData_PlanoMedida = this;
        started = true;

        // Configurar Tabela
        cols = new CHTabColModel[8];
        // keyCol becomes 0, so the hidden codigo column is the row key.
        this.cols[this.keyCol = 0] = new CHTabColModel("codigo", null, 3, false, false, null); // codigo nao visivel
        this.cols[1] = new CHTabColModel("rubrica", "Rubricas", 2, false, true, null); // label
        this.cols[2] = new CHTabColModel("ano_1", "2008 <sup>*</sup>", 3, true, true, CFLib.VLD_VALOR); // ano_1
        this.cols[3] = new CHTabColModel("ano_2", "2009", 3, true, true, CFLib.VLD_VALOR); // ano_2
        this.cols[4] = new CHTabColModel("ano_3", "2010", 3, true, true, CFLib.VLD_VALOR); // ano_3
        this.cols[5] = new CHTabColModel("ano_4", "2011", 3, true, true, CFLib.VLD_VALOR); // ano_4
        this.cols[6] = new CHTabColModel("ano_5", "2012", 3, true, true, CFLib.VLD_VALOR); // ano_5
        this.cols[7] = new CHTabColModel("ano_6", "2013", 3, true, true, CFLib.VLD_VALOR); // ano_6

        // Preencher Dados
        init_dados(CTabelas.PlanoMedida.data_table.size());
        init_handler(new CHTabQuadro(), PAG.getJTable_PlanoMedida());
        PAG.getJTable_PlanoMedida().tab = this;
        PAG.getJTable_PlanoMedida().addKeyListener(new TableKeyListener(this));
        handler.width = PAG.getJScrollPane_PlanoMedida().getWidth() - 2;
        ((CHTabQuadro) handler).start_rows();
        handler.set_col_text(1, 0.418, "L");
        handler.set_col_text(2, 0.145, "R");
        handler.set_col_text(3, 0.145, "R");
        handler.set_col_text(4, 0.145, "R");
        handler.set_col_text(5, 0.145, "R");
        handler.set_col_text(6, 0.145, "R");
        handler.set_col_text(7, 0.145, "R");

        String nota = "";
        String s = "";
        int n = 0;
        int h = 0;
        // Ajustar altura das linhas
        for (int i = 0; i < dados.size(); i++) {
            // Fields by position: 0 code, 1 height factor, 2 label HTML, 3 "S" when editable, 4
            // autocalc formula, 5 footnote count, 6 footnote text.
            String row[] = (String[]) CTabelas.PlanoMedida.data_table.elementAt(i);
            int j;
            // Height is 4 + 14 × row[1], so a factor of 1 gives 18.
            handler.j.setRowHeight(i, j = 4 + 14 * Integer.parseInt(row[1]));
            h += j; // altura total
            ((String[]) dados.elementAt(i))[0] = row[0];
            ((String[]) dados.elementAt(i))[1] = "<html>" + row[2] + "</html>";
            // Anything other than "S" makes the row read-only.
            if (!row[3].equals("S")) {
                ((CHTabQuadro) handler).row_editable[i] = false;
            }
            if (!row[4].equals("")) {
                ((CHTabQuadro) handler).row_autocalc[i] = row[4];
            }
            // Nonzero footnote counts are summed, and their texts are joined with <br> between
            // them.
            if (!row[5].equals("0")) {
                n += Integer.parseInt(row[5]);
                nota += s + row[6];
                s = "<br>";
            }
        }
        // The page gets the summed row height, the note count and the notes wrapped in html.
        PAG.setPlanoMedidaSize(h, n, "<html>" + nota + "</html>");
    }

    /*********************************
     * Refrescar tabela
     ********************************/
    void on_update(String colname, int nRow, String v, String x) {
        // Every update, whatever the column, only reruns autocalc.
        autocalc();
    }

    /*********************************
     * Validacao
     ********************************/
    CHValid_Grp validar(CHValid_Grp err_list, String err_text) {
        if (err_list == null) {
            err_list = new CHValid_Grp(this, err_text);
        }
        // Verificar lista vazia
        if (isEmpty()) {
            err_list.add_msg(new CHValid_Msg("lista", "Lista vazia"));
        }
        // The group is returned whether it was passed in or created here, and whether or not the
        // empty-list message was added.
        return err_list;
    }
}
