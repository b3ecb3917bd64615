/*
 * Builds and fills a table with a grouped header that totals, per race and per project year, the
 * number of animals and the support value taken from the planning rows in CBData.Planeamento. The
 * constructor binds the table to its page frame and lays out eleven columns through
 * on_update_limites. after_open then clears the rows and calls on_update, which writes one centred
 * heading per race code from 10 to 60, followed by that race's action rows, and ends with
 * preencheTotalAnos and preencheTotalAnual. Cells hold strings, and several sums are added onto
 * what a cell already holds, so the rows must be cleared before each rebuild. procuraAccao and
 * preencheRacaValor find a race block by the exact html text of its heading.
 */
package fme;

class CBTabela_PFinanceiro extends CBTabela {
    
    /**
     * Returns the page key set by the constructor, the same key used to fetch the frame from
     * fmeFrame.Paginas.
     */
    @Override
    public String getPagina() {
        return pag;
    }
    
    /**
     * Frame found under the page key. It is null when no such page is registered, and then the
     * constructor returns before setting started.
     */
    Frame_PFinanceiro PAG = null;
    static boolean actualiza = false;
    String pag = null;

    CBTabela_PFinanceiro() {
        pag = "PFinanceiro";
        this.tag = "PFinanceiro";
        // If the lookup fails, started stays false, so on_update_limites returns at once and no
        // columns are built.
        PAG = (Frame_PFinanceiro) fmeFrame.Paginas.getPage(pag);
        if (PAG == null) {
            return;
        }
        // Links both ways: the frame keeps this table model, and the JTable's tab field points
        // back here for the key listener and the handler.
        PAG.CBData_PFinanceiro = this;
        started = true;
        PAG.getJTable_PlanFinanc().tab = this;
        PAG.getJTable_PlanFinanc().addKeyListener(new TableKeyListener(this));
        // Only one year is shown at construction: anoC = anoB + 1 makes pair 1 visible and keeps
        // pairs 2 to 4 hidden.
        int anoB = CFLib.VLD_ANO_CAND.ano_inicial;
        int anoC = anoB + 1;
        on_update_limites(anoB, anoC);
    }

    /**
     * Rebuilds the column model, the grouped header and the column widths for the years in [anoB,
     * anoC). For example, anoB=2021 and anoC=2023 show pairs 1 and 2 headed "2021" and "2022" and
     * hide pairs 3 and 4. The eleven slots allow at most four years.
     */
    void on_update_limites(int anoB, int anoC) {
        if (this.started == false) {
            return;
        }
        int c, n, ano;

        // Eleven slots are 1 description + 4 pairs of count and value + 2 totals. A span of more
        // than four years would write past the end of the array.
        cols = new CHTabColModel[11];

        cols[0] = new CHTabColModel("accao_d", "Ações Elegíveis", 3, false, true, null);

        c = 1;
        n = 1;
        for (ano = anoB; ano < anoC; ano++) {
            cols[c++] = new CHTabColModel("n_accoes_" + (n), "Nº ações", 3, false, true, CFLib.VLD_NUM);
            cols[c++] = new CHTabColModel("valor_" + (n), "Valor", 3, false, true, CFLib.VLD_VALOR);
            n++;
        }
        // restantes anos ficam não visíveis
        for (; n < 5; n++) {
            cols[c++] = new CHTabColModel("n_accoes_" + (n), "Nº ações", 3, false, false, CFLib.VLD_NUM);
            cols[c++] = new CHTabColModel("valor_" + (n), "Valor", 3, false, false, CFLib.VLD_VALOR);
        }

        cols[c++] = new CHTabColModel("n_accoes_total", "Ações", 3, false, true, CFLib.VLD_NUM);
        cols[c++] = new CHTabColModel("valor_total", "Valor", 3, false, true, CFLib.VLD_VALOR);

        // Header cells are added only for the description, the visible years and TOTAL. Hidden
        // pairs get none.
        ui = new GroupableTableHeaderUI();
        ui.setHeaderRows(5, PAG.getJTable_PlanFinanc());
        ui.add_col(0, 0, 1, 5, "<html>Raça / Ações</html>");
        c = 1;
        n = 1;
        for (ano = anoB; ano < anoC; ano++) {
            ui.add_col(c, 0, 2, 2, Integer.toString(ano));
            ui.add_col(c++, 2, 1, 3, "Nº ações");
            ui.add_col(c++, 2, 1, 3, "Valor");
            n++;
        }
        ui.add_col(c, 0, 2, 2, "TOTAL");
        ui.add_col(c++, 2, 1, 3, "Ações");
        ui.add_col(c++, 2, 1, 3, "Valor");
        PAG.getJTable_PlanFinanc().getTableHeader().setUI(ui);

        init_dados(5);

        init_handler(PAG.getJTable_PlanFinanc());

        // The column shares below are fractions of this width: 0.5 for the description and 0.12
        // for each visible numeric column.
        handler.width = PAG.getJScrollPane_PlanFinanc().getWidth() - 21;
        handler.set_col_text(0, 0.5, "L");
        c = 1;
        n = 1;
        for (ano = anoB; ano < anoC; ano++) {
            handler.set_col_text(c++, 0.12, "C");
            handler.set_col_text(c++, 0.12, "C");
            n++;
        }
        for (; n < 5; n++) {
            handler.set_col_text(c++, 0.5, "L");
            handler.set_col_text(c++, 0.5, "L");
        }

        handler.set_col_text(c++, 0.12, "C");
        handler.set_col_text(c++, 0.12, "C");
    }

