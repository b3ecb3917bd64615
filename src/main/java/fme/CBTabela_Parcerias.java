/*
 * Holds a three-row table of partner entities, each with a name and a NIF, on the B1_Promotor
 * page. The partners are checked only when the promoter's pessoa_sc value is "0".
 */
package fme;

class CBTabela_Parcerias extends CBTabela {

	public String getPagina(){
    	return(pag);
    }

    Frame_B1_Promotor PAG = null;
    String pag = null;

    CBTabela_Parcerias(){
        pag = "B1_Promotor";
        tag = "Parceria";
        PAG = (Frame_B1_Promotor)fmeFrame.Paginas.getPage(pag);
        // When the page is missing, the constructor returns early, before started is set or any
        // column is built.
        if (PAG == null)
            return;
        PAG.CBData_Parcerias = this;
        started = true;

        cols = new CHTabColModel[2];
        cols[0] = new CHTabColModel("nome","Nome",3,true,true,null);
        // NIF cells are checked with the CFLib.VLD_NIF validator.
        cols[1] = new CHTabColModel("nif","NIF",3,true,true,CFLib.VLD_NIF);

        init_dados(3);
        init_handler(PAG.getJTable_Parceiras());
        PAG.getJTable_Parceiras().tab = this;
        PAG.getJTable_Parceiras().setName(tag);
        PAG.getJTable_Parceiras().addKeyListener(new TableKeyListener(this));
        handler.width = PAG.getJScrollPane_Parceiras().getWidth() - 21;

        handler.set_col_text(0,0.7,"L");
        handler.set_col_text(1,0.3,"C");
    }

    void on_update(String colname, int nRow, String v, String x) {
        if (colname.equals("raca_d")) {
            if (v.equalsIgnoreCase("")) {
                setColValue("raca",nRow,"");
                setColValue("extincao_d",nRow,"");
                setColValue("grau_d",nRow,"");
				setColValue("n_animais",nRow,"");
            } else {
                setColValue("raca",nRow,CTabelas.TRacas.lookup(1,v,0));
				if (CTabelas.TRacas.lookup(1,v,2).equalsIgnoreCase("1")) {
					setColValue("extincao_d",nRow,CTabelas.TRacas.lookup(1,v,3));
					setColValue("grau_d",nRow,CTabelas.TRacas.lookup(1,v,4));
				} else {
					setColValue("extincao_d",nRow,"");
					setColValue("grau_d",nRow,"");
				}
            }
        }
    }
    
    CHValid_Grp validar(CHValid_Grp err_list, String err_text) {
        // Stops editing before the rows are read, so validation sees the table's stored values.
        handler.stop_editing();
        if (err_list == null) err_list = new CHValid_Grp(this, err_text);
        
        // For any other pessoa_sc value the group is returned with no messages added here.
        if(CBData.Promotor.getByName("pessoa_sc").v.equals("0")){
	        if (isEmpty()) {
	            err_list.add_msg(new CHValid_Msg("Entidades Parceiras", "Entidades Parceiras - Lista vazia"));
	        }
           
	        // Runs even when the list is empty, so every row is still checked against its mask.
	        for(int i = 0;i < dados.size();i++) {
	            TabError[] e = isIncompletAll(i, getMask(i));
	            for (int ii = 0; (e != null && ii < e.length); ii++)
	                err_list.add_msg(new CHValid_Msg(e[ii],"Linha %L Incompleta - %o"));
	        }
	       return(err_list);
        }else{
            return err_list;
        }
    }
    
    /**
     * Gives the same mask, with both positions R, whatever the row.
     */
    private String getMask(int nRow) {
        return "RR";
    }

}
