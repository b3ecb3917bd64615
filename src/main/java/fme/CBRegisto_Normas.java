/*
 * Binds the text area of the C1_Normas page to the field "admissao", and offers three validation
 * groups, each created from err_text only when none is passed in. A missing page leaves started
 * unset and no fields added.
 */
package fme;

class CBRegisto_Normas extends CBRegisto
	{
	public String getPagina() { return pag; }

	Frame_C1_Normas PAG=null;
	String pag=null;

	CBRegisto_Normas()
		{
		pag = "C1_Normas";
		tag = "Normas";

		PAG=(Frame_C1_Normas)fmeFrame.Paginas.getPage(pag);
		if(PAG==null) return;

		PAG.CBData_Normas=this;
		started=true;

		Campos.add(new CHCampo_TextArea("admissao",PAG.getJTextArea_Admissao(),this));
		}

	void on_update(String tag)
		{
		// Field changes go on to the base class handler instead of being ignored.
		super.on_update(tag);
		}

	CHValid_Grp validar_1(CHValid_Grp err_list,String err_text)
		{
		if(err_list==null) err_list=new CHValid_Grp(this,err_text);
		// Required, up to 5000 characters.
		return validar_texto(err_list,"admissao",true,5000);
		}

	CHValid_Grp validar_2(CHValid_Grp err_list,String err_text)
		{
		if(err_list==null) err_list=new CHValid_Grp(this,err_text);
		return validar_texto(err_list,"dissolucao",true,3000);
		}

	CHValid_Grp validar_3(CHValid_Grp err_list,String err_text)
		{
		if(err_list==null) err_list=new CHValid_Grp(this,err_text);
		return validar_texto(err_list,"funciona",true,3000);
		}
	}
