/*
 * Defines a three-column table (area, funcao, vencim), attaches it to the Contratar JTable on the
 * C2 page and checks each row for completeness. The constructor stops early when the page is
 * missing; otherwise it links page, table and this object before sizing the columns.
 */
package fme;

/**
 * Frame C2 Capacidade Técnica / Contratar
 */
/*_____________________________________________________________________________
*/
class CBTabela_Contratar extends CBTabela { 
  
  public String getPagina() { return pag; }

  Frame_C2_Capacidade PAG=null;

  String pag=null;

  CBTabela_Contratar() { 
    
    pag = "C2_Capacidade";
    tag = "Contratar";
    
    PAG = (Frame_C2_Capacidade) fmeFrame.Paginas.getPage(pag);
    if (PAG == null) return;
        
    PAG.CBData_Contratar=this;
    started=true;

    cols = new CHTabColModel[3]; 
    cols[0] = new CHTabColModel("area", "Área pretendida", 3, true, true, null);
    cols[1] = new CHTabColModel("funcao","Função", 3, true, true, null);
    // Only vencim has a value validator.
    cols[2] = new CHTabColModel("vencim","Vencimento", 3, true, true,
      CFLib.VLD_VALOR); 
    
    init_dados(4);
    init_handler(PAG.getJTable_Contratar());
    
    PAG.getJTable_Contratar().tab = this;
    PAG.getJTable_Contratar().setName(tag);
    PAG.getJTable_Contratar().addKeyListener( new TableKeyListener(this) );  
    
    // handler.width is the scroll pane width less 21; the column fractions 0.54 + 0.32 + 0.14 add
    // up to 1.0, and only vencim is given "R".
    handler.width = PAG.getJScrollPane_Contratar().getWidth() - 21;
    handler.set_col_text(0, 0.54, null);
    handler.set_col_text(1, 0.32, null);
    handler.set_col_text(2, 0.14, "R");

  }
  
  void on_update(String colname, int nRow, String v, String x) {
  }
  
  CHValid_Grp validar(CHValid_Grp err_list, String err_text) {
    if (err_list==null) err_list = new CHValid_Grp(this, err_text);
    // An empty table is accepted with no message, unlike Diagnostico and Disponivel.
    if (isEmpty()) return err_list;
    // One mask letter per column, all three R; each TabError that isIncompletAll returns for a row
    // becomes a message, and a null result adds none.
    String mask = "RRR";
    for (int i=0 ; i<dados.size() ; i++) {
      TabError e[] = isIncompletAll(i, mask);
      for (int ii=0 ; e!=null && ii < e.length; ii++ ) err_list.add_msg(new CHValid_Msg(e[ii]));
    }
    return err_list;
  }
  
}
