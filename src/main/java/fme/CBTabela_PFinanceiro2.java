/*
 * Keeps a grid of eligible breeds with action counts and values for each year from 2007 to 2010
 * plus totals, and fills it from the rows of CBData.Planeamento, where index 3 holds the breed,
 * index 5 the year and index 7 the cost. While the shared static actualiza flag is set, on_update
 * gives an edited row the first planning breed not yet listed and sums that breed's costs per
 * year. contaAccoes separately counts the planning lines per breed and year. The constructor binds
 * the table to its page frame and builds a five-row grouped header, and validar checks the filled
 * rows.
 */
package fme;

class CBTabela_PFinanceiro2 extends CBTabela {

	public String getPagina(){
    	return(pag);
    }

    Frame_PFinanceiro2 PAG = null;
    /**
     * Shared by every instance; on_update does nothing for accao_d until this is set true
     * elsewhere, and it is cleared once the row index reaches df_nlines.
     */
    static boolean actualiza = false;
    String pag = null;

    CBTabela_PFinanceiro2(){
        pag = "PFinanceiro2";
        tag = "PFinanceiro2";
        PAG = (Frame_PFinanceiro2)fmeFrame.Paginas.getPage(pag);
        // When the page is not registered, the constructor stops here, before started is set or
        // any column is built.
        if (PAG == null)
            return;
        PAG.CBData_PFinanceiro2 = this;
        started = true;

        // Column order matters, because on_update reads values by position: valor_2007 to
        // valor_2010 must stay at indices 2, 4, 6 and 8.
        cols = new CHTabColModel[11];
        cols[0] = new CHTabColModel("accao_d", "Raças Elegíveis",3,false,true,null);
        cols[1] = new CHTabColModel("n_accoes_2007","N.ºacções",3,false,true,CFLib.VLD_NUM);
        cols[2] = new CHTabColModel("valor_2007","valor",3,false,true,CFLib.VLD_VALOR);
        cols[3] = new CHTabColModel("n_accoes_2008","N.ºacções",3,false,true,CFLib.VLD_NUM);
        cols[4] = new CHTabColModel("valor_2008","valor",3,false,true,CFLib.VLD_VALOR);
        cols[5] = new CHTabColModel("n_accoes_2009","N.ºacções",3,false,true,CFLib.VLD_NUM);
        cols[6] = new CHTabColModel("valor_2009","valor",3,false,true,CFLib.VLD_VALOR);
        cols[7] = new CHTabColModel("n_accoes_2010","N.ºacções",3,false,true,CFLib.VLD_NUM);
        cols[8] = new CHTabColModel("valor_2010","valor",3,false,true,CFLib.VLD_VALOR);
        cols[9] = new CHTabColModel("n_accoes_total","Acções",3,false,true,CFLib.VLD_NUM);
        cols[10] = new CHTabColModel("valor_total","valor",3,false,true,CFLib.VLD_VALOR);

        // Five header rows are declared, and add_col's first two arguments place each label by
        // column and row. Year and TOTAL labels start at row 0 over the first of their two
        // columns, and their count and value sub-labels start at row 2.
        ui =  new GroupableTableHeaderUI();
        ui.setHeaderRows(5, PAG.getJTable_PlanFinanc2());
        ui.add_col(0,0,1,5,"<html>Raças Elegíveis</html>");
        ui.add_col(1,0,2,2,"2007");
        ui.add_col(1,2,1,3,"N.ºacções");
        ui.add_col(2,2,1,3,"valor");
        ui.add_col(3,0,2,2,"2008");
        ui.add_col(3,2,1,3,"N.ºacções");
        ui.add_col(4,2,1,3,"valor");
        ui.add_col(5,0,2,2,"2009");
        ui.add_col(5,2,1,3,"N.ºacções");
        ui.add_col(6,2,1,3,"valor");
        ui.add_col(7,0,2,2,"2010");
        ui.add_col(7,2,1,3,"N.ºacções");
        ui.add_col(8,2,1,3,"valor");
        ui.add_col(9,0,2,2,"TOTAL");
        ui.add_col(9,2,1,3,"Acções");
        ui.add_col(10,2,1,3,"valor");
        PAG.getJTable_PlanFinanc2().getTableHeader().setUI(ui);

        init_dados(20);
        init_handler(new CHTabQuadro(),PAG.getJTable_PlanFinanc2());

        PAG.getJTable_PlanFinanc2().tab = this;
        PAG.getJTable_PlanFinanc2().addKeyListener(new TableKeyListener(this));
        handler.width = PAG.getJScrollPane_PlanFinanc2().getWidth() - 21;

        JTableMultiLineSupport mls=new JTableMultiLineSupport();
        ((CHTabQuadro)handler).start_rows();
        // Column 0 uses a text-area cell with multi-line support for long breed names, and the ten
        // numeric columns use plain text cells.
        handler.set_col_text_area(0,0.3,mls);
        handler.set_col_text(1,0.1,"C");
        handler.set_col_text(2,0.1,"C");
        handler.set_col_text(3,0.1,"C");
        handler.set_col_text(4,0.1,"C");
        handler.set_col_text(5,0.1,"C");
        handler.set_col_text(6,0.1,"C");
        handler.set_col_text(7,0.1,"C");
        handler.set_col_text(8,0.1,"C");
        handler.set_col_text(9,0.1,"C");
        handler.set_col_text(10,0.1,"C");

    }