    /**
     * Preenche a tabela com as ações do planeamento, agrupadas por raça.
     */
    @Override
    void on_update(String colname, int nRow, String v, String x) {
        // Race codes run 10, 20, … 60. Each code is matched against the start of planning column
        // 2, and its name is looked up in CTabelas.Racas.
        int codRaca = 10;
        // Makes the heading be written only once per race. It is reset after the race's planning
        // rows have been scanned.
        boolean findRaca = false;
        // Only "accao_d" triggers the rebuild. Any other column name goes straight to the totals.
        if (colname.equals("accao_d")) {
            while (codRaca <= 60) {
                for (int i = 0; i < CBData.Planeamento.dados.size(); i++) {

                    // A planning row counts when its action description (column 1) is non-blank
                    // and its column 2 begins with the race code's digits.
                    if (!((String) ((Object[]) CBData.Planeamento.dados.elementAt(i))[1]).equalsIgnoreCase("") && ((String) ((Object[]) CBData.Planeamento.dados.elementAt(i))[2]).startsWith(String.valueOf(codRaca))) {
                        double custo = 0;
                        int n_accoes = 0;
                        if (findRaca == false) {
                            findRaca = true;
                            // The heading is written at the first matching row, before the year
                            // checks, so a race whose rows all lack a usable year still gets a
                            // heading.
                            setColValue("accao_d", nRow, "<html><center><b>"+CTabelas.Racas.lookup(0, String.valueOf(codRaca), 1)+"</b></center></html>");
                            nRow++;
                        }
                        // Looks for this action under the race's heading. A result of 0 means not
                        // found: when filling starts at nRow 0, row 0 holds the first heading and
                        // so can never be an action row.
                        int linhaAccao = procuraAccao(CTabelas.Racas.lookup(0, String.valueOf(codRaca), 1), (String) ((Object[]) CBData.Planeamento.dados.elementAt(i))[1]);

                        String ano1 = (String) ((Object[]) CBData.Planeamento.dados.elementAt(i))[5];
                        // A planning row with no year yet is left out; the other rows are still
                        // filled and totalled.
                        if (ano1.isEmpty()) {
                            continue;
                        }
                        String ano = "";
                        String inicio, termo;
                        // The start and end years are the first four characters of data_ini and
                        // data_fim.
                        inicio = CBData.Datas.getByName("data_ini").v;
                        if (inicio.length() >= 4) {
                            inicio = inicio.substring(0, 4);
                        }
                        termo = CBData.Datas.getByName("data_fim").v;
                        if (termo.length() >= 4) {
                            termo = termo.substring(0, 4);
                        }
                        // recolher ano da linha de planeamento
                        int ano11 = Integer.parseInt(ano1);
                        // recolher ano de apresentacao 
                        int anoK = (int) CBData.Promotor.getByName("ano_cand").valueAsDouble();
                        // Without a four-character start year, the candidature year ano_cand is
                        // used. parseInt throws if those four characters are not digits.
                        int anoI = inicio.length() == 4 ? Integer.parseInt(inicio) : anoK;
                        int anoF = termo.length() == 4 ? Integer.parseInt(termo) : anoI + 1;
                        // converter o ano do planeamento no índice da coluna, a partir do ano de inicio do projeto
                        if (ano11 == (anoI)) {
                            ano = "1";
                        }
                        if (ano11 == (anoI + 1)) {
                            ano = "2";
                        }
                        if (ano11 == (anoI + 2)) {
                            ano = "3";
                        }
                        if (ano11 == (anoI + 3)) {
                            ano = "4";
                        }
                        // a year outside the four columns has no place in the table
                        if (ano.isEmpty()) {
                            continue;
                        }

                        // aumentar n_accoes
                        if (linhaAccao != 0) {

                            // For an existing row, a blank cell is first seeded with "0" so
                            // parseInt has a number. The count then grows by the n_animais of each
                            // planning row with the same action and year, with a blank n_animais
                            // counting as 0.
                            if (getColValue("n_accoes_" + ano, linhaAccao).equalsIgnoreCase("")) {
                                setColValue("n_accoes_" + ano, linhaAccao, "0");
                            }
                            n_accoes += Integer.parseInt(getColValue("n_accoes_" + ano, linhaAccao)) + (CBData.Planeamento.getColValue("n_animais", i).isEmpty() ? 0 : Integer.parseInt(CBData.Planeamento.getColValue("n_animais", i)));
                            setColValue("n_accoes_" + ano, linhaAccao, String.valueOf(n_accoes));

                            // aumentar valor
                            if (!((String) ((Object[]) CBData.Planeamento.dados.elementAt(i))[8]).equalsIgnoreCase("")) {
                                if (getColValue("valor_" + ano, linhaAccao).equalsIgnoreCase("")) {
                                    setColValue("valor_" + ano, linhaAccao, "0");
                                }
                                custo = Double.parseDouble(getColValue("valor_" + ano, linhaAccao)) + Double.parseDouble(CBData.Planeamento.getColValue("apoio_d", i));
                                setColValue("valor_" + ano, linhaAccao, String.valueOf(custo));
                            }
                        } else {
                            // A new action row is written at nRow, with its value when column 8 is
                            // set.
                            setColValue("accao_d", nRow, (String) ((Object[]) CBData.Planeamento.dados.elementAt(i))[1]);
                            if (!CBData.Planeamento.getColValue("n_animais", i).equalsIgnoreCase("")) {
                                n_accoes += Integer.parseInt(CBData.Planeamento.getColValue("n_animais", i));
                            }
                            // The count is written only when ano_d is non-blank, but its column
                            // suffix is the pair number worked out above, not ano_d.
                            if (!CBData.Planeamento.getColValue("ano_d", i).equalsIgnoreCase("")) {
                                setColValue("n_accoes_" + ano, nRow, String.valueOf(n_accoes));
                            }
                            if (!((String) ((Object[]) CBData.Planeamento.dados.elementAt(i))[8]).equalsIgnoreCase("")) {
                                setColValue("valor_" + ano, nRow, CBData.Planeamento.getColValue("apoio_d", i));
                            }
                            // nRow advances only when a new row is written, so the next action or
                            // heading goes directly below it.
                            nRow++;
                        }
                    }

                }
                // After all planning rows for this race, the heading row receives the sums of its
                // block.
                findRaca = false;
                preencheRacaValor(CTabelas.Racas.lookup(0, String.valueOf(codRaca), 1));

                codRaca = codRaca + 10;
            }
        }
        // The totals are recomputed on every call, whatever the column name.
        preencheTotalAnos();
        preencheTotalAnual();
    }

