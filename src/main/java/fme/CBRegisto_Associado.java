/*
 * Holds the associate's identification, address and contact fields for the PlaneamentoAccao page.
 * The constructor binds each field to that page's widgets, and on_update keeps district,
 * municipality, parish and the NUTS fields consistent, narrowing the combo lists by code prefix.
 * on_xml supplies descriptions for the three location codes, and validar lists the required fields
 * left empty.
 */
package fme;

class CBRegisto_Associado extends CBRegisto {

   public String getPagina() { return pag ; }

   /**
    * PAG stays null and started stays false when the page is missing, and then no fields are
    * registered.
    */
   Frame_PlaneamentoAccao PAG = null ; String pag = null ;
   CBRegisto_Associado() {
      pag = "PlaneamentoAccao" ;
      tag = "Associado" ;
      PAG = ( Frame_PlaneamentoAccao ) fmeFrame.Paginas.getPage(pag);
      if ( PAG == null )
         return ;

      // Registers this record on the page so the page can reach it.
      PAG.CBData_Associado = this ;
      started = true ;

      // Only the fields built with this get the record as the last argument; the others use the
      // shorter constructors.
      Campos.add( new CHCampo_Text("associado",PAG.getJTextField_Nome(),null,this) );
      Campos.add( new CHCampo_Text("nif",PAG.getJTextField_NIF(), CFLib.VLD_NIF,this) );
      Campos.add( new CHCampo_Text("nifap", PAG.getJTextField_NIFAP(), CFLib.VLD_INT, this) );
      Campos.add( new CHCampo_Text("morada",PAG.getJTextField_Morada(),null) );
      Campos.add( new CHCampo_Text("localidade",PAG.getJTextField_Localidade(),null) );
      Campos.add( new CHCampo_Text("cod_postal",PAG.getJTextField_CodPostal(), CFLib.VLD_COD_POSTAL) );
      Campos.add( new CHCampo_Text("loc_postal",PAG.getJTextField_LocPostal(),null)  );
      Campos.add( new CHCampo_Combo("freguesia",CTabelas.FreguesiasF1,PAG.getJComboBox_Freguesia(),this) );
      Campos.add( new CHCampo_Combo("concelho",CTabelas.ConcelhosF1,PAG.getJComboBox_Concelho(),this) );
      Campos.add( new CHCampo_Combo("distrito",CTabelas.Distritos,PAG.getJComboBox_Distrito(),this) );
      Campos.add( new CHCampo_Text("nut2",PAG.getJTextField_NutsII(),null) );
      Campos.add( new CHCampo_Text("nut2_d",PAG.getJTextField_NutsIID(),null) );
      Campos.add( new CHCampo_Text("nut3",PAG.getJTextField_NutsIII(),null) );
      Campos.add( new CHCampo_Text("nut3_d",PAG.getJTextField_NutsIIID(),null) );
      Campos.add( new CHCampo_Text("telefone",PAG.getJTextField_Telefone(),CFLib.VLD_TELEFONE) );
      Campos.add( new CHCampo_Text("telefax",PAG.getJTextField_Telefax(),CFLib.VLD_TELEFONE) );
      Campos.add( new CHCampo_Text("email",PAG.getJTextField_EMail(),CFLib.VLD_EMAIL) );
      Campos.add( new CHCampo_Text("url",PAG.getJTextField_URL(),null) );
   }

