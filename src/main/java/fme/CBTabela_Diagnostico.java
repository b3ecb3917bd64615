/*
 * Defines the six-column diagnosis table (dominio, p_fortes, p_fracos, oportun, ameaca, object),
 * attaches it to the D2 JTable and validates its rows. Setup follows the other CBTabela pages:
 * find the page, stop if it is missing, link page and table to this object, build the columns,
 * then size them, with the five columns after dominio edited as multi-line text areas.
 */
package fme;

/**
 * Frame D2 - Diagnóstico
 */
/*_____________________________________________________________________________
*/
class CBTabela_Diagnostico extends CBTabela { 
  
  public String getPagina() { return pag; }
  
  Frame_D2_Diagnostico PAG=null;
  String pag=null;

  CBTabela_Diagnostico() { 
    
    pag = "D2_Diagnostico";
    tag = "Diagnostico";
    
    PAG = (Frame_D2_Diagnostico) fmeFrame.Paginas.getPage(pag);
    if (PAG == null) return;
    
    PAG.CBData_Diagnostico=this;
    started=true;
    
    cols = new CHTabColModel[6]; 
    cols[0] = new CHTabColModel( "dominio", "Domínios<br>(Áreas Temáticas)",     3, true, true, null);
    cols[1] = new CHTabColModel( "p_fortes", "Pontos Fortes", 3, true, true, null);
    cols[2] = new CHTabColModel( "p_fracos", "Pontos Fracos", 3, true, true, null);
    cols[3] = new CHTabColModel( "oportun",  "Oportunidades", 3, true, true, null); 
    cols[4] = new CHTabColModel( "ameaca",  "Ameaças", 3, true, true, null); 
    cols[5] = new CHTabColModel( "object",   "Objectivos Estratégicos", 3, true, true, null); 
    
    init_dados(4);
    init_handler(PAG.getJTable_Diagnostico());
    
    PAG.getJTable_Diagnostico().tab = this;
    PAG.getJTable_Diagnostico().setName(tag);
    PAG.getJTable_Diagnostico().addKeyListener( new TableKeyListener(this) );  
    
    handler.width = PAG.getJScrollPane_Diagnostico().getWidth() - 21;
      
    // One JTableMultiLineSupport instance is shared by the five text-area columns; dominio stays a
    // single-line text column. The fractions here add up to 0.22 + 5 × 0.39 = 2.17.
    JTableMultiLineSupport mls = new JTableMultiLineSupport(); 
    handler.set_col_text( 0, 0.22, null);
    handler.set_col_text_area( 1, 0.39, mls); 
    handler.set_col_text_area( 2, 0.39, mls); 
    handler.set_col_text_area( 3, 0.39, mls); 
    handler.set_col_text_area( 4, 0.39, mls); 
    handler.set_col_text_area( 5, 0.39, mls); 
  }
  
  /**
   * Cell edits trigger no follow-up work on this table.
   */
  void on_update(String colname, int nRow, String v, String x) {
  }
    
  CHValid_Grp validar(CHValid_Grp err_list, String err_text) {
    if (err_list==null) err_list = new CHValid_Grp(this, err_text);
    // An empty table is an error here, reported under the name lista, and the row checks are
    // skipped.
    if (isEmpty()) {
      err_list.add_msg(new CHValid_Msg("lista", "Lista vazia"));
      return err_list;
    }
    // Only the dominio letter is R; the other five columns are marked '-'.
    String mask = "R-----";
    for (int i=0 ; i<dados.size() ; i++) {
      TabError e[] = isIncompletAll(i, mask);
      for (int ii=0 ; e!=null && ii < e.length; ii++ ) err_list.add_msg(new CHValid_Msg(e[ii]));
    }
    return err_list;
  }
  
}