    /**
     * Reacts only to edits of accao_d, and only while actualiza is true; edits to other columns
     * are ignored.
     */
    void on_update(String colname, int nRow, String v, String x) {

    	if (colname.equals("accao_d")){
    		if (actualiza){

    			// first breed in the plan that is not yet listed in this table
    			int i=0;
    			for(i=0; i<CBData.Planeamento.dados.size(); i++){
    				if (!findRaca((String)((Object[])CBData.Planeamento.dados.elementAt(i)) [3])) break;
    			}
    			// If every planning breed is already listed, the loop ends with i equal to the
    			// size, and the row is left unchanged.
    			if (i!= CBData.Planeamento.dados.size()){
    				String raca=(String)((Object[])CBData.Planeamento.dados.elementAt(i)) [3];

    				this.setColValue("accao_d", nRow, raca);
    				// All values and counts are zeroed first, so the sums below start from 0 and
    				// not from a previous breed's numbers.
    				setColValue("valor_2007", nRow, "0");
    				setColValue("valor_2008", nRow, "0");
    				setColValue("valor_2009", nRow, "0");
    				setColValue("valor_2010", nRow, "0");
    				setColValue("valor_total", nRow, "0");
    				setColValue("n_accoes_2007", nRow, "0");
    				setColValue("n_accoes_2008", nRow, "0");
    				setColValue("n_accoes_2009", nRow, "0");
    				setColValue("n_accoes_2010", nRow, "0");
    				setColValue("n_accoes_total", nRow, "0");

    				double total2007=0;
    				double total2008=0;
    				double total2009=0;
    				double total2010=0;
    				// Walks the first Planeamento.df_nlines planning lines and acts only on lines
    				// of the chosen breed dated 2007 to 2010; lines with any other year are
    				// skipped.
    				for (int j=0; j< CBData.Planeamento.df_nlines; j++){
    					if (((String)((Object[])CBData.Planeamento.dados.elementAt(j)) [3]).equals(raca)){
    						String ano=(String)((Object[])CBData.Planeamento.dados.elementAt(j)) [5];
    						if (ano.equalsIgnoreCase("2007")){
    							double custo=0;
    		    				// The row's current valor_2007 (index 2) is read back and the
    		    				// line's cost added, so several 2007 lines accumulate: costs 100
    		    				// and 50 give 100, then 150, and total2007 ends at 150. An empty
    		    				// cost adds nothing, and a non-numeric one throws
    		    				// NumberFormatException.
    		    				if(!(((String) ((Object[]) CBData.Planeamento.dados.elementAt(j))[7]).equals(""))){
    		    					custo=custo+Double.parseDouble((String) ((Object[]) CBData.Planeamento.dados.elementAt(j))[7])+Double.parseDouble((String)((Object[])dados.elementAt(nRow)) [2]);
    		            		}else{
    		            			custo= custo + Double.parseDouble((String)((Object[])dados.elementAt(nRow)) [2]);
    		            		}
    		    				setColValue("valor_2007", nRow, String.valueOf(custo));
    		    				total2007=custo;
    						}
    						else if(ano.equalsIgnoreCase("2008")){
    							// Same pattern as 2007, with the running value read from index 4,
    							// valor_2008.
    							double custo=0;
    		    				if(!(((String) ((Object[]) CBData.Planeamento.dados.elementAt(j))[7]).equals(""))){
    		    					custo= custo + Double.parseDouble((String) ((Object[]) CBData.Planeamento.dados.elementAt(j))[7])+Double.parseDouble((String)((Object[])dados.elementAt(nRow)) [4]);
    		            		}else{
    		            			custo= custo + Double.parseDouble((String)((Object[])dados.elementAt(nRow)) [4]);
    		            		}
    		    				setColValue("valor_2008", nRow, String.valueOf(custo));
    		    				total2008=custo;

    						}else if(ano.equalsIgnoreCase("2009")){
    							// Same pattern for 2009 with index 6, and for 2010 below with
    							// index 8.
    							double custo=0;
    		    				if(!(((String) ((Object[]) CBData.Planeamento.dados.elementAt(j))[7]).equals(""))){
    		    					custo= custo + Double.parseDouble((String) ((Object[]) CBData.Planeamento.dados.elementAt(j))[7])+Double.parseDouble((String)((Object[])dados.elementAt(nRow)) [6]);
    		            		}else{
    		            			custo= custo + Double.parseDouble((String)((Object[])dados.elementAt(nRow)) [6]);
    		            		}
    		    				setColValue("valor_2009", nRow, String.valueOf(custo));
    		    				total2009=custo;

    						}else if(ano.equalsIgnoreCase("2010")){
    							double custo=0;
    		    				if(!(((String) ((Object[]) CBData.Planeamento.dados.elementAt(j))[7]).equals(""))){
    		    					custo= custo + Double.parseDouble((String) ((Object[]) CBData.Planeamento.dados.elementAt(j))[7])+Double.parseDouble((String)((Object[])dados.elementAt(nRow)) [8]);
    		            		}else{
    		            			custo= custo + Double.parseDouble((String)((Object[])dados.elementAt(nRow)) [8]);
    		            		}
    		    				setColValue("valor_2010", nRow, String.valueOf(custo));
    		    				total2010=custo;
    						}

    					}
    				}

    				// A year with no matching lines contributes 0, so 150 + 0 + 40 + 0 is stored
    				// as the string "190.0".
    				setColValue("valor_total", nRow, String.valueOf(total2007+total2008+total2009+total2010));

    			}
    		}
    		// Runs whether or not a breed was found, so the flag is cleared as soon as the row at
    		// index df_nlines is processed.
    		if (nRow == this.df_nlines) actualiza=false;
    	}


    }

