/*
 * Edits and checks a grid of planned actions. Each row pairs an operation with the breed selected
 * on another page, a year and a quantity, and from these derives a calculation model, a cost, an
 * aid amount and an aid percentage. The constructor binds this model to the planning frame's table
 * and sets the column editors; the two combo columns are filled on demand through
 * _filter_populate, which narrows operations by the selected species and years by the project's
 * start and end dates. on_update reacts to each edited cell by clearing the cells that depend on
 * it, recomputing values and rebuilding the Plano financeiro tables through CBData. validar later
 * walks all rows and collects errors for repeated operations, quantity caps and empty mandatory
 * cells.
 */
package fme;

class CBTabela_Planeamento extends CBTabela {

  /**
   * Returns the page key; the constructor overwrites the field's initial value before anything
   * else runs, so after construction this is the key used to find the planning frame.
   */
  public String getPagina() {
    return pag;
  }

  /**
   * Planning frame found in fmeFrame.Paginas under pag; it stays null when no such page is
   * registered, and then the constructor sets up nothing else.
   */
  Frame_PlaneamentoAccao PAG = null;
  String pag = "Planeamento";

  CBTabela_Planeamento() {
    // The key must be replaced before the lookup below, because getPage is called with pag.
    pag = "PlaneamentoAccao";
    tag = "Planeamento";
    PAG = ((Frame_PlaneamentoAccao) fmeFrame.Paginas.getPage(pag));
    // Without the page there is no table to bind, so the model is left with no columns and this
    // constructor never sets started.
    if (PAG == null) {
      return;
    }
    // Registers this model on the frame so code holding the frame can reach the grid's data.
    PAG.CBData_Planeamento = this;
    started = true;

    // Column order matters: validar reads the row arrays in dados by position (0 is op, 2 raca, 3
    // raca_d, 5 ano_d, 6 n_animais), while on_update addresses the same cells by name.
    cols = new CHTabColModel[11];
    // op, raca and mod hold codes while the matching _d columns hold the text shown; on_update
    // sets or clears each pair together.
    cols[0] = new CHTabColModel("op", "Opera\u00e7\u00e3o", 3, true, false, null);
    cols[1] = new CHTabColModel("op_d", "A\u00e7\u00e3o", 3, true, true, null);
    cols[2] = new CHTabColModel("raca", "Esp\u00e9cie/Ra\u00e7a", 3, true, false, null);
    cols[3] = new CHTabColModel("raca_d", "Esp\u00e9cie/Ra\u00e7a", 3, true, false, null);
    cols[4] = new CHTabColModel("mod_d", "F\u00f3rmula de C\u00e1lculo", 3, false, true, null);
    cols[5] = new CHTabColModel("ano_d", "Ano", 3, true, true, null);
    cols[6] = new CHTabColModel("n_animais", "Quantidade", 3, true, true, CFLib.VLD_NUM);
    cols[7] = new CHTabColModel("custo_d", "Custo", 3, false, true, CFLib.VLD_VALOR);
    cols[8] = new CHTabColModel("apoio_d", "Apoio", 3, false, true, CFLib.VLD_VALOR_S);
    cols[9] = new CHTabColModel("percApoio_d", "% N\u00edvel de Ajuda", 3, false, true, CFLib.VLD_INT);
    cols[10] = new CHTabColModel("mod", "Modelo", 3, true, false, null);
    init_dados(16);
    init_handler(PAG.getJTable_Planeamento());
    PAG.getJTable_Planeamento().tab = this;
    PAG.getJTable_Planeamento().setName(tag);
    PAG.getJTable_Planeamento().addKeyListener(new TableKeyListener(this));
    // The editor widths below are fractions of this width, which is the scroll pane width minus a
    // fixed margin.
    handler.width = PAG.getJScrollPane_Planeamento().getWidth() - 21;
    // Only columns 1 and 5 get filtered combos; their item lists are built when needed by
    // _filter_populate.
    handler.set_col_comboF(1, 0.48, null, CTabelas.TOperaAnimal, 1, 400);
    handler.set_col_text(4, 0.30, "C");
    handler.set_col_comboF(5, 0.10, "C", CTabelas.TAnoPermit, 0, 55);
    handler.set_col_text(6, 0.15, "C");
    handler.set_col_text(7, 0.15, "C");
    handler.set_col_text(8, 0.15, "C");
    handler.set_col_text(9, 0.15, "C");
  }

