/*
 * Shows the declarations of the B2_Declara page through an ElegList built from CTabelas.Declara,
 * and requires every field to be filled. The constructor sets the page's design text before
 * building the list, then calls refresh to lay it out.
 */
package fme;

class CBRegisto_Declara extends CBRegisto
	{
	public String getPagina() { return pag; }

	Frame_B2_Declara PAG=null;
	ElegList mostra=null;
	String pag=null;

	CBRegisto_Declara()
		{
		pag = "B2_Declara";
		tag = "Declara";

		PAG=(Frame_B2_Declara)fmeFrame.Paginas.getPage(pag);
		if(PAG==null) return;

		PAG.CBData_Declara=this;
		started=true;

		PAG.setDesignText();
		mostra=new ElegList(this,CTabelas.Declara,PAG.getJPanel_Declara(),PAG.jLabel_ColunaFrame.getY(),"decl",14,610,116,58);

		refresh();
		}

	void refresh()
		{
		// The list is placed relative to the Y position of jLabel_ColunaFrame; its notes and
		// height then size the page.
		mostra.refresh(PAG.jLabel_ColunaFrame.getY());
		PAG.jLabel_Notas.setText("<html>"+mostra.notas+"</html>");
		PAG.setComponentSize(mostra.height,mostra.n_notas);
		}

	void on_update(String tag)
		{
		}

	CHValid_Grp validar(CHValid_Grp err_list,String err_text)
		{
		if(err_list==null) err_list=new CHValid_Grp(this,err_text);

		// Every field in Campos is required; each empty one adds a message built from its own tag
		// and nome.
		for(int i=0;i<Campos.size();i++)
			{
			CHCampo fld=(CHCampo)Campos.get(i);
			if(fld.isEmpty())
				{
				CHValid_Msg msg=new CHValid_Msg(fld.tag,fld.nome+" - %o");
				err_list.add_msg(msg);
				}
			}
		return err_list;
		}
	}
