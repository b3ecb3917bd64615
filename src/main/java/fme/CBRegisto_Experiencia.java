/*
 * Binds one text area of the C4_Experiencia page to the field "experiencia" and requires it, with
 * at most 10000 characters. Without the page, the constructor adds no field.
 */
package fme;

class CBRegisto_Experiencia extends CBRegisto
	{
	public String getPagina() { return pag; }

	Frame_C4_Experiencia PAG=null;
	String pag=null;

	CBRegisto_Experiencia()
		{
		pag = "C4_Experiencia";
		tag = "Experiencia";

		PAG=(Frame_C4_Experiencia)fmeFrame.Paginas.getPage(pag);
		if(PAG==null) return;

		PAG.CBData_Experiencia=this;
		started=true;

		Campos.add(new CHCampo_TextArea("experiencia",PAG.getJTextArea_Experiencia(),this));
		}

	void on_update(String tag) {}

	CHValid_Grp validar(CHValid_Grp err_list,String err_text)
		{
		if(err_list==null) err_list=new CHValid_Grp(this,err_text);
		return validar_texto(err_list,"experiencia",true,10000);
		}
	}
