package fme;

/**
 * Bloco de Informação Tabela - (Servicos)
 */
class CBTabela_Servicos extends CBTabela {

	@Override
	public String getPagina() {
		return pag;
	}

	Frame_D6_Financeiro PAG = null;
	String pag = null;
	
	//
	// Contructor
	//
        @SuppressWarnings("unchecked")
	CBTabela_Servicos() { 
		pag = "D6_Financeiro";
		tag = "Servicos";
		
		// If the D6_Financeiro page is not registered the constructor stops here, leaving started
		// false and the table without columns or handler.
		if( (PAG=(Frame_D6_Financeiro)fmeFrame.Paginas.getPage(pag))==null )
			return ;
		PAG.CBData_Servicos = this;

		
		started = true;
		
		//
		// Inicializar Tabela
		//
		cols = new CHTabColModel[2];
		cols[0] = new CHTabColModel("design","Designação",3,true,true,null);
		cols[1] = new CHTabColModel("valor","Valor",3,true,true,CFLib.VLD_VALOR);
		init_dados(6);
	
		
		//
		// Handler
		//
		init_handler(PAG.getJTable_Servicos());
		
		
		//
		// Definir modo de edição para esta tabela
		PAG.getJTable_Servicos().tab = this;
		PAG.getJTable_Servicos().setName(tag);
		PAG.getJTable_Servicos().addKeyListener(new TableKeyListener(this));


		// The 21 pixels taken from the scroll pane width leave room for the vertical scroll bar;
		// column shares 0.75 and 0.25 then split the rest.
		handler.width = PAG.getJScrollPane_Servicos().getWidth()-21;
		handler.set_col_text(0,0.75,"L");
		
		handler.set_col_text(1,0.25,"R");
	
	}

	//
	//  Método chamado directamente a partir 
	//  da Table, quando um campo altera o seu conteúdo.
	//
	@Override
	void on_update(String colname, int nRow, String v, String x ) {
	}
	
	/**
	 * Adds one message per incomplete cell to err_list, creating it when null; an empty table
	 * yields the list unchanged.
	 */
	CHValid_Grp validar(CHValid_Grp err_list, String err_text) {

		// Todas linhas não vazias, devem estar completas
		if( err_list == null )
			err_list = new CHValid_Grp(this,err_text);
			
		if( isEmpty() )
			return err_list;
			
		// One "R" per column marks both Designação and Valor as required in any row that is not
		// blank.
		String mask = "RR";
		
		for(int i=0; i < dados.size(); i++ ) {
			TabError [] e;
			if( (e=isIncompletAll(i,mask)) != null ) {
				for(int j=0; e != null && j < e.length; j++ )
					err_list.add_msg(new CHValid_Msg(e[j]));
			}
		} 
		
		
		return err_list;
	}
	

}
