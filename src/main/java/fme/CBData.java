/*
 * Holds the program's shared form data as static fields: one record or table object per form
 * section, plus header values, server settings and a dirty flag. The constructor builds every
 * section and the XML parser. hconfig resets the settings to defaults and then applies values from
 * CParseConfig.hconfig. Opening a file runs before_open, then XMLParser feeds header tags to
 * xmlValue, then after_open normalises state. clear, extract, after_open and stop_editing reach
 * the sections by reflecting over this class's declared fields, so a new section works with them
 * just by being declared here as a static field.
 */
package fme;

import java.lang.reflect.Field;

import javax.swing.JOptionPane;

class CBData extends XMLDataHandler {
   /**
    * Chooses the "teste/" prefix for ATEND; with false, ATEND is just
    * "atend-cand/atend_crypt.php".
    */
   static final boolean teste = false ;

   static final String SERVER = "atendedor.example" ;
   static final String BALCAO = "https://balcao.proder.pt" ;
   static String ATEND = ( teste ? "teste/" : "" ) + "atend-cand/atend_crypt.php" ;

   /**
    * Matches "T", nine digits, a hyphen and eight digits.
    */
   static final String T_FMT = "T\\d{9}-\\d{8}" ;

   static final String VSN = "4.01" ;
   static final String VSD = "2014-08-20" ;
   /**
    * Built from VSN and VSD; compara_vs compares the version read from a file against this string.
    */
   static final String vs = VSN + " de " + VSD;

   static public void setDirty(){ dirty = true ; }
   static public void resetDirty(){ dirty = false ; }

   /**
    * Starts equal to vs and is overwritten by the "vs" header tag in xmlValue, so a file without
    * that tag never triggers the warning in compara_vs.
    */
   static String vs_lida = VSN + " de " + VSD ;

   /**
    * Kept as text; after_open turns an empty value read from a file back into "0".
    */
   static String exportado = "0" ;
   static String T = "" ;
   static String T_subst = "" ;

   static String pagina = "" ;
   static String medida = "" ;
   /**
    * hconfig resets this to "T" and appends any configured value to it, so "T" stays in scope;
    * no_ambito tests characters against it.
    */
   static String ambito = "T" ;
   static String componente = null ;
   static String extensao = "zip" ;
   /**
    * Start from the constants and are reset to them by hconfig before any configured override is
    * applied.
    */
   static String server = SERVER ;
   static String atend = ATEND ;
   static String balcao = BALCAO ;
   static String aviso = null ;
   static String cfg_param = null ;

   static boolean reconfig = false;

   /**
    * Set by setDirty and cleared by clear and after_open, so loading or emptying the form does not
    * count as an edit.
    */
   static boolean dirty = false ;

   static boolean reading_xml = false ;

   static XMLParser xml_parser ;

   // Primeira pagina ---------------------------------------------------------

   public static CBRegisto_Params Params ;

   // Promotor: ---------------------------------------------------------

   public static CBRegisto_Promotor Promotor ;

   public static CBRegisto_Associado Associado ;

   public static CBRegisto_EspecieRaca EspecieRaca ;

   public static CBRegisto_Datas Datas ;

   public static CBRegisto_Declara Declara ;
   public static CBRegisto_Normas Normas ;

   public static CBTabela_IRR IRR ;
   public static CBTabela_Parcerias Parcerias ;

   public static CBTabela_Planeamento Planeamento ;
   public static CBRegisto_Documentos Documentos ;
   public static CBTabela_PFinanceiro PFinanceiro ;
   public static CBRegisto_Capacidade Capacidade ;
   public static CBTabela_Disponivel Disponivel ;
   public static CBTabela_Contratar Contratar ;

   public static CBRegisto_Implantacao Implantacao ;
   public static CBRegisto_Experiencia Experiencia ;

   public static CBRegisto_Caracteriza Caracteriza ;
   public static CBTabela_Estatistica Estatistica ;
   public static CBTabela_Diagnostico Diagnostico ;