   /**
    * Location codes nest by prefix: a parish code's first four characters are its municipality
    * code, and a municipality code's first two are its district code, so a parish "110601" gives
    * municipality "1106" and district "11".
    */
   void on_update( String tag ) {
       if ( tag.equals("concelho") ) {
           String concelho = getByName("concelho").getStringValue();
           if ( concelho.length() > 0 ){
              // Columns 4 and 3 of the Concelhos row whose column 0 is the municipality code give
              // the NUTS II and NUTS III codes; their descriptions come from the NUT2 and NUT3
              // tables.
              String nut2 = CTabelas.Concelhos.lookup( 0, concelho, 4 );
              String nut3 = CTabelas.Concelhos.lookup( 0, concelho, 3 );
              getByName("distrito").setStringValue(concelho.substring(0,2));
              getByName("nut2").setStringValue(nut2);
              getByName("nut2_d").setStringValue(CTabelas.NUT2.getDesign( nut2 ));
              getByName("nut3").setStringValue(nut3);
              getByName("nut3_d").setStringValue(CTabelas.NUT3.getDesign( nut3 ));
           }
           else {
              // Clearing the municipality clears the NUTS codes and descriptions, but leaves
              // district and parish as they are.
              getByName("nut3_d").setStringValue("");
              getByName("nut3").setStringValue("");
              getByName("nut2_d").setStringValue("");
              getByName("nut2").setStringValue("");
           }
       }
       if ( tag.equals("distrito") ) {
           String distrito = getByName("distrito").getStringValue();
           String concelho = getByName("concelho").getStringValue();
           if ( distrito.length() == 0 ){
              // With no district, both filtered lists are reset to show every entry.
              CTabelas.ConcelhosF1.clear_filter();
              CTabelas.ConcelhosF1._populateComboBox(PAG.getJComboBox_Concelho());
              CTabelas.FreguesiasF1.clear_filter();
              CTabelas.FreguesiasF1._populateComboBox(PAG.getJComboBox_Freguesia());
           }
           else if ( concelho.length() == 0 || ! distrito.equals(concelho.substring(0,2))){
              CTabelas.ConcelhosF1.set_filter(2,distrito);
              CTabelas.ConcelhosF1._populateComboBox(PAG.getJComboBox_Concelho());
           }
       }
       // A second pass on "concelho", after the NUTS update above, which filters the parish list
       // on column 2 by the municipality code in the same way.
       if ( tag.equals("concelho") ) {
           String concelho = getByName("concelho").getStringValue();
           String freguesia = getByName("freguesia").getStringValue();
           if ( concelho.length() == 0 ){
              CTabelas.FreguesiasF1.clear_filter();
              CTabelas.FreguesiasF1._populateComboBox(PAG.getJComboBox_Freguesia());
           }
           else if ( freguesia.length() == 0 || ! concelho.equals(freguesia.substring(0,4))){
              CTabelas.FreguesiasF1.set_filter(2,concelho);
              CTabelas.FreguesiasF1._populateComboBox(PAG.getJComboBox_Freguesia());
           }
       }
       if ( tag.equals("freguesia") ) {
           String freguesia = getByName("freguesia").getStringValue();

           if (freguesia.length() > 0) {

               // Picking a parish fills the municipality, district and NUTS fields from the parish
               // code's prefixes.
               String concelho = freguesia.substring( 0, 4 );
               String nut2 = CTabelas.Concelhos.lookup( 0, concelho, 4 );
               String nut3 = CTabelas.Concelhos.lookup( 0, concelho, 3 );

               getByName("concelho").setStringValue(freguesia.substring(0, 4),
                                                 false);
               getByName("distrito").setStringValue(freguesia.substring(0, 2),
                                                 false);

               getByName("nut2").setStringValue(nut2, false);
               getByName("nut2_d").setStringValue(CTabelas.NUT2.getDesign( nut2 ));
               getByName("nut3").setStringValue(nut3, false);
               getByName("nut3_d").setStringValue(CTabelas.NUT3.getDesign( nut3 ));

           } else {
               getByName("nut3_d").setStringValue("");
               getByName("nut3").setStringValue("");
               getByName("nut2_d").setStringValue("");
               getByName("nut2").setStringValue("");
           }

       }

   }

   /**
    * Uses the full Freguesias and Concelhos tables rather than the filtered F1 lists shown in the
    * combos; tags other than the three location ones get an empty string.
    */
   String on_xml( String tag ){

       if ( tag.equals("freguesia") ) {
            return on_xml_d( tag, CTabelas.Freguesias );
       }
       if ( tag.equals("concelho") ) {
            return on_xml_d( tag, CTabelas.Concelhos );
       }
       if ( tag.equals("distrito") ) {
            return on_xml_d( tag, CTabelas.Distritos );
       }

       return "" ;
   }

   // validacao ------------------------------------------------------

   CHValid_Grp validar( CHValid_Grp err_list, String err_text ){
      // Creates the group when none is passed, otherwise adds to the caller's group, so several
      // records can report into one list.
      if ( err_list == null )
         err_list = new CHValid_Grp( this, err_text );

      // One message is added for each empty required field; parish, the NUTS fields, telefax and
      // url are not checked.
      if ( getByName("nif").isEmpty() )
          err_list.add_msg( new CHValid_Msg("nif", "Nº de Identificação Fiscal - %o") );
      if ( getByName("nifap").isEmpty() )
         err_list.add_msg(new CHValid_Msg("nif", "NIFAP - %o"));
      if ( getByName("associado").isEmpty() )
          err_list.add_msg( new CHValid_Msg("nome", "Denominação - %o") );
      if ( getByName("morada").isEmpty() )
          err_list.add_msg( new CHValid_Msg("morada", "Morada (sede social) - %o") );
      if ( getByName("localidade").isEmpty() )
          err_list.add_msg( new CHValid_Msg("localidade", "Localidade - %o") );
      if ( getByName("cod_postal").isEmpty() )
          err_list.add_msg( new CHValid_Msg("cod_postal", "Código Postal - %o") );
      if ( getByName("loc_postal").isEmpty() )
          err_list.add_msg( new CHValid_Msg("loc_postal", "Local Postal - %o") );
      if ( getByName("distrito").isEmpty() )
          err_list.add_msg( new CHValid_Msg("distrito", "Distrito - %o") );
      if ( getByName("concelho").isEmpty() )
          err_list.add_msg( new CHValid_Msg("concelho", "Concelho - %o") );
      if ( getByName("telefone").isEmpty() )
         err_list.add_msg( new CHValid_Msg("telefone", "Telefone - %o") );
      if ( getByName("email").isEmpty() )
          err_list.add_msg( new CHValid_Msg("email", "E-mail - %o") );

      // Returned even when no message was added.
      return err_list ;
   }
}
