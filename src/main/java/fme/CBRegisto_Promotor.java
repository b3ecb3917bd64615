/*
 * Binds the promoter page's widgets to named fields, keeps the location fields consistent as the
 * user edits them, and reports which required values are missing. The constructor looks up the
 * page, registers itself on it, builds the Campos list and then calls init to fill the candidacy
 * year. Edits arrive through on_update by field name: choosing a freguesia or concelho derives the
 * higher-level codes, while choosing a distrito or concelho narrows the filtered combo tables
 * below it. The validar methods append messages to a CHValid_Grp, creating it when passed null,
 * and on_xml exports four coded fields with their descriptions.
 */
package fme;

import java.util.Calendar;
import java.util.Date;

/**
 * Frame B1 - Promotor
 */
/*_____________________________________________________________________________
*/
class CBRegisto_Promotor extends CBRegisto { 

  /**
   * Returns the page key; the field initializer leaves it null until the constructor assigns it.
   */
  public String getPagina() { return pag; }
  
  /**
   * Page frame holding the widgets; stays null when the page registry has no B1_Promotor page.
   */
  Frame_B1_Promotor PAG=null;
  String pag=null;

  boolean mayfilter;
  
  CBRegisto_Promotor() { 
    
    pag = "B1_Promotor";
    tag = "Promotor";
    
    PAG = (Frame_B1_Promotor) fmeFrame.Paginas.getPage(pag);
    // Without the page there are no widgets to bind, so the constructor leaves started unset,
    // registers no fields and skips init.
    if (PAG == null) return;
    
    // Registers this object on the page before any field is built, so the page holds a reference
    // to its data object from here on.
    PAG.CBData_Promotor=this;
    started=true;
    
// 1 Identificação

    Campos.add(
      new CHCampo_Text( "ano_cand", PAG.getjTextField_AnoCand(), CFLib.VLD_ANO_CAND, this)
      );

    // The option values are listed in the same order as the checkboxes added next, Isolada then
    // Parceria; jCheckBox_PessoaClear is attached as the dummy, apart from the two options.
    String opt2[] = new String[] {"1","0"};
    CHCampo_Opt pessoa_sc = new CHCampo_Opt("pessoa_sc", opt2, this);
    pessoa_sc.addComponent( PAG.getJCheckBox_Isolada() );
    pessoa_sc.addComponent( PAG.getJCheckBox_Parceria() );
    pessoa_sc.dummy=PAG.jCheckBox_PessoaClear;
    Campos.add(pessoa_sc);


    
    Campos.add( 
      new CHCampo_Text( "nome", PAG.getJTextField_Nome(), null, this)
      );
         
    Campos.add( 
      new CHCampo_Text( "nif", PAG.getJTextField_NIF(), CFLib.VLD_NIF, this)
      ); 
      
    Campos.add( 
      new CHCampo_Text( "nifap", PAG.getJTextField_NIFAP(), CFLib.VLD_INT, this)
      ); 

    // Sede Social

    Campos.add( 
      new CHCampo_Text( "morada", PAG.getJTextField_Morada(), null )
      ); 
      
    Campos.add( 
      new CHCampo_Text( "localidade", PAG.getJTextField_Localidade(), null )
      ); 
      
    Campos.add( 
      new CHCampo_Text( "cod_postal", PAG.getJTextField_CodPostal(), CFLib.VLD_COD_POSTAL )
      ); 
    Campos.add( 
      new CHCampo_Text( "loc_postal", PAG.getJTextField_LocPostal(), null )
      ); 

    // Freguesia and concelho combos use the filtered F1 tables that on_update narrows; distrito
    // uses the full Distritos table.
    Campos.add( 
      new CHCampo_Combo( "freguesia", CTabelas.FreguesiasF1, PAG.getJComboBox_Freguesia(), this)
      ); 
    Campos.add( 
      new CHCampo_Combo( "concelho", CTabelas.ConcelhosF1, PAG.getJComboBox_Concelho(), this)
      ); 
    Campos.add( 
      new CHCampo_Combo( "distrito", CTabelas.Distritos, PAG.getJComboBox_Distrito(), this)
      ); 
    Campos.add( 
      new CHCampo_Text( "nut2", PAG.getJTextField_NutsII(), null )
      ); 
    Campos.add( 
      new CHCampo_Text( "nut2_d", PAG.getJTextField_NutsIID(), null )
      ); 
    Campos.add( 
      new CHCampo_Text( "nut3", PAG.getJTextField_NutsIII(), null )
      ); 
    Campos.add( 
      new CHCampo_Text( "nut3_d", PAG.getJTextField_NutsIIID(), null )
      ); 

    // Dados Institucionais

    Campos.add( 
      new CHCampo_Text( "telefone", PAG.getJTextField_Telefone(), CFLib.VLD_TELEFONE )
      ); 
    Campos.add( 
      new CHCampo_Text( "telefax", PAG.getJTextField_Telefax(), CFLib.VLD_TELEFONE )
      ); 
    Campos.add( 
      new CHCampo_Text( "email", PAG.getJTextField_EMail(), CFLib.VLD_EMAIL )
      ); 
    Campos.add( 
      new CHCampo_Text( "url", PAG.getJTextField_URL(), null )
      ); 
    Campos.add( 
      new CHCampo_Combo( "cod_act", CTabelas.Cae, PAG.getJComboBox_CodAct(), null )
      ); 
    Campos.add( 
      new CHCampo_Text( "data_ini_act", PAG.getJTextField_DtIniAct(), CFLib.VLD_DATA )
      ); 
    Campos.add( 
      new CHCampo_Text( "data_const", PAG.getJTextField_DtConst(), CFLib.VLD_DATA )
      ); 
    Campos.add( 
      new CHCampo_Combo( "carac_jur", CTabelas.CaracJur, PAG.getJComboBox_CaracJur(), null )
      ); 
    Campos.add( 
      new CHCampo_Combo( "sit_iva", CTabelas.RegimeIVA, PAG.getJComboBox_SitIVA(), null )
      ); 

    // Responsavel pelo preenchimento da candidatura

    Campos.add( 
      new CHCampo_Text( "resp_nome", PAG.getJTextField_RespNome(), null )
      ); 
    Campos.add( 
      new CHCampo_Text( "resp_funcao", PAG.getJTextField_RespFunc(), null)
      ); 
    Campos.add( 
      new CHCampo_Text( "resp_telefone", PAG.getJTextField_RespMovel(), CFLib.VLD_TELEFONE, this) 
      ); 
    Campos.add( 
      new CHCampo_Text( "resp_email", PAG.getJTextField_RespEMail(), CFLib.VLD_EMAIL, this) 
      ); 

// autorizo

    CHCampo_Opt aut = new CHCampo_Opt("aut_dados", new String[] {"1"}, this);
    // aut_dados has a single option value "1" and one checkbox; validar reports it when empty.
    aut.addComponent(PAG.getJCheckBoxAutorizo());
    Campos.add(aut);

    // Dados da associada (se for parceria)


    Campos.add( 
      new CHCampo_Text( "associada_nome", PAG.getJTextField_AssociadaNome(), null, this) 
      ); 
    Campos.add( 
      new CHCampo_Text( "associada_morada", PAG.getJTextField_AssociadaMorada(), null, this) 
      ); 
    Campos.add( 
      new CHCampo_Text( "associada_nif", PAG.getJTextField_AssociadaNIF(), CFLib.VLD_NIF, this) 
      ); 
    Campos.add( 
      new CHCampo_Text( "associada_nifap", PAG.getJTextField_AssociadaNIFAP(), CFLib.VLD_INT, this) 
      ); 

    Campos.add( 
      new CHCampo_Text( "gestora_parceria", PAG.getJTextField_GestoraParceria(), null, this) 
      ); 
      
    // Runs last, after every field exists, because init looks up ano_cand by name.
    init();
    
  }
  
