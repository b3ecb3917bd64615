/*
 * Binds one text area of the C3_Implantacao page to the field "implantacao" and requires it, with
 * at most 10000 characters. If the page is missing, the constructor returns before registering the
 * field.
 */
package fme;

class CBRegisto_Implantacao extends CBRegisto
	{
	public String getPagina() { return pag; }

	Frame_C3_Implantacao PAG=null;
	String pag=null;

	CBRegisto_Implantacao()
		{
		pag = "C3_Implantacao";
		tag = "Implantacao";

		PAG=(Frame_C3_Implantacao)fmeFrame.Paginas.getPage(pag);
		if(PAG==null) return;

		PAG.CBData_Implantacao=this;
		started=true;

		Campos.add(new CHCampo_TextArea("implantacao",PAG.getJTextArea_Implantacao(),this));
		}

	void on_update(String tag) {}

		CHValid_Grp validar(CHValid_Grp err_list,String err_text)
			{
			if(err_list==null) err_list=new CHValid_Grp(this,err_text);
			return validar_texto(err_list,"implantacao",true,10000);
			}
	}
