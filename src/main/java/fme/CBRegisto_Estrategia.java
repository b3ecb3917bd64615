/*
 * Binds five text areas of the D3_Estrategia page to named fields and validates each in its own
 * group. The constructor returns early, with no fields and started unset, when the page is
 * missing. Each validar_n creates the error group from err_text only if the caller passes none,
 * then applies a required flag and length limit.
 */
package fme;

class CBRegisto_Estrategia extends CBRegisto
	{
	public String getPagina() { return pag; }

	Frame_D3_Estrategia PAG=null;
	String pag=null;

	CBRegisto_Estrategia()
		{
		pag = "D3_Estrategia";
		tag = "Estrategia";

		PAG=(Frame_D3_Estrategia)fmeFrame.Paginas.getPage(pag);
		if(PAG==null) return;

		PAG.CBData_Estrategia=this;
		started=true;

		Campos.add(new CHCampo_TextArea("descricao",PAG.getJTextArea_Descricao(),this));
		Campos.add(new CHCampo_TextArea("coerencia",PAG.getJTextArea_Coerencia(),this));
		Campos.add(new CHCampo_TextArea("articulacao",PAG.getJTextArea_Articulacao(),this));
		Campos.add(new CHCampo_TextArea("mecanismos",PAG.getJTextArea_Mecanismos(),this));
		Campos.add(new CHCampo_TextArea("animacao",PAG.getJTextArea_Animacao(),this));

		}

	void on_update(String tag) {}

	CHValid_Grp validar_1(CHValid_Grp err_list,String err_text)
		{
		if(err_list==null) err_list=new CHValid_Grp(this,err_text);
		// Required, up to 32000 characters, the largest limit of the five.
		return validar_texto(err_list,"descricao",true,32000);
		}

	CHValid_Grp validar_2(CHValid_Grp err_list,String err_text)
		{
		if(err_list==null) err_list=new CHValid_Grp(this,err_text);
		// Required, up to 15000 characters.
		return validar_texto(err_list,"coerencia",true,15000);
		}

	// Campo opcional
	CHValid_Grp validar_3(CHValid_Grp err_list,String err_text)
		{
		if(err_list==null) err_list=new CHValid_Grp(this,err_text);
		// The false flag allows this text to be empty; only its length of 5000 characters is
		// checked.
		return validar_texto(err_list,"articulacao",false,5000);
		}

	CHValid_Grp validar_4(CHValid_Grp err_list,String err_text)
		{
		if(err_list==null) err_list=new CHValid_Grp(this,err_text);
		return validar_texto(err_list,"mecanismos",true,5000);
		}

	CHValid_Grp validar_5(CHValid_Grp err_list,String err_text)
		{
		if(err_list==null) err_list=new CHValid_Grp(this,err_text);
		// Required, up to 7500 characters.
		return validar_texto(err_list,"animacao",true,7500);
		}
	}