  /**
   * Fills ano_cand with the current year from the system clock as a plain integer string, then
   * calls on_update for it as an edit would.
   */
  void init() {
    Date date = new Date();
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    int year = cal.get(Calendar.YEAR);
    getByName("ano_cand").setStringValue(Integer.toString(year));
    on_update("ano_cand");
  }  
  
  /**
   * Dispatches on the name of the changed field; more than one block can match the same tag, and
   * for concelho the NUT derivation runs before the freguesia filter is adjusted.
   */
  void on_update(String tag) {
    
    // Nomes

    if (tag.equals("nome") )
    {
      // Refreshes the text on the Declara page, then copies the raw nome value into
      // gestora_parceria, overwriting whatever that field held.
      CBData.Declara.PAG.setDesignText();

      this.getByName("gestora_parceria").setStringValue( this.getByName("nome").v );
    }

    if (tag.equals("concelho")) {
      String concelho = this.getByName("concelho").getStringValue();
      if (concelho.length()>0) {
        // A concelho code carries its distrito in its first two characters, e.g. "1106" sets
        // distrito "11"; the NUT II and NUT III codes come from columns 4 and 3 of
        // Concelhos.lookup, and their descriptions from the NUT2 and NUT3 tables.
        String nut2 = CTabelas.Concelhos.lookup(0, concelho, 4);
        String nut3 = CTabelas.Concelhos.lookup(0, concelho, 3);
        this.getByName("distrito").setStringValue(concelho.substring(0,2));
        this.getByName("nut2").setStringValue(nut2);
        this.getByName("nut2_d").setStringValue(CTabelas.NUT2.getDesign(nut2));
        this.getByName("nut3").setStringValue(nut3);
        this.getByName("nut3_d").setStringValue(CTabelas.NUT3.getDesign(nut3));
      } else {
        // Clearing concelho empties the four NUT fields but leaves distrito as it was.
        this.getByName("nut3_d").setStringValue("");
        this.getByName("nut3").setStringValue("");
        this.getByName("nut2_d").setStringValue("");
        this.getByName("nut2").setStringValue("");
      }
    }
    
    if (tag.equals("distrito")) {
      String distrito = this.getByName("distrito").getStringValue();
      String concelho = this.getByName("concelho").getStringValue();
      // An empty distrito removes both filters, so the concelho and freguesia combos are
      // repopulated without restriction.
      if ( distrito.length()==0 ) {
        CTabelas.ConcelhosF1.clear_filter();
        CTabelas.ConcelhosF1._populateComboBox( PAG.getJComboBox_Concelho() );
        CTabelas.FreguesiasF1.clear_filter();
        CTabelas.FreguesiasF1._populateComboBox( PAG.getJComboBox_Freguesia() );
      }
      else if ( concelho.length()==0 || !distrito.equals( concelho.substring(0,2)) ) {
        // Refilters concelhos on column 2 only when no concelho is chosen or the chosen one lies
        // outside the distrito, e.g. distrito "11" with concelho "0301"; a concelho such as "1106"
        // keeps the current list.
        CTabelas.ConcelhosF1.set_filter( 2, distrito);
        CTabelas.ConcelhosF1._populateComboBox( PAG.getJComboBox_Concelho() );
      } 
    }
      
    if (tag.equals("concelho")) {
      String concelho = this.getByName("concelho").getStringValue();
      String freguesia = this.getByName("freguesia").getStringValue();
      // Same pattern one level down: freguesia codes start with their four-character concelho
      // code, and the freguesia list is refiltered only when the current freguesia does not start
      // with the chosen concelho.
      if ( concelho.length()==0 ) {
        CTabelas.FreguesiasF1.clear_filter();
        CTabelas.FreguesiasF1._populateComboBox( PAG.getJComboBox_Freguesia() );
      } 
      else if (freguesia.length()==0 || !concelho.equals( freguesia.substring(0,4)) ) {
        CTabelas.FreguesiasF1.set_filter( 2, concelho);
        CTabelas.FreguesiasF1._populateComboBox( PAG.getJComboBox_Freguesia() );
      } 
    }
      
    if (tag.equals("freguesia")) {
      String freguesia = this.getByName("freguesia").getStringValue();
      if (freguesia.length()>0) {
        // A freguesia code such as "110601" yields concelho "1106" and distrito "11"; a non-empty
        // code shorter than four characters would make substring throw
        // StringIndexOutOfBoundsException.
        String concelho = freguesia.substring(0,4);
        String nut2 = CTabelas.Concelhos.lookup(0, concelho, 4);
        String nut3 = CTabelas.Concelhos.lookup(0, concelho, 3);
        // concelho, distrito and the two NUT codes are written with the extra false argument,
        // unlike the concelho block above, while the two descriptions use the one-argument form.
        this.getByName("concelho").setStringValue(freguesia.substring(0,4), false);
        this.getByName("distrito").setStringValue(freguesia.substring(0,2), false);
        this.getByName("nut2").setStringValue(nut2, false);
        this.getByName("nut2_d").setStringValue(CTabelas.NUT2.getDesign(nut2));
        this.getByName("nut3").setStringValue(nut3, false);
        this.getByName("nut3_d").setStringValue(CTabelas.NUT3.getDesign(nut3));
      } else {
        // An empty freguesia clears only the NUT fields; concelho and distrito keep their values.
        this.getByName("nut3_d").setStringValue("");
        this.getByName("nut3").setStringValue("");
        this.getByName("nut2_d").setStringValue("");
        this.getByName("nut2").setStringValue("");
      }
    }
 }


