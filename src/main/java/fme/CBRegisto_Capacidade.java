/*
 * Binds four text areas of the C2_Capacidade page to named fields and checks them in three
 * validation groups. The constructor fetches the page by name; if it is absent it returns before
 * setting started or adding any field, otherwise it links itself back to the page. Each validar_n
 * builds the error group only when the caller passes none, so one group can gather several checks.
 */
package fme;

class CBRegisto_Capacidade extends CBRegisto
	{
	public String getPagina() { return pag; }

	Frame_C2_Capacidade PAG=null;
	String pag=null;

	CBRegisto_Capacidade()
		{
		pag = "C2_Capacidade";
		tag = "Capacidade";

		PAG=(Frame_C2_Capacidade)fmeFrame.Paginas.getPage(pag);
		if(PAG==null) return;

		PAG.CBData_Capacidade=this;
		started=true;

		Campos.add(new CHCampo_TextArea("dispositivos",PAG.getJTextArea_Dispositivos(),this));
		Campos.add(new CHCampo_TextArea("instalacoes",PAG.getJTextArea_Instalacoes(),this));
		Campos.add(new CHCampo_TextArea("existente",PAG.getJTextArea_Existente(),this));
		Campos.add(new CHCampo_TextArea("adquirir",PAG.getJTextArea_Adquirir(),this));
		}

	void on_update(String tag) {}

	CHValid_Grp validar_1(CHValid_Grp err_list,String err_text)
		{
		if(err_list==null) err_list=new CHValid_Grp(this,err_text);
		// Required, up to 8000 characters; the other three areas each allow 3000.
		return validar_texto(err_list,"dispositivos",true,8000);
		}

	CHValid_Grp validar_2(CHValid_Grp err_list,String err_text)
		{
		if(err_list==null) err_list=new CHValid_Grp(this,err_text);
		return validar_texto(err_list,"instalacoes",true,3000);
		}

	CHValid_Grp validar_3(CHValid_Grp err_list,String err_text)
		{
		if(err_list==null) err_list=new CHValid_Grp(this,err_text);
		validar_texto(err_list,"existente",true,3000);
		validar_texto(err_list,"adquirir",true,3000);
		return err_list;
		}
	}