  /**
   * Dispatches combo filling: the op_d column gets operations for the selected species, and any
   * other column gets the year list.
   */
  void _filter_populate(int col, SteppedComboBox cbo, int row) {
    if (col == getColIndex("op_d")) _filter_populate_racas(cbo, row);
    else _filter_populate_anos(cbo, row);
  }

  void _filter_populate_racas(SteppedComboBox cboFiltered, int row) {
    // The breed code comes from the EspecieRaca page, not from the row, so the row argument plays
    // no part and every row is offered the same operations.
    String codigoRaca = CBData.EspecieRaca.getByName("raca").v;
    // Column 5 of TRacas, found by breed code in column 0, gives the species used as the filter
    // key.
    String especie = CTabelas.TRacas.lookup(0, codigoRaca, 5);

    // With no breed selected the operation list is emptied instead of filtered.
    if (codigoRaca.length() == 0) {
      CTabelas.TOperaAnimalF1.clear_combo();
    } else {
      CTabelas.TOperaAnimalF1.set_filter(CTabelas.Relacao, especie);
    }
    CTabelas.TOperaAnimalF1._populateComboBox(cboFiltered, especie);
  }

  void _filter_populate_anos(SteppedComboBox cboFiltered, int row) {
    // Both stay 0 unless both dates are filled, and a 0 difference empties the year combo.
    int yeardif = 0;
    int yearIniFim = 0;

    if (!CBData.Datas.getByName("data_ini").isEmpty() && !CBData.Datas.getByName("data_fim").isEmpty()) {
      // Only the first four characters are read, so each date must begin with a four-digit year;
      // start 2015 and end 2017 give yeardif 3.
      int yearIni = Integer.parseInt(CBData.Datas.getByName("data_ini").v.substring(0, 4));
      int yearFim = Integer.parseInt(CBData.Datas.getByName("data_fim").v.substring(0, 4));
      yeardif = (yearFim - yearIni) + 1;
      //A opção relação2, possui os parametros associados aos anos dos permitidos, através do Yearfim-Yearini+1.
      //A segunda parte da string, yearIniFim indica qual é o ano inicial para associar a lista.
      if (yearIni == 2014) {
        yearIniFim = 4;
      } else if (yearIni == 2015) {
        yearIniFim = 5;
      } else if (yearIni == 2016) {
        yearIniFim = 6;
      }
    }
    if (yeardif == 0) {
      CTabelas.TAnoPermitF1.clear_combo();
    } else {
      // The filter key joins both numbers as text: a 3-year span starting in 2015 gives "3" + "5"
      // = "35", and a start year other than 2014, 2015 or 2016 adds "0".
      String yeardifS = String.valueOf(yeardif) + String.valueOf(yearIniFim);
      CTabelas.TAnoPermitF1.set_filter(CTabelas.Relacao2, yeardifS);
    }
    CTabelas.TAnoPermitF1._populateComboBox(cboFiltered, 1);
  }