  // get XML string for tag value (es for combo boxes)
  // this must be overriden for cases export tag is different from actual db value
  //
  // returns tag AND design if tag in tab [<d i="tag">design</d>]

  String on_xml(String tag) {
    // Uses the Freguesias and Concelhos tables rather than the F1 tables that on_update filters.
    if (tag.equals("freguesia")) return on_xml_d(tag, CTabelas.Freguesias);
    if (tag.equals("concelho")) return on_xml_d( tag, CTabelas.Concelhos );
    if (tag.equals("distrito")) return on_xml_d( tag, CTabelas.Distritos );
    if (tag.equals("carac_jur")) return on_xml_d( tag, CTabelas.CaracJur );
    // Any other tag gets an empty string.
    return "";
  }


  // pag validar_X() validates dados in curecte pag
    
  CHValid_Grp validar(CHValid_Grp err_list, String err_text) {

    // Passing null starts a new group; otherwise messages are appended to the caller's group in
    // the order of the checks below.
    if (err_list==null) err_list = new CHValid_Grp(this, err_text);

// Promotor isolado / parceria

    if (this.getByName("pessoa_sc").isEmpty() )
      err_list.add_msg(new CHValid_Msg("pessoa_sc", "Promotor isolado / parceria - %o"));

    if (this.getByName("nif").isEmpty() )
      err_list.add_msg(new CHValid_Msg("nif", "Nº de Identificação Fiscal - %o"));

    if (this.getByName("nifap").isEmpty() )
      err_list.add_msg(new CHValid_Msg("nifap", "NIFAP - %o"));

    if (this.getByName("nome").isEmpty() )
      err_list.add_msg(new CHValid_Msg("nome", "Denominação - %o"));

    if (this.getByName("morada").isEmpty() )
      err_list.add_msg(new CHValid_Msg("morada", "Morada (sede social) - %o"));

    if (this.getByName("localidade").isEmpty() )
      err_list.add_msg(new CHValid_Msg("localidade", "Localidade - %o"));

    if (this.getByName("cod_postal").isEmpty() )
      err_list.add_msg(new CHValid_Msg("cod_postal", "Código Postal - %o"));

    if (this.getByName("loc_postal").isEmpty() )
      err_list.add_msg(new CHValid_Msg("loc_postal", "Local Postal - %o"));

    if (this.getByName("distrito").isEmpty() )
      err_list.add_msg(new CHValid_Msg("distrito", "Distrito - %o"));

    if (this.getByName("concelho").isEmpty() )
      err_list.add_msg(new CHValid_Msg("concelho", "Concelho - %o"));

    if (this.getByName("freguesia").isEmpty() )
      err_list.add_msg(new CHValid_Msg("freguesia", "Freguesia - %o"));

    if (this.getByName("telefone").isEmpty() )
      err_list.add_msg(new CHValid_Msg("telefone", "Telefone - %o"));

    if (this.getByName("email").isEmpty() )
      err_list.add_msg(new CHValid_Msg("email", "E-mail - %o"));

    if (this.getByName("carac_jur").isEmpty() )
      err_list.add_msg(new CHValid_Msg("carac_jur", "Forma Jurídica - %o"));

    // When parse_date returns null the date comparisons below are skipped, so an empty date is
    // reported only by its isEmpty check.
    Date data_ini_act = CFType_Data.parse_date(this.getByName("data_ini_act").v);
    Date data_const = CFType_Data.parse_date(this.getByName("data_const").v);
    // Dates after the current instant produce 'W' messages instead of the plain missing-value
    // messages.
    Date hoje = new Date();

    if (this.getByName("data_const").isEmpty() )
      err_list.add_msg(new CHValid_Msg("data_const", "Data de Constituição - %o"));
    if (data_const!=null && data_const.after(hoje))
      err_list.add_msg(new CHValid_Msg("data_const", 'W', "Data de Constituição posterior a hoje"));

    if (this.getByName("data_ini_act").isEmpty() )
      err_list.add_msg(new CHValid_Msg("data_ini_act", "Data de Início de Actividade - %o"));
    if (data_ini_act!=null && data_ini_act.after(hoje))
      err_list.add_msg(new CHValid_Msg("data_ini_act", 'W', "Data de Início de Actividade posterior a hoje"));

    if (this.getByName("aut_dados").isEmpty() )
      err_list.add_msg(new CHValid_Msg("aut_dados", "Obrigatório autorizar dados - %o"));

    // Both dates must parse for this order check; the warning is attached to data_const although
    // it concerns the start of activity.
    if (data_const!=null && data_ini_act!=null && data_ini_act.before(data_const))
      err_list.add_msg(new CHValid_Msg("data_const", 'W', "Data de Início de Actividade anterior a Data de Constituição"));

    return err_list;
  }

