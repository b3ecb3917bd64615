/*
 * Binds three required text areas of the D1_Caracteriza page to named fields and validates each in
 * its own group. If the page lookup returns null the constructor stops early, leaving started
 * unset and no fields registered. Each validar_n creates its error group with err_text only when
 * none is passed in.
 */
package fme;

class CBRegisto_Caracteriza extends CBRegisto
	{
	public String getPagina() { return pag; }

	Frame_D1_Caracteriza PAG=null;
	String pag=null;

	CBRegisto_Caracteriza()
		{
		pag = "D1_Caracteriza";
		tag = "Caracteriza";

		PAG=(Frame_D1_Caracteriza)fmeFrame.Paginas.getPage(pag);
		if(PAG==null) return;

		PAG.CBData_Caracteriza=this;
		started=true;

		Campos.add(new CHCampo_TextArea("contexto",PAG.getJTextArea_Contexto(),this));
		Campos.add(new CHCampo_TextArea("areas",PAG.getJTextArea_Areas(),this));
		Campos.add(new CHCampo_TextArea("fisica",PAG.getJTextArea_Fisica(),this));
		}

	void on_update(String tag) {}

	// Contexto
	CHValid_Grp validar_1(CHValid_Grp err_list,String err_text)
		{
		if(err_list==null) err_list=new CHValid_Grp(this,err_text);
		return validar_texto(err_list,"contexto",true,20000);
		}

	// Áreas
	CHValid_Grp validar_2(CHValid_Grp err_list,String err_text)
		{
		if(err_list==null) err_list=new CHValid_Grp(this,err_text);
		return validar_texto(err_list,"areas",true,20000);
		}

	// Instalaçoes
	CHValid_Grp validar_3(CHValid_Grp err_list,String err_text)
		{
		if(err_list==null) err_list=new CHValid_Grp(this,err_text);
		// This field allows 10000 characters, half the limit of the two fields above.
		return validar_texto(err_list,"fisica",true,10000);
		}
	}
