/*
 * Builds and drives the yearly financing table on the D5_Plano page. The constructor fetches that
 * page and registers itself on it. It then defines twelve columns and a five-row grouped header,
 * and copies code, label, row height, editability, autocalc formula and footnotes for each row
 * from CTabelas.PlanoAnual.data_table. on_update rewrites the Custo Total, percentage and rate
 * columns from the euro amounts, and after_open calls it so those columns are rebuilt when a file
 * is opened. Percentages are taken against the row coded 9, whose index is kept in totalELD.
 * validar reports only an empty table.
 */
package fme;

class CBTabela_PlanoAnual extends CBTabela {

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
    /**
     * Index of the totals row, the one whose code is "9". It stays -1 if no row has that code, and
     * on_update then leaves every percentage and rate column untouched; if several rows carry code
     * 9, the last one wins.
     */
    int totalELD = -1;

    CBTabela_PlanoAnual() {
        pag = "D5_Plano";
        tag = "PlanoAnual";
        PAG = (Frame_D5_Plano) fmeFrame.Paginas.getPage(this.pag);
        // Without the page nothing else is set up: started is not set to true, cols stays unbuilt
        // and no JTable is attached.
        if (PAG == null) {
            return;
        }

        PAG.CBData_PlanoAnual = this;
        started = true;

        // Configurar Tabela
        cols = new CHTabColModel[12];
        // keyCol is assigned 0 in the same statement, so the hidden codigo column is the row key.
        // on_update looks columns up by name with getColIndex rather than by these positions.
        this.cols[this.keyCol = 0] = new CHTabColModel("codigo", null, 3, false, false, null); // codigo nao visivel
        this.cols[1] = new CHTabColModel("medida", "Anos", 2, false, true, null); // label
        // Only the three euro inputs, FEADER, public and private, pass true as the fourth
        // argument; custo_tot_v and every % and rate column are values that on_update writes.
        this.cols[2] = new CHTabColModel("feader_v", "FEADER euros", 3, true, true, CFLib.VLD_VALOR); // feader_v
        this.cols[3] = new CHTabColModel("feader_p", "FEADER %", 2, false, true, CFLib.VLD_PERC); // feader_p
        this.cols[4] = new CHTabColModel("d_publica_v", "Despesa Pública euros", 3, true, true, CFLib.VLD_VALOR); // d_publica_v
        this.cols[5] = new CHTabColModel("d_publica_p", "Despesa Pública %", 2, false, true, CFLib.VLD_PERC); // d_publica_p
        this.cols[6] = new CHTabColModel("d_privada_v", "Despesa Privada euros", 3, true, true, CFLib.VLD_VALOR); // d_privada_v
        this.cols[7] = new CHTabColModel("d_privada_p", "Despesa Privada %", 2, false, true, CFLib.VLD_PERC); // d_privada_p
        this.cols[8] = new CHTabColModel("custo_tot_v", "Custo Total euros", 2, false, true, CFLib.VLD_VALOR); // custo_tot_v
        this.cols[9] = new CHTabColModel("custo_tot_p", "Custo Total %", 2, false, true, CFLib.VLD_PERC); // custo_tot_p
        this.cols[10] = new CHTabColModel("taxa_comp_1", "Taxa de Comparticipação 2/4", 2, false, true, CFLib.VLD_PERC); // taxa_comp_1
        this.cols[11] = new CHTabColModel("taxa_comp_2", "Taxa de Comparticipação 4/8", 2, false, true, CFLib.VLD_PERC); // taxa_comp_2

        // Configurar Cabeçalho
        ui = new GroupableTableHeaderUI();
        // The header has five rows, and the last one (index 4) numbers the eleven visible columns
        // 1 to 11; codigo gets no header cell.
        ui.setHeaderRows(5, PAG.getJTable_PlanoAnual());
        ui.add_col(0, 0, 1, 4, "Medidas e Acções<br>do PRODER");
        ui.add_col(0, 4, 1, 1, "1");
        ui.add_col(1, 0, 2, 3, "FEADER");
        ui.add_col(1, 3, 1, 1, "euros");
        ui.add_col(1, 4, 1, 1, "2");
        ui.add_col(2, 3, 1, 1, "%");
        ui.add_col(2, 4, 1, 1, "3");
        ui.add_col(3, 0, 2, 3, "Despesa Pública");
        ui.add_col(3, 3, 1, 1, "euros");
        ui.add_col(3, 4, 1, 1, "4");
        ui.add_col(4, 3, 1, 1, "%");
        ui.add_col(4, 4, 1, 1, "5");
        ui.add_col(5, 0, 2, 3, "Despesa Privada");
        ui.add_col(5, 3, 1, 1, "euros");
        ui.add_col(5, 4, 1, 1, "6");
        ui.add_col(6, 3, 1, 1, "%");
        ui.add_col(6, 4, 1, 1, "7");
        ui.add_col(7, 0, 2, 3, "Custo Total");
        ui.add_col(7, 3, 1, 1, "euros");
        ui.add_col(7, 4, 1, 1, "8");
        ui.add_col(8, 3, 1, 1, "%");
        ui.add_col(8, 4, 1, 1, "9");
        // The labels 2/4 and 4/8 use the column numbers from the last header row. 2/4 is FEADER
        // euros over Despesa Pública euros, and 4/8 is Despesa Pública euros over Custo Total
        // euros: the ratios on_update puts in taxa_comp_1 and taxa_comp_2.
        ui.add_col(9, 0, 2, 2, "Taxa de<br>Comparticipação");
        ui.add_col(9, 2, 1, 1, "2/4");
        ui.add_col(9, 3, 2, 1, "%");
        ui.add_col(9, 4, 1, 1, "10");
        ui.add_col(10, 2, 1, 1, "4/8");
        ui.add_col(10, 4, 1, 1, "11");
        PAG.getJTable_PlanoAnual().getTableHeader().setUI(ui);

        // Preencher Dados
        init_dados(CTabelas.PlanoAnual.data_table.size());
        // init_dados has just sized dados to the length of data_table, so the loop below indexes
        // both with the same i.
        init_handler(new CHTabQuadro(), PAG.getJTable_PlanoAnual());
        PAG.getJTable_PlanoAnual().tab = this;
        PAG.getJTable_PlanoAnual().addKeyListener(new TableKeyListener(this));
        // The width is set before the set_col_text calls below, which give each visible column a
        // fraction and an L or R alignment.
        handler.width = PAG.getJScrollPane_PlanoAnual().getWidth() - 2;
        ((CHTabQuadro) handler).start_rows();
        handler.set_col_text(1, 0.207, "L");
        handler.set_col_text(2, 0.175, "R");
        handler.set_col_text(3, 0.090, "R");
        handler.set_col_text(4, 0.175, "R");
        handler.set_col_text(5, 0.090, "R");
        handler.set_col_text(6, 0.175, "R");
        handler.set_col_text(7, 0.090, "R");
        handler.set_col_text(8, 0.175, "R");
        handler.set_col_text(9, 0.090, "R");
        handler.set_col_text(10, 0.090, "R");
        handler.set_col_text(11, 0.090, "R");

        String nota = "";
        String s = "";
        int n = 0;
        int h = 0;
        // Ajustar altura das linhas
        for (int i = 0; i < dados.size(); i++) {
            // Each static row is read by position: 0 code, 1 height factor, 2 label HTML, 3 "S" if
            // editable, 4 autocalc formula, 5 footnote count, 6 footnote text.
            String row[] = (String[]) CTabelas.PlanoAnual.data_table.elementAt(i);
            int j;
            // Height is 4 plus 14 per unit of row[1], so "2" gives 4 + 28 = 32. A non-numeric
            // value makes parseInt throw out of the constructor.
            handler.j.setRowHeight(i, j = 4 + 14 * Integer.parseInt(row[1]));
            h += j; // altura total
            if (row[0].equals("9")) {
                totalELD = i; // indice da linha de totais
            }
            ((String[]) dados.elementAt(i))[0] = row[0];
            ((String[]) dados.elementAt(i))[1] = "<html>" + row[2] + "</html>";
            // Any value other than "S" makes the row read-only in the handler.
            if (!row[3].equals("S")) {
                ((CHTabQuadro) handler).row_editable[i] = false;
            }
            // An empty formula leaves row_autocalc for this row as the handler set it.
            if (!row[4].equals("")) {
                ((CHTabQuadro) handler).row_autocalc[i] = row[4];
            }
            // A nonzero count is added to n and the note is appended, with <br> only between
            // notes: notes "a" and "b" give "a<br>b".
            if (!row[5].equals("0")) {
                n += Integer.parseInt(row[5]);
                nota += s + row[6];
                s = "<br>";
            }
        }
        // h is the sum of all row heights; the page receives it together with the note count and
        // the joined notes wrapped in html.
        PAG.setPlanoAnualSize(h, n, "<html>" + nota + "</html>");
    }

