/*
 * Ties the breed combo box of the PlaneamentoAccao page to five read-only text fields that
 * on_update fills from lookup tables. A breed code picked from CTabelas.TRacas yields its
 * description, extinction risk, grade and species code, and the species code then yields its
 * description from CTabelas.Racas. validar requires only the breed.
 */
package fme;

class CBRegisto_EspecieRaca extends CBRegisto
	{
	public String getPagina() { return pag; }

	Frame_PlaneamentoAccao PAG=null;
	String pag=null;

	CBRegisto_EspecieRaca()
		{
		pag = "PlaneamentoAccao";
		tag = "EspecieRaca";

		PAG=(Frame_PlaneamentoAccao)fmeFrame.Paginas.getPage(pag);
		if(PAG==null) return;

		PAG.CBData_EspecieRaca=this;
		started=true;

		Campos.add(new CHCampo_Combo("raca",CTabelas.TRacas,PAG.getJComboBox_EspecieRaca(),this));

		Campos.add(new CHCampo_Text("raca_d",PAG.getJTextField_Raca(),null,this));
		Campos.add(new CHCampo_Text("extincao_d",PAG.getJTextField_Risco(),null,this));
		Campos.add(new CHCampo_Text("grau_d",PAG.getJTextField_Classes(),null,this));
		Campos.add(new CHCampo_Text("especie",PAG.getJTextField_Especie(),null,this));

		Campos.add(new CHCampo_Text("especie_d",PAG.getJTextField_Especie_d(),null,this));
		}

	void on_update(String tag)
		{
		if(tag.equals("raca"))
			{
			// Clearing the breed empties the three breed fields; the species fields keep their
			// last values.
			if("".equals(getByName("raca").getStringValue()))
			{
				getByName("raca_d").setStringValue("");
				getByName("extincao_d").setStringValue("");
				getByName("grau_d").setStringValue("");
			}
			else
			{
			// The Associado panel is shown only for breed code "1074" and hidden for any other.
			if(CBData.EspecieRaca.getByName("raca").v.equals("1074"))
				PAG.getJPanel_Associado().setVisible(true);
			else
				PAG.getJPanel_Associado().setVisible(false);

			String raca= getByName("raca").getStringValue();
			// Each lookup finds the row whose column 0 equals the breed code and returns the given
			// column: 1 description, 3 extinction risk, 4 grade, 5 species.
			String raca_d=CTabelas.TRacas.lookup(0,raca,1);
			String extincao_d=CTabelas.TRacas.lookup(0,raca,3);
			String grau_d=CTabelas.TRacas.lookup(0,raca,4);

			getByName("raca_d").setStringValue(raca_d);
			getByName("extincao_d").setStringValue(extincao_d);
			getByName("grau_d").setStringValue(grau_d);

			String especie=CTabelas.TRacas.lookup(0,raca,5);
			// Species codes "80" and "90" are stored as "10", so both take the description of
			// species 10.
			if (especie.equals("80") || especie.equals("90"))	especie="10";
			getByName("especie").setStringValue(especie);
			String especie_d= CTabelas.Racas.lookup(0,especie,1);
			getByName("especie_d").setStringValue(especie_d);
			} }
		}

	CHValid_Grp validar(CHValid_Grp err_list,String err_text)
		{
		CHValid_Msg msg;
		if(err_list==null) err_list=new CHValid_Grp(this,err_text);

		if(getByName("raca").isEmpty())
			{
			msg=new CHValid_Msg("raca","Espécie - Raça - %o");
			err_list.add_msg(msg);
			}

		return err_list;
		}
	}