    /**
     * Search starts at the heading of raca (its name in the heading's html) and stops at the next
     * race label or the first empty description.
     */
    private int procuraAccao(String raca, String op) {
        for (int i = 0; i < dados.size(); i++) {

            if (!((String) ((Object[]) dados.elementAt(i))[0]).equalsIgnoreCase("") && ((String) ((Object[]) dados.elementAt(i))[0]).equalsIgnoreCase("<html><center><b>" + raca + "</b></center></html>")) {
                i++;
                // The block is left at the first row whose description is blank or equals,
                // ignoring case, one of the plain labels listed.
                while (i < dados.size() && !((((String) ((Object[]) dados.elementAt(i))[0]).equalsIgnoreCase("Bovino")) || (((String) ((Object[]) dados.elementAt(i))[0]).equalsIgnoreCase("Ovino"))
                        || (((String) ((Object[]) dados.elementAt(i))[0]).equalsIgnoreCase("Caprino")) || (((String) ((Object[]) dados.elementAt(i))[0]).equalsIgnoreCase("Suínos"))
                        || (((String) ((Object[]) dados.elementAt(i))[0]).equalsIgnoreCase("Equídeo")) || (((String) ((Object[]) dados.elementAt(i))[0]).equalsIgnoreCase("Galinhas"))
                        || (((String) ((Object[]) dados.elementAt(i))[0]).equalsIgnoreCase(""))))
                {

                    // The match ignores case, and the first match inside the block wins.
                    if (((String) ((Object[]) dados.elementAt(i))[0]).equalsIgnoreCase(op)) {
                        return i;
                    }
                    i++;
                }
            }
        }
        // 0 is returned when the heading or the action is absent, and the caller takes 0 as
        // absent.
        return 0;
    }