   public static CBRegisto_Estrategia Estrategia ;
   public static CBTabela_EnquadraLog EnquadraLog ;
   public static CBTabela_Objectivos Objectivos ;

   public static CBRegisto_XmlPath Plano ;

   public static CBTabela_PlanoGlobal PlanoGlobal ;
   public static CBTabela_PlanoAnual PlanoAnual ;
   public static CBTabela_PlanoMedida PlanoMedida ;
   public static CBTabela_EstratLocal EstratLocal ;

   public static CBRegisto_XmlPath Financeiro ;

   public static CBTabela_Pessoal Pessoal ;
   public static CBTabela_Rendas Rendas ;
   public static CBTabela_Servicos Servicos ;

   public static CBTabela_PFinanceiro2 PFinanceiro2 ;

   // construtor ---------------------------------------------------------

   public CBData() {
       // Root element name for this handler's XML.
       tag = "fme" ;

       // Each construction replaces every static section object, so code holding an older
       // reference keeps the old object.
       Params = new CBRegisto_Params();

       IRR = new CBTabela_IRR();
       Promotor = new CBRegisto_Promotor();
       Parcerias = new CBTabela_Parcerias();

       Declara = new CBRegisto_Declara();
       Normas = new CBRegisto_Normas();

       Planeamento = new CBTabela_Planeamento();
       Associado = new CBRegisto_Associado();
       EspecieRaca = new CBRegisto_EspecieRaca();
       Datas = new CBRegisto_Datas();
       PFinanceiro = new CBTabela_PFinanceiro();
       PFinanceiro2 = new CBTabela_PFinanceiro2();
       Capacidade = new CBRegisto_Capacidade();
       Disponivel = new CBTabela_Disponivel();
       Contratar = new CBTabela_Contratar();
       Implantacao = new CBRegisto_Implantacao();
       Experiencia = new CBRegisto_Experiencia();
       Caracteriza = new CBRegisto_Caracteriza();
       Estatistica = new CBTabela_Estatistica();
       Diagnostico = new CBTabela_Diagnostico();
       Estrategia = new CBRegisto_Estrategia();

       EnquadraLog = new CBTabela_EnquadraLog();

       Objectivos = new CBTabela_Objectivos();

       Plano = new CBRegisto_XmlPath("Plano");

       PlanoGlobal = new CBTabela_PlanoGlobal();
       PlanoAnual = new CBTabela_PlanoAnual();
       PlanoMedida = new CBTabela_PlanoMedida();
       EstratLocal = new CBTabela_EstratLocal();

       Financeiro = new CBRegisto_XmlPath("Financeiro");

       Pessoal = new CBTabela_Pessoal();
       Rendas = new CBTabela_Rendas();
       Servicos = new CBTabela_Servicos();

       Documentos = new CBRegisto_Documentos();

       // Created last and given this handler; xmlValue receives header values through it.
       xml_parser = new XMLParser( this );
   }

   // hconfig ---------------------------------------------------------