    // The costs, percentages and rates are not read from a file: they are computed again.
    void after_open() {
        // The name feader_v ends in _v, so on_update takes its full recomputation branch;
        // on_update does not read the row index and value arguments.
        on_update("feader_v", 0, "", "");
        // The base after_open runs only after the derived columns have been refilled.
        super.after_open();
    }

    /*********************************
     * Refrescar tabela
     ********************************/
    void on_update(String colname, int nRow, String v, String x) {
        // autocalc runs on every call, whatever column changed, and before the euro amounts below
        // are read.
        autocalc();
        if (colname.endsWith("_v")) {
            int feaderCol = getColIndex("feader_v");
            int publicaCol = getColIndex("d_publica_v");
            int privadaCol = getColIndex("d_privada_v");
            int custoCol = getColIndex("custo_tot_v");
            // One entry per table row: [0] FEADER, [1] public, [2] private, [3] rounded public
            // plus private.
            double total[][] = new double[dados.size()][4];

            // Calcular custos totais
            for (int i = 0; i < dados.size(); i++) {
                total[i][0] = _lib.to_double(((String[]) dados.elementAt(i))[feaderCol]);
                total[i][1] = _lib.to_double(((String[]) dados.elementAt(i))[publicaCol]);
                total[i][2] = _lib.to_double(((String[]) dados.elementAt(i))[privadaCol]);
                // Custo Total is public plus private, without FEADER. Public 800 and private 200
                // give 1000.0, and the sum is written back as text even when it is 0.0.
                total[i][3] = _lib.round(total[i][1] + total[i][2]);
                ((String[]) dados.elementAt(i))[custoCol] = Double.toString(total[i][3]);
            }

            // Calcular percentagens e taxas de comparticipacao
            if (totalELD != -1) {
                // The totals are read from the totals row as it stands after autocalc, so that
                // row's own percentages come out as 100 whenever its total is nonzero.
                double tf = total[totalELD][0];
                double tp = total[totalELD][1];
                double tq = total[totalELD][2];
                double tt = total[totalELD][3];
                feaderCol = getColIndex("feader_p");
                publicaCol = getColIndex("d_publica_p");
                privadaCol = getColIndex("d_privada_p");
                custoCol = getColIndex("custo_tot_p");
                // Continuing the example with FEADER 600: taxa_comp_1 is 600 / 800 * 100 = 75.0
                // and taxa_comp_2 is 800 / 1000 * 100 = 80.0. A zero divisor leaves the cell empty
                // rather than producing Infinity or NaN.
                int taxa1Col = getColIndex("taxa_comp_1");
                int taxa2Col = getColIndex("taxa_comp_2");

                // Colocar taxas na tabela
                for (int i = 0; i < dados.size(); i++) {
                    ((String[]) dados.elementAt(i))[feaderCol] = tf == 0 ? "" : Double.toString(_lib.round(total[i][0] / tf * 100.0));
                    ((String[]) dados.elementAt(i))[publicaCol] = tp == 0 ? "" : Double.toString(_lib.round(total[i][1] / tp * 100.0));
                    ((String[]) dados.elementAt(i))[privadaCol] = tq == 0 ? "" : Double.toString(_lib.round(total[i][2] / tq * 100.0));
                    ((String[]) dados.elementAt(i))[custoCol] = tt == 0 ? "" : Double.toString(_lib.round(total[i][3] / tt * 100.0));
                    ((String[]) dados.elementAt(i))[taxa1Col] = total[i][1] == 0 ? "" : Double.toString(_lib.round(total[i][0] / total[i][1] * 100.0));
                    ((String[]) dados.elementAt(i))[taxa2Col] = total[i][3] == 0 ? "" : Double.toString(_lib.round(total[i][1] / total[i][3] * 100.0));
                }
            }
        }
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
            // Emptiness is the only check made here; the message is filed under the key "lista".
            err_list.add_msg(new CHValid_Msg("lista", "Lista vazia"));
        }
        // The group is returned, whether it was passed in or created above, and whether or not a
        // message was added.
        return err_list;
    }
}