    /**
     * Writes the sum of valor_1..4 of every action row under the race heading into the heading row
     * itself.
     */
    private void preencheRacaValor(String raca) {
        int indiceRaca = 0;
        double valor1 = 0;
        double valor2 = 0;
        double valor3 = 0;
        double valor4 = 0;
        for (int i = 0; i < dados.size(); i++) {

            // The heading is matched with the same html wrapping that on_update uses, so a change
            // to that markup must be made in all three places.
            if (!((String) ((Object[]) dados.elementAt(i))[0]).equalsIgnoreCase("") && ((String) ((Object[]) dados.elementAt(i))[0]).equalsIgnoreCase("<html><center><b>" + raca + "</b></center></html>")) {
                // recolher index da raca
                indiceRaca = i;
                i++;
                while (i < dados.size() && !(((String) ((Object[]) dados.elementAt(i))[0]).equalsIgnoreCase("Bovino") || (((String) ((Object[]) dados.elementAt(i))[0]).equalsIgnoreCase("Ovino"))
                        || (((String) ((Object[]) dados.elementAt(i))[0]).equalsIgnoreCase("Caprino")) || (((String) ((Object[]) dados.elementAt(i))[0]).equalsIgnoreCase("Suínos"))
                        || (((String) ((Object[]) dados.elementAt(i))[0]).equalsIgnoreCase("Equídeo")) || (((String) ((Object[]) dados.elementAt(i))[0]).equalsIgnoreCase("Galinhas"))
                        || (((String) ((Object[]) dados.elementAt(i))[0]).equalsIgnoreCase("")))) {
                    // Blank cells are skipped. Only the four value columns are summed into the
                    // heading, and its counts stay blank.
                    if (!getColValue("valor_1", i).equalsIgnoreCase("")) {
                        valor1 += Double.parseDouble(getColValue("valor_1", i));
                    }
                    if (!getColValue("valor_2", i).equalsIgnoreCase("")) {
                        valor2 += Double.parseDouble(getColValue("valor_2", i));
                    }
                    if (!getColValue("valor_3", i).equalsIgnoreCase("")) {
                        valor3 += Double.parseDouble(getColValue("valor_3", i));
                    }
                    if (!getColValue("valor_4", i).equalsIgnoreCase("")) {
                        valor4 += Double.parseDouble(getColValue("valor_4", i));
                    }
                    i++;
                }
                // só grava os valores se o bloco da raca terminou antes do fim da tabela
                if (i < dados.size()) {
                    // For example, action rows with valor_1 of 100 and 250 leave "350.0" in the
                    // heading's valor_1.
                    setColValue("valor_1", indiceRaca, String.valueOf(valor1));
                    setColValue("valor_2", indiceRaca, String.valueOf(valor2));
                    setColValue("valor_3", indiceRaca, String.valueOf(valor3));
                    setColValue("valor_4", indiceRaca, String.valueOf(valor4));
                    // zerar valores
                    valor1 = 0;
                    valor2 = 0;
                    valor3 = 0;
                    valor4 = 0;
                }
            }
        }
    }