   static void hconfig() {
      // Defaults are restored first so that a key missing from the new configuration does not keep
      // a value from an earlier call.
      CFLib.VLD_ANO_CAND.ano_inicial = 2007 ;
      CFLib.VLD_ANO_CAND.ano_final = 2013 ;
      componente = null ;
      extensao = "zip";
      medida = "" ;
      ambito = "T" ;
      server = SERVER;
      atend = ATEND;
      balcao = BALCAO;
      aviso = null;
      cfg_param = null;
      reconfig = false;

      if ( CParseConfig.hconfig.get("ano_cand_inicial") != null ){
         // Integer.parseInt throws NumberFormatException on non-numeric text, and nothing here
         // catches it.
         CFLib.VLD_ANO_CAND.ano_inicial = Integer.parseInt(CParseConfig.hconfig.get("ano_cand_inicial").toString());
      }
      if ( CParseConfig.hconfig.get("ano_cand_final") != null ){
         CFLib.VLD_ANO_CAND.ano_final = Integer.parseInt(CParseConfig.hconfig.get("ano_cand_final").toString());
      }
      if ( CParseConfig.hconfig.get("componente") != null ){
         componente = (String)CParseConfig.hconfig.get("componente");
      }
      if ( CParseConfig.hconfig.get("extensao") != null ){
         extensao = (String)CParseConfig.hconfig.get("extensao");
      }
      if ( CParseConfig.hconfig.get("medida") != null ){
         medida = (String) CParseConfig.hconfig.get("medida");
      }
      if ( CParseConfig.hconfig.get("aviso") != null ){
         aviso = (String)CParseConfig.hconfig.get("aviso");
      }
      if ( CParseConfig.hconfig.get("server") != null ){
         server = (String)CParseConfig.hconfig.get("server");
      }
      if ( CParseConfig.hconfig.get("atend") != null ){
         atend = (String)CParseConfig.hconfig.get("atend");
      }
      if ( CParseConfig.hconfig.get("balcao") != null ){
         balcao = (String)CParseConfig.hconfig.get("balcao");
      }
      if ( CParseConfig.hconfig.get("cfg_param") != null ){
         cfg_param = (String)CParseConfig.hconfig.get("cfg_param");
      }
      if ( CParseConfig.hconfig.get("ambito") != null ){
         // Appends rather than replaces: configured "AB" gives ambito "TAB".
         ambito += (String) CParseConfig.hconfig.get("ambito");
      }
      if ( CParseConfig.hconfig.get("reconfig") != null ) {
          // Only the exact value "S" turns reconfig on; any other value turns it off.
          reconfig = ((String) CParseConfig.hconfig.get("reconfig")).equals("S");
      }

   }

   //  extract da informacao ------------------------------------------

   static void extract() {
      // fld[i].get(null) reads static fields; a field that is still null fails the instanceof
      // test, and any exception is swallowed so one failing section does not stop the rest.
      Field fld[] = CBData.class.getDeclaredFields();
      for(int i=0;i<fld.length;i++){
         try {
            Object sf = fld[i].get(null);
            if ( sf instanceof CBRegisto ){
               ((CBRegisto)sf).extract() ;
            }
         }
         catch( Exception e ){}
      }
   }

   //  gestao do estado da pagina em relacao aos dados ----------------

   static void clear() {

      exportado = "0" ;
      T_subst = "" ;
      T = "" ;

      // Pending edits are ended before the pages are cleared, so a cell editor cannot write its
      // value back into a page that has just been emptied.
      stop_editing();
      for(int i=0;i<fmeFrame.Load.size();i++){
         fmePagina f = (fmePagina)fmeFrame.Load.elementAt(i) ;
         ((Pagina_Base)f.frame).clear_page() ;
      }
      resetDirty();
   }

   static void before_open() {
      reading_xml = true ;
   }

   static void after_open() {

      // Cleared before the version check and the tables' after_open run.
      reading_xml = false ;

      compara_vs();

      // An empty exportado read from a file is normalised to "0", the same default clear sets.
      if ( exportado.equals("") )
         exportado = "0";

      Field fld[] = CBData.class.getDeclaredFields();
      for(int i=0;i<fld.length;i++){
         try {
            Object sf = fld[i].get(null);
            if ( sf instanceof CBTabela ){
               ((CBTabela)sf).after_open() ;
            }
         }
         catch( Exception e ){}
      }

      // Reset last so that values set while loading leave the form unmodified.
      resetDirty();
   }

   static void compara_vs() {
      // Compares as text, character by character: a file read with "4.02 de …" sorts after "4.01
      // de …" and shows the warning; an equal or older version shows nothing.
      if ( vs_lida.compareTo(vs) > 0 ){
         String msg  = "O ficheiro de pedido de apoio que abriu é de uma versão posterior ("+
                       vs_lida + ") à do formulário (" + vs + ").\nPoderão ocorrer alguns problemas!" ;
         JOptionPane.showMessageDialog( null, msg, "Aviso", JOptionPane.WARNING_MESSAGE );
      }
   }

