/*
 * Defines a five-column table (nome, categor, funcao, habilit, vencim), attaches it to the
 * Disponivel JTable on the same C2 page as Contratar and validates its rows. Both table objects
 * register on that shared page under separate fields, this one as CBData_Disponivel, and follow
 * the same page, column and sizing steps.
 */
package fme;

/**
 * Frame C2 Capacidade Técnica / Disponivel
 */
/*_____________________________________________________________________________
*/
class CBTabela_Disponivel extends CBTabela { 
  
  public String getPagina() { return pag; }


  Frame_C2_Capacidade PAG=null;

  String pag=null;
  
  CBTabela_Disponivel() { 
    
    pag = "C2_Capacidade";
    tag = "Disponivel";
    
    PAG = (Frame_C2_Capacidade) fmeFrame.Paginas.getPage(pag);
    if (PAG == null) return;
        
    PAG.CBData_Disponivel=this;
    started=true;

    cols = new CHTabColModel[5]; 
    cols[0] = new CHTabColModel("nome", "Nome", 3, true, true, null);
    cols[1] = new CHTabColModel("categor","Categoria", 3, true, true, null);
    cols[2] = new CHTabColModel("funcao","Função", 3, true, true, null);
    cols[3] = new CHTabColModel("habilit","Habilitações", 3, true, true, null);
    cols[4] = new CHTabColModel("vencim","Vencimento", 3, true, true,
      CFLib.VLD_VALOR); 
    
    init_dados(8);
    init_handler(PAG.getJTable_Disponivel());
    
    PAG.getJTable_Disponivel().tab = this;
    PAG.getJTable_Disponivel().setName(tag);
    PAG.getJTable_Disponivel().addKeyListener( new TableKeyListener(this) );  
    
    // The column fractions 0.38 + 0.16 + 0.16 + 0.18 + 0.122 sum to 1.002; vencim alone gets "R".
    handler.width = PAG.getJScrollPane_Disponivel().getWidth() - 21;
    handler.set_col_text(0, 0.38,  null);
    handler.set_col_text(1, 0.16,  null);
    handler.set_col_text(2, 0.16,  null);
    handler.set_col_text(3, 0.18,  null);
    handler.set_col_text(4, 0.122, "R");

  }
  
  void on_update(String colname, int nRow, String v, String x) {
  }
  
  CHValid_Grp validar(CHValid_Grp err_list, String err_text) {
    if (err_list==null) err_list = new CHValid_Grp(this, err_text);
    // An empty table yields the single "Lista vazia" message and no row checks.
    if (isEmpty()) {
      err_list.add_msg(new CHValid_Msg("lista", "Lista vazia"));
      return err_list;
    }
    // All five columns carry R, one letter per column, the same rule Contratar applies to its
    // three.
    String mask = "RRRRR";
    for (int i=0 ; i<dados.size() ; i++) {
      TabError e[] = isIncompletAll(i, mask);
      for (int ii=0 ; e!=null && ii < e.length; ii++ ) err_list.add_msg(new CHValid_Msg(e[ii]));
    }
    return err_list;
  }
  
}