    public void clearValores(){
    	for (int i=0; i<dados.size(); i++){
    		clearRow1(i);
    	}

    }

    /**
     * Matches column 0 of the table held in CBData.PFinanceiro2, ignoring case; that table is not
     * necessarily this instance, and an empty table gives false.
     */
    private boolean findRaca(String raca){
    	for (int i=0; i< CBData.PFinanceiro2.dados.size(); i++){
    		if(((String) ((Object[]) CBData.PFinanceiro2.dados.elementAt(i))[0]).equalsIgnoreCase(raca))
    			return true;
    	}
    	return false;
    }


    /**
     * Adds one to a row's n_accoes_ column for the line's ano_d year for each planning line whose
     * breed matches the row's breed, ignoring case. Counts are added to what the cells already
     * hold, so those cells must contain integers such as "0", or parseInt throws.
     */
    public void contaAccoes(){
    	int total=0;
    	for (int i=0; i<dados.size(); i++){
    		for (int j=0; j<CBData.Planeamento.dados.size();j++){
    			// Planning lines with an empty breed are skipped, so blank table rows are never
    			// counted.
    			if(!(((String) ((Object[]) CBData.Planeamento.dados.elementAt(j))[3]).equalsIgnoreCase(""))){
    	    		if(((String) ((Object[]) CBData.Planeamento.dados.elementAt(j))[3]).equalsIgnoreCase((String)((Object[])dados.elementAt(i)) [0])){
    	    			String ano= CBData.Planeamento.getColValue("ano_d", j);
    	    			this.setColValue("n_accoes_"+ano, i, String.valueOf(1+Integer.parseInt(getColValue("n_accoes_"+ano, i))));
    	    		}
    			}
    		}

    		// Rows with an empty breed keep their total unchanged; for the others the four year
    		// counts are summed, so 2 + 0 + 1 + 0 gives 3.
    		if(!(((String)((Object[])dados.elementAt(i)) [0]).equalsIgnoreCase(""))){
    			total=Integer.parseInt(this.getColValue("n_accoes_2007", i))+Integer.parseInt(this.getColValue("n_accoes_2008", i))+Integer.parseInt(this.getColValue("n_accoes_2009", i))+Integer.parseInt(this.getColValue("n_accoes_2010", i));
				this.setColValue("n_accoes_total", i, String.valueOf(total));
    		}

    	}

    }

    /**
     * Adds messages to the given group, or to a new one when it is null, and returns that group.
     */
    CHValid_Grp validar(CHValid_Grp err_list, String err_text) {
        if (err_list == null) err_list = new CHValid_Grp(this, err_text);
        if (!isEmpty()) {
            // The mask has R only in its first position, the one that goes with the breed column.
            String mask = "R-----";
            for(int i = 0;i < dados.size();i++) {
                TabError[] e = isIncompletAll(i, mask);
                for (int ii = 0; (e != null && ii < e.length); ii++)
                    err_list.add_msg(new CHValid_Msg(e[ii]));
            }
        } else {
            // An empty table yields one "Lista vazia" message in place of the per-row checks.
            err_list.add_msg(new CHValid_Msg("lista", "Lista vazia"));
        }
        return (err_list);
    }


}