    /**
     * For each row with a description, sets valor_total to its old value plus valor_1 to valor_4.
     * For rows that are not race headings, it does the same for n_accoes_total. Because the old
     * total is included, cells must start blank for the result to be the four-year sum:
     * valor_1=100 and valor_3=40 on a cleared row give "140.0".
     */
    private void preencheTotalAnos() {
        double valorTotal = 0;
        double valor1 = 0;
        double valor2 = 0;
        double valor3 = 0;
        double valor4 = 0;
        int accao4 = 0;
        int accao1 = 0;
        int accao2 = 0;
        int accao3 = 0;
        int accaoTotal = 0;
        for (int i = 0; i < dados.size(); i++) {
            // zerar valores
            valorTotal = 0;
            valor1 = 0;
            valor2 = 0;
            valor3 = 0;
            valor4 = 0;
            accao4 = 0;
            accao1 = 0;
            accao2 = 0;
            accao3 = 0;
            accaoTotal = 0;
            // Rows with a blank description are skipped, and that includes the grand-total value
            // row written by preencheTotalAnual.
            if (!getColValue("accao_d", i).equalsIgnoreCase("")) {
                if (!getColValue("valor_1", i).equalsIgnoreCase("")) {
                    valor1 += Double.parseDouble(getColValue("valor_1", i));
                }
                if (!getColValue("valor_2", i).equalsIgnoreCase("")) {
                    valor2 += Double.parseDouble(getColValue("valor_2", i));
                }
                if (!getColValue("valor_3", i).equalsIgnoreCase("")) {
                    valor3 += Double.parseDouble(getColValue("valor_3", i));
                }
                if (!getColValue("valor_4", i).equalsIgnoreCase("")) {
                    valor4 += Double.parseDouble(getColValue("valor_4", i));
                }
                if (!getColValue("valor_total", i).equalsIgnoreCase("")) {
                    valorTotal += Double.parseDouble(getColValue("valor_total", i));
                }
                valorTotal = valorTotal + valor1 + valor2 + valor3 + valor4;
                setColValue("valor_total", i, String.valueOf(valorTotal));
                // verifica se não é uma raca (o nome da raça está em html no cabeçalho)
                String accao = getColValue("accao_d", i).replaceAll("<[^>]*>", "");
                if (!accao.equalsIgnoreCase("Bovinos") && !accao.equalsIgnoreCase("Ovinos") && !accao.equalsIgnoreCase("Caprinos") && !accao.equalsIgnoreCase("Suínos") && !accao.equalsIgnoreCase("Equídeos") && !accao.equalsIgnoreCase("Galinhas")) {
                    if (!getColValue("n_accoes_1", i).equalsIgnoreCase("")) {
                        // Each count is parsed as a double and stored back through int +=, so
                        // "3.0" counts as 3 and any fraction is dropped.
                        accao1 += Double.parseDouble(getColValue("n_accoes_1", i));
                    }
                    if (!getColValue("n_accoes_2", i).equalsIgnoreCase("")) {
                        accao2 += Double.parseDouble(getColValue("n_accoes_2", i));
                    }
                    if (!getColValue("n_accoes_3", i).equalsIgnoreCase("")) {
                        accao3 += Double.parseDouble(getColValue("n_accoes_3", i));
                    }
                    if (!getColValue("n_accoes_4", i).equalsIgnoreCase("")) {
                        accao4 += Double.parseDouble(getColValue("n_accoes_4", i));
                    }
                    if (!getColValue("n_accoes_total", i).equalsIgnoreCase("")) {
                        accaoTotal += Double.parseDouble(getColValue("n_accoes_total", i));
                    }
                    accaoTotal = accaoTotal + accao1 + accao2 + accao3 + accao4;
                    setColValue("n_accoes_total", i, String.valueOf(accaoTotal)); // campo onde está totalizado todos os anos
                }

            }
        }
    }

