/*
 * Holds a single check box on the Doc2 page and requires it to be ticked. refresh is called in the
 * constructor but does nothing.
 */
package fme;

class CBRegisto_Documentos extends CBRegisto
	{
	public String getPagina() { return pag; }

	DocList mostra=null;
	Frame_Doc2 PAG=null;
	String pag=null;

	CBRegisto_Documentos()
		{
		pag = "Doc2";
		tag = "Documentos";

		PAG=(Frame_Doc2)fmeFrame.Paginas.getPage(pag);
		if(PAG==null) return;

		PAG.CBData_Doc2=this;
		started=true;
		refresh();

		// The option's single value is "1", set by ticking the check box.
		String chk[]= {
			"1" };

		CHCampo_Opt manter=new CHCampo_Opt("manter",chk,this);
		manter.addComponent(PAG.getJCheckBox_Visto());
		Campos.add(manter);
		}

	void refresh()
		{
		}

	CHValid_Grp validar(CHValid_Grp err_list,String err_text)
		{
		CHValid_Msg msg;
		if(err_list==null) err_list=new CHValid_Grp(this,err_text);

		// An unticked box leaves the field empty, which adds the message.
		if(getByName("manter").isEmpty())
			{
			msg=new CHValid_Msg("manter","Compromisso de organização do dossier - %o");
			err_list.add_msg(msg);
			}

		return err_list;
		}
	}