  void on_update(String colname, int nRow, String v, String x) {
    // Especie is found by the breed's displayed name (column 1 of TRacas) and codigoRaca by its
    // code; both are read from the EspecieRaca page and drive the model and aid lookups below.
    String Especie = CTabelas.TRacas.lookup(1, CBData.EspecieRaca.getByName("raca_d").v, 5);
    String codigoRaca = CBData.EspecieRaca.getByName("raca").v;

    // A new action resets every value derived from the previous one before the new operation code
    // and model are filled in.
    if (colname.equals("op_d")) {
      setColValue("raca_d", nRow, "");
      setColValue("raca", nRow, "");
      setColValue("mod_d", nRow, "");
      setColValue("mod", nRow, "");
      setColValue("n_animais", nRow, "");
      setColValue("custo_d", nRow, "");
      setColValue("apoio_d", nRow, "");
      setColValue("percApoio_d", nRow, "");
      // Clearing the action also empties the year, marks both financial tables for recalculation
      // and drops the operation filter and its combo items.
      if (v.equalsIgnoreCase("")) {
        CBTabela_PFinanceiro.actualiza = true;
        CBData.PFinanceiro.clearValores();
        CBTabela_PFinanceiro2.actualiza = true;
        CBData.PFinanceiro2.clearValores();
        setColValue("op", nRow, "");
        setColValue("ano_d", nRow, "");
        setColValue("mod_d", nRow, "");
        setColValue("n_animais", nRow, "");
        setColValue("custo_d", nRow, "");
        setColValue("apoio_d", nRow, "");
        setColValue("percApoio_d", nRow, "");
        setColValue("mod", nRow, "");
        CTabelas.TOperaAnimalF1.clear_filter();
        CTabelas.TOperaAnimalF1.clear_combo();
        CBData.PFinanceiro.on_update("accao_d", 0, "", "");
      } else {
        CTabelas.TOperaAnimal.lookup(1, v, 0);
        // The operation code is found by looking up the chosen description in column 1 of
        // TOperaAnimal and returning column 0.
        setColValue("op", nRow, CTabelas.TOperaAnimal.lookup(1, v, 0));
      }
      setColValue("n_animais", nRow, "");
      setColValue("custo_d", nRow, "");
      setColValue("apoio_d", nRow, "");
      setColValue("percApoio_d", nRow, "");
      if (v.equalsIgnoreCase("")) {
        setColValue("mod", nRow, "");
        setColValue("mod_d", nRow, "");
      } else {
        // The row records the breed selected on the EspecieRaca page at the moment the action is
        // chosen.
        setColValue("raca", nRow, codigoRaca);
        setColValue("raca_d", nRow, CBData.EspecieRaca.getByName("raca_d").v);
        String operacao = getColValue("op", nRow);
        // Model lookups below read only TRacaModeloF1 rows whose column 0 is this operation.
        CTabelas.TRacaModeloF1.set_filter(0, operacao);

        // without a model for the breed itself, fall back to the species model
        if (CTabelas.TRacaModeloF1.lookup(1, codigoRaca, 1).equalsIgnoreCase("")) {
          setColValue("mod_d", nRow, CTabelas.TRacaModeloF1.lookup(1, Especie, 7));
          setColValue("mod", nRow, CTabelas.TRacaModeloF1.lookup(1, Especie, 2));
        } else {
          setColValue("mod_d", nRow, CTabelas.TRacaModeloF1.lookup(1, codigoRaca, 7));
          setColValue("mod", nRow, CTabelas.TRacaModeloF1.lookup(1, codigoRaca, 2));
        }
        // the Plano financeiro is built again without the row's old values
        CBData.PFinanceiro.clearValores();
        CBData.PFinanceiro.on_update("accao_d", 0, "", "");
      }
    }

    // A new year clears quantity, cost and aid, builds the Plano financeiro again and marks both
    // financial tables for recalculation.
    if (colname.equals("ano_d")) {
      CBTabela_PFinanceiro.actualiza = true;
      CBData.PFinanceiro.clearValores();
      CBTabela_PFinanceiro2.actualiza = true;
      CBData.PFinanceiro2.clearValores();
      setColValue("n_animais", nRow, "");
      setColValue("custo_d", nRow, "");
      setColValue("apoio_d", nRow, "");
      setColValue("percApoio_d", nRow, "");
      CBData.PFinanceiro.on_update("accao_d", 0, "", "");
    }

    // A quantity change always invalidates the Plano financeiro; an empty quantity also clears the
    // derived cells, reruns every PFinanceiro2 row and recounts its actions.
    if (colname.equals("n_animais")) {
      CBTabela_PFinanceiro.actualiza = true;
      CBData.PFinanceiro.clearValores();
      if (v.equalsIgnoreCase("")) {
        setColValue("n_animais", nRow, "");
        setColValue("custo_d", nRow, "");
        setColValue("apoio_d", nRow, "");
        setColValue("percApoio_d", nRow, "");
        CBData.PFinanceiro.on_update("accao_d", 0, "", "");
        for (int i = 0; i < CBData.PFinanceiro2.dados.size(); i++) {
          CBData.PFinanceiro2.on_update("accao_d", i, "", "");
        }
        CBData.PFinanceiro2.contaAccoes();
      } else if (!getColValue("mod_d", nRow).equalsIgnoreCase("")) {
        String modelo = getColValue("mod", nRow);
        double custoEscalao3 = 0.0;
        double custoEscalao2 = 0.0;
        // The quantity is parsed as a double; text that is not a number makes parseDouble throw
        // NumberFormatException.
        double valor = Double.parseDouble(v);
        String operacao = getColValue("op", nRow);

        CTabelas.TRacaModeloF1.set_filter(0, operacao);
        // G: a flat amount per unit from column 3 of the breed or species model row, e.g. 10 units
        // at 25.5 give a cost of 255.
        if (modelo.equalsIgnoreCase("G")) {
          String montante;
          if (CTabelas.TRacaModeloF1.lookup(1, codigoRaca, 1).equalsIgnoreCase("")) {
            montante = CTabelas.TRacaModeloF1.lookup(1, Especie, 3);
          } else {
            montante = CTabelas.TRacaModeloF1.lookup(1, codigoRaca, 3);
          }
          valor = (valor * Double.parseDouble(montante));
        } else if (modelo.equalsIgnoreCase("E1")) {
          if (valor > 7500.00) {
            custoEscalao3 = ((valor - 7500.00) * 7.00);
            valor = valor - (valor - 7500.00);
          }
          if ((valor > 5000.00) && (valor <= 7500.00)) {
            custoEscalao2 = ((valor - 5000.00) * 9.00);
            valor = valor - (valor - 5000.00);
          }
          if (valor <= 5000.00) {
            valor = (valor * 14.00);
          }
          valor = valor + custoEscalao3 + custoEscalao2;
        } else if (modelo.equalsIgnoreCase("E2")) {
          if (valor > 15000.00) {
            custoEscalao3 = ((valor - 15000.00) * 4.5);
            valor = valor - (valor - 15000.00);
          }
          if ((valor > 10000.00) && (valor <= 15000.00)) {
            custoEscalao2 = ((valor - 10000.00) * 6.00);
            valor = valor - (valor - 10000.00);
          }
          if (valor <= 10000.00) {
            valor = (valor * 9.00);
          }
          valor = valor + custoEscalao3 + custoEscalao2;
        } else if (modelo.equalsIgnoreCase("E3")) {
          if (codigoRaca.equalsIgnoreCase("1001") || codigoRaca.equalsIgnoreCase("1007")
                  || codigoRaca.equalsIgnoreCase("1011") || codigoRaca.equalsIgnoreCase("1014")
                  || codigoRaca.equalsIgnoreCase("1072") || codigoRaca.equalsIgnoreCase("1071")
                  || codigoRaca.equalsIgnoreCase("1070") || codigoRaca.equalsIgnoreCase("1073")) {
            valor = valor * 12;
          }
          if (codigoRaca.equalsIgnoreCase("1004") || codigoRaca.equalsIgnoreCase("1009")
                  || codigoRaca.equalsIgnoreCase("1012")) {
            valor = valor * 18;
          }
          if (codigoRaca.equalsIgnoreCase("1002") || codigoRaca.equalsIgnoreCase("1003")
                  || codigoRaca.equalsIgnoreCase("1006") || codigoRaca.equalsIgnoreCase("1008")
                  || codigoRaca.equalsIgnoreCase("1010") || codigoRaca.equalsIgnoreCase("1013")) {
            valor = valor * 24;
          }
        } else if (modelo.equalsIgnoreCase("E5")) {
          // E5 multiplies by a rate chosen from the promoter's region name in nut2_d; with no
          // region the cost becomes 0.
          String regiao = CBData.Promotor.getByName("nut2_d").v;
          if (!regiao.equalsIgnoreCase("")) {
            if (regiao.equalsIgnoreCase("Norte")) {
              valor = valor * 21.95;
            }
            if (regiao.equalsIgnoreCase("Centro")) {
              valor = valor * 23.04;
            }
            if (regiao.equalsIgnoreCase("Lisboa") || regiao.equalsIgnoreCase("Alentejo") || regiao.equalsIgnoreCase("Algarve")) {
              valor = valor * 14;
            }
          } else {
            valor = 0.0;
          }
        } else //e necessario acrescentar algo para a regiao autonoma
        {
          // Any other model uses the same region lookup with its own, higher rates.
          String regiao = CBData.Promotor.getByName("nut2_d").v;
          if (!regiao.equalsIgnoreCase("")) {
            if (regiao.equalsIgnoreCase("Norte")) {
              valor = valor * 35.55;
            }
            if (regiao.equalsIgnoreCase("Centro")) {
              valor = valor * 40.03;
            }
            if (regiao.equalsIgnoreCase("Lisboa") || regiao.equalsIgnoreCase("Alentejo") || regiao.equalsIgnoreCase("Algarve")) {
              valor = valor * 29.08;
            }
          } else {
            valor = 0.0;
          }
        }
        // A zero cost is shown as an empty custo_d rather than as 0.0.
        if (valor == 0.0) {
          setColValue("custo_d", nRow, "");
          setColValue("apoio_d", nRow, "");
        } else {
          setColValue("custo_d", nRow, String.valueOf(valor));
        }
        // Column 2 of TRacas decides which model column holds the aid level, and column 4 gives
        // the class used when that level is "j".
        String tipoRaca = CTabelas.TRacas.lookup(0, codigoRaca, 2);
        String classe = CTabelas.TRacas.lookup(0, codigoRaca, 4);
        String nivel = "";
        // Type "1" breeds read the level from column 4 of the model row, other breeds from column
        // 5; both fall back to the species row when the breed has no row of its own.
        if (tipoRaca.equalsIgnoreCase("1")) {
          if (CTabelas.TRacaModeloF1.lookup(1, codigoRaca, 1).equalsIgnoreCase("")) {
            nivel = CTabelas.TRacaModeloF1.lookup(1, Especie, 4);
          } else {
            nivel = CTabelas.TRacaModeloF1.lookup(1, codigoRaca, 4);
          }
          // "j": the aid level depends on the breed class
          if (nivel.equalsIgnoreCase("j")) {
            if (classe.equalsIgnoreCase("1") || classe.equalsIgnoreCase("2")) {
              nivel = "100";
            } else if (classe.equalsIgnoreCase("3")) {
              nivel = "80";
            } else if (classe.equalsIgnoreCase("4") || classe.equalsIgnoreCase("5")) {
              nivel = "70";
            } else {
              nivel = "0";
            }
          }
        } else if (CTabelas.TRacaModeloF1.lookup(1, codigoRaca, 1).equalsIgnoreCase("")) {
          nivel = CTabelas.TRacaModeloF1.lookup(1, Especie, 5);
        } else {
          nivel = CTabelas.TRacaModeloF1.lookup(1, codigoRaca, 5);
        }
        // An empty level counts as 0, so it gives no aid rather than a parse failure below.
        if (nivel.equalsIgnoreCase("")) {
          nivel = "0";
        }

        // Aid is cost times level percent, e.g. a cost of 96000 at level 80 gives 76800.0.
        setColValue("apoio_d", nRow, String.valueOf(valor * (Double.parseDouble(nivel) / 100.00)));
        setColValue("percApoio_d", nRow, nivel);
        CBData.PFinanceiro.on_update("accao_d", 0, "", "");
      }
    }
  }