    /**
     * Grand totals per pair over the action rows; the race headings, which hold their race's sum,
     * are left out.
     */
    private void preencheTotalAnual() {
        double valorTotal1 = 0;
        double valorTotal2 = 0;
        double valorTotal3 = 0;
        double valorTotal4 = 0;
        double valorTotal = 0;
        int accaoTotal1 = 0;
        int accaoTotal2 = 0;
        int accaoTotal3 = 0;
        int accaoTotal4 = 0;
        int accaoTotal = 0;
        int i = 0;
        for (i = 0; i < dados.size(); i++) {
            // ignorar as linhas que contêm racas
            if (!getColValue("accao_d", i).equalsIgnoreCase("") && !getColValue("accao_d", i).startsWith("<html>")) {

                if (!getColValue("valor_1", i).equalsIgnoreCase("")) {
                    valorTotal1 += Double.parseDouble(getColValue("valor_1", i));
                }
                if (!getColValue("valor_2", i).equalsIgnoreCase("")) {
                    valorTotal2 += Double.parseDouble(getColValue("valor_2", i));
                }
                if (!getColValue("valor_3", i).equalsIgnoreCase("")) {
                    valorTotal3 += Double.parseDouble(getColValue("valor_3", i));
                }
                if (!getColValue("valor_4", i).equalsIgnoreCase("")) {
                    valorTotal4 += Double.parseDouble(getColValue("valor_4", i));
                }
                if (!getColValue("n_accoes_1", i).equalsIgnoreCase("")) {
                    accaoTotal1 += Double.parseDouble(getColValue("n_accoes_1", i));
                }
                if (!getColValue("n_accoes_2", i).equalsIgnoreCase("")) {
                    accaoTotal2 += Double.parseDouble(getColValue("n_accoes_2", i));
                }
                if (!getColValue("n_accoes_3", i).equalsIgnoreCase("")) {
                    accaoTotal3 += Double.parseDouble(getColValue("n_accoes_3", i));
                }
                if (!getColValue("n_accoes_4", i).equalsIgnoreCase("")) {
                    accaoTotal4 += Double.parseDouble(getColValue("n_accoes_4", i));
                }
            }
        }

        // The grand totals are the sums of the four per-year sums.
        valorTotal = valorTotal1 + valorTotal2 + valorTotal3 + valorTotal4;
        accaoTotal = accaoTotal1 + accaoTotal2 + accaoTotal3 + accaoTotal4;
        //criar linhas para o total
        for (int j = 0; j < dados.size(); j++) {
            if (!getColValue("accao_d", j).equalsIgnoreCase("")) {
                continue;
            } // preencher com linhas vazias se o total nao for na ultima linha
            else {

                // Makes sure at least four rows follow that blank row. For example, with 10 rows
                // and the first blank at 8, one row follows, so three are added, giving 13 rows.
                // If no blank row exists, no rows are added.
                if (dados.size() - 1 - j <= 3) {
                    for (int x = 4 - (dados.size() - 1 - j); x > 0; x--) {
                        on_add_row();
                    }
                }
                break;
            }
        }
        // adicionar label para dizer que é o total
        setColValue("accao_d", dados.size() - 2, "<html><b>Total</b></html>");
        setColValue("n_accoes_1", dados.size() - 1, String.valueOf(accaoTotal1));
        setColValue("valor_1", dados.size() - 1, String.valueOf(valorTotal1));
        setColValue("n_accoes_2", dados.size() - 1, String.valueOf(accaoTotal2));
        setColValue("valor_2", dados.size() - 1, String.valueOf(valorTotal2));
        setColValue("n_accoes_3", dados.size() - 1, String.valueOf(accaoTotal3));
        setColValue("valor_3", dados.size() - 1, String.valueOf(valorTotal3));
        setColValue("n_accoes_4", dados.size() - 1, String.valueOf(accaoTotal4));
        setColValue("valor_4", dados.size() - 1, String.valueOf(valorTotal4));
        setColValue("n_accoes_total", dados.size() - 1, String.valueOf(accaoTotal));
        setColValue("valor_total", dados.size() - 1, String.valueOf(valorTotal));

    }

