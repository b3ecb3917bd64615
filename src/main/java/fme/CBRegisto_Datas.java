/*
 * Keeps the start and end dates of the PlaneamentoAccao page and enforces fixed bounds on them,
 * both while the user types and at validation. The constructor parses the lower bound dti
 * (2014-01-01) and upper bound dtf (2015-06-30) and binds two date fields. on_update rejects a bad
 * date by showing an error dialog and clearing the field. Once both dates are set it notifies
 * CBData.on_update_proj_datas. validar adds messages for missing dates, dates before the lower
 * bound, an end before the start, and an end more than limite_meses after the start.
 */
package fme;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JOptionPane;

class CBRegisto_Datas extends CBRegisto
	{
	Frame_PlaneamentoAccao PAG=null;

	/**
	 * Every date string in this class is read as year-month-day, for example 2014-03-01.
	 */
	private DateFormat data_in = new SimpleDateFormat("yyyy-MM-dd");
	private Date dti,dtf;
	/**
	 * Longest allowed span, in months, from start date to end date, applied in validar.
	 */
	private int limite_meses = 36;
	private Calendar cal=Calendar.getInstance();
	/**
	 * data_act and data_fm are the bound strings shown in error messages; dti and dtf are their
	 * parsed forms.
	 */
	private String data_act,data_fm,data_ini_max;
	private Date dti_max;
	private int anoMax;

	String pag=null;

	CBRegisto_Datas()
		{
		pag = "PlaneamentoAccao";
		tag = "Datas";

		PAG=(Frame_PlaneamentoAccao)fmeFrame.Paginas.getPage(pag);
		// Without the page, started stays false and neither date field is created.
		if(PAG==null) return;

		PAG.CBData_Datas=this;
		started=true;
		try {
			// anoMax is the current year, so dti_max becomes 1 January two years later, for
			// example 2026-01-01 when the current year is 2024.
			anoMax=cal.get(cal.YEAR);
			System.out.println(anoMax);

			dti_max = CFType_Data.FMT.parse((anoMax+2)+"-01-01");
			data_ini_max = CFType_Data.FMT.format(dti_max);

			data_act = "2014-01-01";
			dti =data_in.parse(data_act);
			cal.add(cal.MONTH,limite_meses);

			data_fm = "2015-06-30";
			dtf = data_in.parse(data_fm);

			} catch (ParseException e) {
					e.printStackTrace();
					}

		Campos.add(new CHCampo_Text("data_ini",PAG.getJTextField_DataIni(),CFLib.VLD_DATA,this));
	    Campos.add(new CHCampo_Text("data_fim",PAG.getJTextField_DataFim(),CFLib.VLD_DATA,this));
		}

	void on_update(String tag)
		{
		String tmp_data_fm= "2015-06-30";

		// The live checks are skipped while XML is being read, unless CBData.exportado is "0"; the
		// year block below runs in either case.
		if (!CBData.reading_xml || CBData.exportado.equals("0"))
		{
		if (tag.equals("data_ini") && !this.getByName("data_ini").isEmpty()) {

		 DateFormat data = new SimpleDateFormat("yyyy-MM-dd");
		 Date dt = new Date();
		try {
				// If parsing fails, dt keeps the current time and the checks below compare that
				// instead.
				dt = data.parse(this.getByName("data_ini").v);
			} catch (ParseException e) {
				e.printStackTrace();
			}

		// The checks run one after another on the same dt, so one bad start date can raise more
		// than one dialog.
		if(dt.before(dti))
		 {
		JOptionPane.showMessageDialog(null,"A Data inserida não pode ser anterior a "+ data_act, "Erro", JOptionPane.ERROR_MESSAGE);
		this.getByName("data_ini").clear();
		}

		if(dt.after(dtf))
		{
		JOptionPane.showMessageDialog(null,"A Data inserida não pode ser posterior a "+ data_fm, "Erro", JOptionPane.ERROR_MESSAGE);
		this.getByName("data_ini").clear();
		}

		// The start must not fall after an end date already entered; for example, start 2015-01-10
		// with end 2014-12-31 clears the start.
		if(!this.getByName("data_fim").isEmpty()){

			Date d_temp_f = new Date();
			try {
				d_temp_f = data.parse(this.getByName("data_fim").v);
				} catch (ParseException e) {
					e.printStackTrace();
				 }

			if(dt.after(d_temp_f))
			{ JOptionPane.showMessageDialog(null,"A Data inserida não pode ser posterior a "+data_in.format(d_temp_f), "Erro", JOptionPane.ERROR_MESSAGE);
			this.getByName("data_ini").clear();

			}
		  }

		}

		if(tag.equals("data_fim") && !this.getByName("data_fim").isEmpty()) {

		    DateFormat data = new SimpleDateFormat("yyyy-MM-dd");
			Date dt = new Date();
			Date dtv = new Date();

			try {
					dt = data.parse(this.getByName("data_fim").v);
					// dtv is parsed only when a start date exists; otherwise it stays the current
					// time and is not used.
					if(!this.getByName("data_ini").isEmpty())dtv = data.parse(this.getByName("data_ini").v);
				} catch (ParseException e) {
				   e.printStackTrace();
				}

			if(dt.before(dti)) {
				 JOptionPane.showMessageDialog(null,"A Data inserida não pode ser anterior a "+data_act, "Erro", JOptionPane.ERROR_MESSAGE);
				 this.getByName("data_fim").clear(); }

			// With no start date the end is capped at data_fm; with one, at tmp_data_fm, which
			// holds the same date string.
			if(this.getByName("data_ini").isEmpty()){
				if(dt.after(dtf)) {
					JOptionPane.showMessageDialog(null,"A Data inserida não pode ser posterior a "+data_fm, "Erro", JOptionPane.ERROR_MESSAGE);
					this.getByName("data_fim").clear(); }
				}
			else
				{
				Date d_temp_f = null;
				try {
					d_temp_f = CFType_Data.FMT.parse(tmp_data_fm);
					} catch (ParseException e) {
					e.printStackTrace();
					 }

			  if(dt.after(d_temp_f)) {
					JOptionPane.showMessageDialog(null,"A Data inserida não pode ser posterior a "+tmp_data_fm, "Erro", JOptionPane.ERROR_MESSAGE);
					this.getByName("data_fim").clear(); }

				}

			// compareTo below zero means the end is strictly earlier, so an end equal to the start
			// is kept.
			if(!this.getByName("data_ini").isEmpty() && dt.compareTo(dtv) <0) {
				JOptionPane.showMessageDialog(null,"A Data de Fim não pode ser anterior à Data de Início", "Erro", JOptionPane.ERROR_MESSAGE);
				this.getByName("data_fim").clear(); }
				}

		}


		if (!this.getByName("data_ini").isEmpty() && !this.getByName("data_fim").isEmpty()) {
			// Relies on the first four characters being the year; for 2014-03-01 to 2015-06-30,
			// yeardif is 2015-2014+1 = 2.
			int yearIni = Integer.parseInt(this.getByName("data_ini").v.substring(0,4));
			int yearFim = Integer.parseInt(this.getByName("data_fim").v.substring(0,4));
			int yeardif = yearFim-yearIni+1;

			// Runs after every update that leaves both dates filled, including the ones made while
			// XML is read.
			CBData.on_update_proj_datas();

			int[] lista = new int [yeardif];
			for (int i=0;i<yeardif;i++)
			{
				lista[i]=yearIni + i;

			}
		} }

	/**
	 * The group is headed "Execução da Operação" when the caller supplies none.
	 */
	CHValid_Grp validar(CHValid_Grp err_list)
		{
		CHValid_Msg msg;
		if(err_list==null) err_list=new CHValid_Grp(this,"Execução da Operação");

		if(this.getByName("data_ini").isEmpty())
			{
			msg=new CHValid_Msg("data_ini_fisi","Data de Início da Operação - %o");
			err_list.add_msg(msg);
			}

		if(this.getByName("data_fim").isEmpty())
			{
			msg=new CHValid_Msg("data_fim_fisi","Data de Fim da Operação - %o");
			err_list.add_msg(msg);
			}

		// parse_date is called even when a field is empty; every comparison below tests for null
		// before using the result.
		Date data_inicio = CFType_Data.parse_date(this.getByName("data_ini").v);
		Date data_fim = CFType_Data.parse_date(this.getByName("data_fim").v);
		Date min_inv = CFType_Data.parse_date(data_act);

		if(data_inicio!=null && data_inicio.before(min_inv)) {
			msg=new CHValid_Msg("data_inicio","Início do Investimento não pode ser anterior a "+data_act);
			err_list.add_msg(msg); }
		if(data_inicio!=null && data_fim!=null && data_fim.before(data_inicio))
			{
			msg=new CHValid_Msg("data_fim","Conclusão do Investimento não pode ser anterior ao Início");
			err_list.add_msg(msg);
			}

		// The cap is the start plus limite_meses months: start 2014-03-01 allows an end up to
		// 2017-03-01, and 2017-03-02 adds a message.
		if (!this.getByName("data_ini").isEmpty() && !this.getByName("data_fim").isEmpty())
			{
				Date temp_i = CFType_Data.parse_date(this.getByName("data_ini").v);
				Calendar cl=Calendar.getInstance();
				cl.setTime(temp_i);
				cl.add(cl.MONTH,limite_meses);
				// Formatting and re-parsing the sum keeps d_temp_f at the day level of the
				// "yyyy-MM-dd" form.
				String tmp_data_fm = CFType_Data.FMT.format(cl.getTime());
				Date d_temp_f = null;
				try {
					d_temp_f = CFType_Data.FMT.parse(tmp_data_fm);
					} catch (ParseException e) {
					e.printStackTrace();
					 }
			  if(d_temp_f != null && CFType_Data.parse_date(this.getByName("data_fim").v).after(d_temp_f)) {
				msg=new CHValid_Msg("data_fim","A Data inserida não pode ser posterior a "+data_in.format(d_temp_f));
				err_list.add_msg(msg); }
			}

		return err_list;
		}
	}