   /**
    * Writes the header that xmlValue reads back; vs is written as a literal string, not taken from
    * the vs field.
    */
   public String xmlPrint() {
      {
         String xml = "\n<Header>\n" ;

         xml += "<vs>4.01 de 2014-08-20</vs>\n" ;

         xml += "<medida>" + medida + "</medida>\n" ;
         xml += "<componente>" + componente + "</componente>\n" ;
         xml += "<pagina>" + fmeFrame.Paginas.getTag() + "</pagina>\n" ;

         xml += "<exportado>" + exportado + "</exportado>\n" ;
         xml += "<T_subst>" + T_subst + "</T_subst>\n" ;
         xml += "<T>" + T + "</T>\n" ;

         xml += "</Header>\n" ;

         return xml ;
      }
   }

   /**
    * Matches exact, case-sensitive tag names and ignores path; a repeated tag overwrites the
    * earlier value.
    */
   public void xmlValue(String path,String tag,String v) {
      // Tags not listed here are ignored; pagina is stored but nothing shown reads it back.
      // componente is read back so that XMLParser.Open can refuse a file of another component.
      if ( tag.equals("vs") )
         vs_lida = v ;
      if ( tag.equals("medida") )
         medida = v ;
      if ( tag.equals("componente") )
         componente = v ;
      if ( tag.equals("pagina") )
         pagina = v;
      if ( tag.equals("exportado") ){
         exportado = v ;
      }
      if ( tag.equals("T_subst") ){
         T_subst = v ;
      }
      if ( tag.equals("T") ){
         T = v ;
      }
   }

   static void stop_editing(){
      // Ends editing in every table section through the same reflective scan as extract, then
      // cancels any single field still being edited through CHCampo_InputVerifier.
      Field fld[] = CBData.class.getDeclaredFields();
      for(int i=0;i<fld.length;i++){
         try {
            Object sf = fld[i].get(null);
            if ( sf instanceof CBTabela ){
               ((CBTabela)sf).stop_editing() ;
            }
         }
         catch( Exception e ){}
      }
      if ( CHCampo_InputVerifier.editing != null )
         CHCampo_InputVerifier.editing.cancel_editing();
   }

   // no_ambito ---------------------------------------------------------

   static boolean no_ambito( String ref ){
      // True when any character of ref is in ambito: with ambito "TA", ref "AB" gives true through
      // 'A'; an empty ref gives false.
      for(int i=0;i<ref.length();i++){
         if ( ambito.indexOf(ref.charAt(i)) >= 0 )
            return true ;
      }
      return false ;
   }

   // on_update_proj_datas ----------------------------------------------

   static void on_update_proj_datas() {
      // Returns without action while the dates section has not started, for example when its page
      // was not found.
      if ( ! Datas.started )
         return ;

      // Only the first four characters, the year, are used: "2010-03-01" becomes "2010".
      String inicio = Datas.getByName("data_ini").v ;
      if ( inicio.length() >= 4 )
         inicio = inicio.substring(0,4);
      String termo = Datas.getByName("data_fim").v ;
      if ( termo.length() >= 4 )
         termo = termo.substring(0,4);
      int anoK,anoI,anoF ;

      anoK = (int) CBData.Promotor.getByName("ano_cand").valueAsDouble() ;
      // With data_ini "2010-03-01" and an empty data_fim, anoI is 2010 and anoF falls back to
      // 2011; an unusable start falls back to the ano_cand value.
      anoI = inicio.length() == 4 ? Integer.parseInt(inicio) : anoK ;
      anoF = termo.length() == 4 ? Integer.parseInt( termo ) : ( anoI + 1 ) ;

      // The upper limit passed is one past the final year, 2012 in the example above.
      PFinanceiro.on_update_limites( anoI, anoF+1 );
   }
}