    /**
     * Clears first because the counts, values and valor_total are added onto existing cell
     * contents. Then it rebuilds from row 0 before the base class's own after_open.
     */
    @Override
    void after_open() {
        clearValores();
        on_update("accao_d", 0, "", "");
        super.after_open();
    }

    /**
     * Passes every row through clearRow1.
     */
    public void clearValores() {
        for (int i = 0; i < dados.size(); i++) {
            clearRow1(i);
        }
    }

    /**
     * True when any row of CBData.PFinanceiro has a column 0 equal to str, ignoring case.
     */
    private boolean findOperacao(String str) {
        for (int i = 0; i < CBData.PFinanceiro.dados.size(); i++) {
            if (((String) ((Object[]) CBData.PFinanceiro.dados.elementAt(i))[0]).equalsIgnoreCase(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * For each table row, adds 1 to n_accoes_<ano_d> for every planning row whose column 0 is
     * non-blank and whose column 1 equals this row's description. ano_d is used directly as the
     * column suffix. Every count cell it reads must hold an integer string, or parseInt throws on
     * a blank or on text such as "2.0".
     */
    public void contaAccoes() {
        String ano;
        int total = 0;
        for (int i = 0; i < dados.size(); i++) {
            for (int j = 0; j < CBData.Planeamento.dados.size(); j++) {
                if (!((String) ((Object[]) CBData.Planeamento.dados.elementAt(j))[0]).equalsIgnoreCase("")) {
                    if (((String) ((Object[]) CBData.Planeamento.dados.elementAt(j))[1]).equalsIgnoreCase((String) ((Object[]) dados.elementAt(i))[0])) {
                        ano = CBData.Planeamento.getColValue("ano_d", j);
                        setColValue("n_accoes_" + ano, i, String.valueOf(1 + Integer.parseInt(getColValue("n_accoes_" + ano, i))));
                    }
                }
            }
            if (!((String) ((Object[]) dados.elementAt(i))[0]).equalsIgnoreCase("")) {
                // Unlike preencheTotalAnos, the total here replaces the old one: it is the sum of
                // the four counts, so 1, 0, 2, 0 give "3".
                total = Integer.parseInt(getColValue("n_accoes_1", i)) + Integer.parseInt(getColValue("n_accoes_2", i)) + Integer.parseInt(getColValue("n_accoes_3", i)) + Integer.parseInt(getColValue("n_accoes_4", i));
                setColValue("n_accoes_total", i, String.valueOf(total));//campo onde está totalizado todos os anos
            }
        }
    }
}