  CHValid_Grp validar_2(CHValid_Grp err_list, String err_text) {

    // Checks only the four responsible-person fields.
    if (err_list==null) err_list = new CHValid_Grp(this, err_text);

    if (this.getByName("resp_nome").isEmpty() )
      err_list.add_msg(new CHValid_Msg("resp_nome", "Nome do responsável pela candidatura - %o"));

    if (this.getByName("resp_funcao").isEmpty() )
      err_list.add_msg(new CHValid_Msg("resp_funcao", "Função do responsável pela candidatura - %o"));

    if (this.getByName("resp_telefone").isEmpty() )
      err_list.add_msg(new CHValid_Msg("resp_nome", "Telemóvel do responsável pela candidatura - %o"));

    if (this.getByName("resp_email").isEmpty() )
      err_list.add_msg(new CHValid_Msg("resp_funcao", "E-mail do responsável pela candidatura - %o"));

    return err_list;
  }

  CHValid_Grp validar_Sede(CHValid_Grp err_list, String err_text) {

    if (err_list==null) err_list = new CHValid_Grp(this, err_text);

    // Adds no checks; only guarantees a non-null group is returned.
    return err_list;
  }

  CHValid_Grp validar_3(CHValid_Grp err_list, String err_text) {

    // The group is created here, so validar_texto always receives a non-null one; fins_estat is
    // checked with the arguments true and 1000.
    if (err_list==null) err_list = new CHValid_Grp(this, err_text);

    return this.validar_texto(err_list, "fins_estat", true, 1000);
  }

  CHValid_Grp validar_4(CHValid_Grp err_list, String err_text) {

    if (err_list==null) err_list = new CHValid_Grp(this, err_text);

    // ambito_geo is checked the same way, with 500.
    return this.validar_texto(err_list, "ambito_geo", true, 500);
  }

  CHValid_Grp validar_5(CHValid_Grp err_list, String err_text) {

    if (err_list==null) err_list = new CHValid_Grp(this, err_text);

    // estatutos is required and is reported when empty.
    if (this.getByName("estatutos").isEmpty() )
      err_list.add_msg(new CHValid_Msg("estatutos", "Publicação dos Estatutos - %o"));

    return err_list;

  }


}
