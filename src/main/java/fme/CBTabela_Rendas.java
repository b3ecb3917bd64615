/*
 * Defines the two-column rent table on the D6_Financeiro page: a designation and a value, six
 * rows, both editable. The constructor links the table to the page and its JTable, and edits
 * trigger no recalculation. validar checks each row for incomplete entries, but only when the
 * table is not empty.
 */
package fme;

//D6-Financeiro
class CBTabela_Rendas extends CBTabela {

    /*********************************
     * Implementar as Funcoes
     ********************************/
    public String getPagina() {
        return pag;
    }
    /*********************************
     * Variaveis e Construtor
     ********************************/
    Frame_D6_Financeiro PAG = null;
    String pag = null;

    CBTabela_Rendas() {
        pag = "D6_Financeiro";
        tag = "Rendas";
        PAG = (Frame_D6_Financeiro) fmeFrame.Paginas.getPage(this.pag);
        // If the page is missing, the constructor returns before started is set and before any
        // columns are built.
        if (PAG == null) {
            return;
        }

        PAG.CBData_Rendas = this;
        started = true;

        // Configurar Tabela
        cols = new CHTabColModel[2];
        cols[0] = new CHTabColModel("design", "Designação", 3, true, true, null);
        cols[1] = new CHTabColModel("valor", "Valor", 3, true, true, CFLib.VLD_VALOR);

        // Preencher Dados
        init_dados(6);
        init_handler(PAG.getJTable_Rendas());
        PAG.getJTable_Rendas().tab = this;
        // The JTable is named after the tag "Rendas".
        PAG.getJTable_Rendas().setName(tag);
        PAG.getJTable_Rendas().addKeyListener(new TableKeyListener(this));
        // The width is set before the two column fractions below, 0.75 and 0.25.
        handler.width = PAG.getJScrollPane_Rendas().getWidth() - 21;
        handler.set_col_text(0, 0.75, "L");
        handler.set_col_text(1, 0.25, "R");
    }

    /*********************************
     * Refrescar tabela
     ********************************/
    void on_update(String colname, int nRow, String v, String x) {
    }

    /*********************************
     * Validacao
     ********************************/
    CHValid_Grp validar(CHValid_Grp err_list, String err_text) {
        if (err_list == null) {
            err_list = new CHValid_Grp(this, err_text);
        }
        // An empty table produces no message at all.
        if (!isEmpty()) {
            // Verificar cada registo
            String mask = "RR";
            TabError err[];
            for (int i = 0; i < dados.size(); i++) {
                // Each TabError returned for a row becomes its own message in the group.
                if (((err = isIncompletAll(i, mask)) != null)) {
                    for (int ii = 0; (err != null && ii < err.length); ii++) {
                        err_list.add_msg(new CHValid_Msg(err[ii]));
                    }
                }
            }
        }
        return err_list;
    }
}