  /** Emptying the actions empties the Plano financeiro built from them. */
  void clear() {
    super.clear();
    CBData.PFinanceiro.clear();
  }

  CHValid_Grp validar(CHValid_Grp err_list, String err_text) {
    handler.stop_editing();
    // One running total of operation 212 quantities per breed prefix and year, for the years 2014
    // to 2018.
    double total20_2014 = 0.0;
    double total30_2014 = 0.0;
    double total10_2014 = 0.0;

    double total20_2015 = 0.0;
    double total30_2015 = 0.0;
    double total10_2015 = 0.0;

    double total20_2016 = 0.0;
    double total30_2016 = 0.0;
    double total10_2016 = 0.0;

    double total20_2017 = 0.0;
    double total30_2017 = 0.0;
    double total10_2017 = 0.0;

    double total20_2018 = 0.0;
    double total30_2018 = 0.0;
    double total10_2018 = 0.0;

    // A new group is created when the caller passes none; otherwise messages are appended to the
    // caller's group, which is also what is returned.
    if (err_list == null) {
      err_list = new CHValid_Grp(this, err_text);
    }

    // An empty table is reported once, and the loop below then has no rows to check.
    if (isEmpty()) {
      err_list.add_msg(new CHValid_Msg("Ra\u00e7a abrangida", "Lista vazia"));
    }
    for (int i = 0; i < dados.size(); i++) {
      String mask = getMask(i);
      // Empty mandatory cells are found with the row mask from getMask and reported after the
      // row's other checks.
      TabError[] e = isIncompletAll(i, mask);

      // A row with operation, breed name and quantity filled is compared with every later row on
      // operation, breed code and year, and each match is reported on the later row; with three
      // equal filled rows, row 1 is reported once and row 2 twice.
      if (!((Object[]) dados.elementAt(i))[0].equals("") && !((Object[]) dados.elementAt(i))[3].equals("") && !((Object[]) dados.elementAt(i))[6].equals("")) {
        for (int j = i + 1; j < dados.size(); j++) {
          if (((String) ((Object[]) dados.elementAt(i))[0]).equalsIgnoreCase((String) ((Object[]) dados.elementAt(j))[0]) && ((String) ((Object[]) dados.elementAt(i))[2]).equalsIgnoreCase((String) ((Object[]) dados.elementAt(j))[2]) && ((String) ((Object[]) dados.elementAt(i))[5]).equalsIgnoreCase((String) ((Object[]) dados.elementAt(j))[5])) {
            err_list.add_msg(new CHValid_Msg(new TabError(j, 0, this), "Linha %L Opera\u00e7\u00e3o repetida"));
          }
        }
      }

      // These operation codes allow a quantity of at most 1; the quantity is read with parseInt,
      // so a decimal value in that cell throws NumberFormatException.
      if ((((String) ((Object[]) dados.elementAt(i))[0]).equalsIgnoreCase("150")
              || ((String) ((Object[]) dados.elementAt(i))[0]).equalsIgnoreCase("160")
              || ((String) ((Object[]) dados.elementAt(i))[0]).equalsIgnoreCase("170")
              || ((String) ((Object[]) dados.elementAt(i))[0]).equalsIgnoreCase("180")
              || ((String) ((Object[]) dados.elementAt(i))[0]).equalsIgnoreCase("220")
              || ((String) ((Object[]) dados.elementAt(i))[0]).equalsIgnoreCase("230"))
              && !"".equals((String) ((Object[]) dados.elementAt(i))[6])
              && Integer.parseInt((String) ((Object[]) dados.elementAt(i))[6]) > 1) {
        err_list.add_msg(new CHValid_Msg(new TabError(i, 6, this), "Linha %L Quantidade de esta opera\u00e7\u00e3o n\u00e3o pode ser superior a 1 unidade"));
      }
      // Operation 212 quantities are summed per breed code prefix and year: up to 300 for "10",
      // and up to 150 for "20" or "30". The message appears on every row after the total goes over
      // the limit. A row with no quantity yet adds nothing; the missing quantity is reported with
      // the row's other empty cells.
      if (((String) ((Object[]) dados.elementAt(i))[0]).equalsIgnoreCase("212") && !"".equals((String) ((Object[]) dados.elementAt(i))[6])) {
        // A 212 row whose breed code starts with none of these prefixes, or whose year is outside
        // 2014 to 2018, adds to no total.
        if (((String) ((Object[]) dados.elementAt(i))[2]).startsWith("10")) {
          if (((String) ((Object[]) dados.elementAt(i))[5]).equalsIgnoreCase("2014")) {
            total10_2014 = total10_2014 + Double.parseDouble((String) ((Object[]) dados.elementAt(i))[6]);
            if (total10_2014 > 300.00) {
              err_list.add_msg(new CHValid_Msg(new TabError(i, 6, this), "Linha %L Apoio de controlo de performance limitado a 300 por ano, no ano de 2014"));
            }
          } else if (((String) ((Object[]) dados.elementAt(i))[5]).equalsIgnoreCase("2015")) {
            total10_2015 = total10_2015 + Double.parseDouble((String) ((Object[]) dados.elementAt(i))[6]);
            if (total10_2015 > 300.00) {
              err_list.add_msg(new CHValid_Msg(new TabError(i, 6, this), "Linha %L Apoio de controlo de performance limitado a 300 por ano, no ano de 2015"));
            }
          } else if (((String) ((Object[]) dados.elementAt(i))[5]).equalsIgnoreCase("2016")) {
            total10_2016 = total10_2016 + Double.parseDouble((String) ((Object[]) dados.elementAt(i))[6]);
            if (total10_2016 > 300.00) {
              err_list.add_msg(new CHValid_Msg(new TabError(i, 6, this), "Linha %L Apoio de controlo de performance limitado a 300 por ano, no ano de 2016"));
            }
          } else if (((String) ((Object[]) dados.elementAt(i))[5]).equalsIgnoreCase("2017")) {
            total10_2017 = total10_2017 + Double.parseDouble((String) ((Object[]) dados.elementAt(i))[6]);
            if (total10_2017 > 300.00) {
              err_list.add_msg(new CHValid_Msg(new TabError(i, 6, this), "Linha %L Apoio de controlo de performance limitado a 300 por ano, no ano de 2017"));
            }
          } else if (((String) ((Object[]) dados.elementAt(i))[5]).equalsIgnoreCase("2018")) {
            total10_2018 = total10_2018 + Double.parseDouble((String) ((Object[]) dados.elementAt(i))[6]);
            if (total10_2018 > 300.00) {
              err_list.add_msg(new CHValid_Msg(new TabError(i, 6, this), "Linha %L Apoio de controlo de performance limitado a 300 por ano, no ano de 2018"));
            }
          }
        } else if (((String) ((Object[]) dados.elementAt(i))[2]).startsWith("20")) {

          if (((String) ((Object[]) dados.elementAt(i))[5]).equalsIgnoreCase("2014")) {
            total20_2014 = total20_2014 + Double.parseDouble((String) ((Object[]) dados.elementAt(i))[6]);
            if (total20_2014 > 150.00) {
              err_list.add_msg(new CHValid_Msg(new TabError(i, 6, this), "Linha %L Apoio de controlo de performance limitado a 150 por ano, no ano de 2014"));
            }
          } else if (((String) ((Object[]) dados.elementAt(i))[5]).equalsIgnoreCase("2015")) {
            total20_2015 = total20_2015 + Double.parseDouble((String) ((Object[]) dados.elementAt(i))[6]);
            if (total20_2015 > 150.00) {
              err_list.add_msg(new CHValid_Msg(new TabError(i, 6, this), "Linha %L Apoio de controlo de performance limitado a 150 por ano, no ano de 2015"));
            }
          } else if (((String) ((Object[]) dados.elementAt(i))[5]).equalsIgnoreCase("2016")) {
            total20_2016 = total20_2016 + Double.parseDouble((String) ((Object[]) dados.elementAt(i))[6]);
            if (total20_2016 > 150.00) {
              err_list.add_msg(new CHValid_Msg(new TabError(i, 6, this), "Linha %L Apoio de controlo de performance limitado a 150 por ano, no ano de 2016"));
            }
          } else if (((String) ((Object[]) dados.elementAt(i))[5]).equalsIgnoreCase("2017")) {
            total20_2017 = total20_2017 + Double.parseDouble((String) ((Object[]) dados.elementAt(i))[6]);
            if (total20_2017 > 150.00) {
              err_list.add_msg(new CHValid_Msg(new TabError(i, 6, this), "Linha %L Apoio de controlo de performance limitado a 150 por ano, no ano de 2017"));
            }
          } else if (((String) ((Object[]) dados.elementAt(i))[5]).equalsIgnoreCase("2018")) {
            total20_2018 = total20_2018 + Double.parseDouble((String) ((Object[]) dados.elementAt(i))[6]);
            if (total20_2018 > 150.00) {
              err_list.add_msg(new CHValid_Msg(new TabError(i, 6, this), "Linha %L Apoio de controlo de performance limitado a 150 por ano, no ano de 2018"));
            }
          }
        } else if (((String) ((Object[]) dados.elementAt(i))[2]).startsWith("30")) {
          if (((String) ((Object[]) dados.elementAt(i))[5]).equalsIgnoreCase("2014")) {
            total30_2014 = total30_2014 + Double.parseDouble((String) ((Object[]) dados.elementAt(i))[6]);
            if (total30_2014 > 150.00) {
              err_list.add_msg(new CHValid_Msg(new TabError(i, 6, this), "Linha %L Apoio de controlo de performance limitado a 150 por ano, no ano de 2014"));
            }
          } else if (((String) ((Object[]) dados.elementAt(i))[5]).equalsIgnoreCase("2015")) {
            total30_2015 = total30_2015 + Double.parseDouble((String) ((Object[]) dados.elementAt(i))[6]);
            if (total30_2015 > 150.00) {
              err_list.add_msg(new CHValid_Msg(new TabError(i, 6, this), "Linha %L Apoio de controlo de performance limitado a 150 por ano, no ano de 2015"));
            }
          } else if (((String) ((Object[]) dados.elementAt(i))[5]).equalsIgnoreCase("2016")) {
            total30_2016 = total30_2016 + Double.parseDouble((String) ((Object[]) dados.elementAt(i))[6]);
            if (total30_2016 > 150.00) {
              err_list.add_msg(new CHValid_Msg(new TabError(i, 6, this), "Linha %L Apoio de controlo de performance limitado a 150 por ano, no ano de 2016"));
            }
          } else if (((String) ((Object[]) dados.elementAt(i))[5]).equalsIgnoreCase("2017")) {
            total30_2017 = total30_2017 + Double.parseDouble((String) ((Object[]) dados.elementAt(i))[6]);
            if (total30_2017 > 150.00) {
              err_list.add_msg(new CHValid_Msg(new TabError(i, 6, this), "Linha %L Apoio de controlo de performance limitado a 150 por ano, no ano de 2017"));
            }
          } else if (((String) ((Object[]) dados.elementAt(i))[5]).equalsIgnoreCase("2018")) {
            total30_2018 = total30_2018 + Double.parseDouble((String) ((Object[]) dados.elementAt(i))[6]);
            if (total30_2018 > 150.00) {
              err_list.add_msg(new CHValid_Msg(new TabError(i, 6, this), "Linha %L Apoio de controlo de performance limitado a 150 por ano, no ano de 2018"));
            }
          }
        }
      }

      // A null e adds nothing; otherwise each empty cell gets its own message naming its column
      // and row.
      for (int ii = 0; ((e != null) && (ii < e.length)); ++ii) {
        err_list.add_msg(new CHValid_Msg(e[ii], "Campo obrigat\u00f3rio de preenchimento, coluna %T na Linha %L"));;
      }
    }
    return err_list;
  }

  /**
   * Every row gets the same mask, and nRow plays no part.
   */
  private String getMask(int nRow) {
    StringBuffer mask = new StringBuffer("-R-RRRRRR-");

    return mask.toString();
  }
}
