/*
 * Builds a fixed-width page of three bordered sections stacked top to bottom, each holding a title
 * label and a scroll pane around a JTable_Tip, all placed by absolute coordinates with null
 * layouts. The constructor calls initialize, which pulls the whole component tree into existence
 * through lazy getters. setPessoalSize resizes the first section to its table body and note text,
 * then moves the other two sections down and updates the height getPreferredSize reports.
 * clear_page and validar_pg delegate to the three public CBData_ holders, which this class never
 * assigns. print_page builds a CHPrint handler that print then forwards to.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.print.PageFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

//######################################################################
public class Frame_D6_Financeiro extends DefaultFrame implements Pagina_Base {

	//**********************************************
	private static final long serialVersionUID = 1L;
	//**********************************************
	private JPanel jContentPane = null;  //  @jve:decl-index=0:visual-constraint="6,9"
	/**
	 * These components stay null until the lazy getters create them during construction;
	 * setPessoalSize and print_page dereference them directly.
	 */
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_SubTit = null;
	private JPanel jPanel_Pessoal = null;
	private JLabel jLabel_Pessoal = null;
	private JLabel jLabel_NotaPessoal = null;
	private JScrollPane jScrollPane_Pessoal = null;
	private JTable_Tip jTable_Pessoal = null;
	private JPanel jPanel_Rendas = null;
	private JLabel jLabel_Rendas = null;
	private JScrollPane jScrollPane_Rendas = null;
	private JTable_Tip jTable_Rendas = null;
	private JPanel jPanel_Servicos = null;
	private JLabel jLabel_Servicos = null;
	private JScrollPane jScrollPane_Servicos = null;
	private JTable_Tip jTable_Servicos = null;
	// TABELAS DADOS:
	public CBTabela_Pessoal  CBData_Pessoal   = null;
	/**
	 * Like CBData_Pessoal, these holders start null and are not assigned here; clear_page and
	 * validar_pg call all three, so each must be set before either method runs.
	 */
	public CBTabela_Rendas   CBData_Rendas    = null;
	public CBTabela_Servicos CBData_Servicos  = null;
	
	//**********************************************
	public Frame_D6_Financeiro() {
		super();
		// initialize must run here, because the later public methods assume every component
		// already exists.
		initialize();
	}
	//**********************************************
	
	//**********************************************
	public void setPessoalSize(int corpo,int notas, String texto) {
		// The scroll pane gets 30 pixels beyond the body height corpo; notas counts 13-pixel note
		// lines, and every later step reads back geometry set by the step before it.
		jScrollPane_Pessoal.setSize(jScrollPane_Pessoal.getWidth(), 30+corpo);
		jLabel_NotaPessoal.setText(texto);
		// The scroll pane starts at y=30, so its bottom is 60+corpo and the note sits 3 pixels
		// below it; for corpo=144, notas=2 the label is at y=207 with height 26.
		jLabel_NotaPessoal.setBounds(14, 60+corpo+3, jLabel_NotaPessoal.getWidth(),13*notas);
		// Height is scroll bottom + 12 + notes, with 2 pixels when there are no notes; for
		// corpo=144, notas=2 that is 30+174+12+26 = 242.
		jPanel_Pessoal.setSize(640, jScrollPane_Pessoal.getY()+jScrollPane_Pessoal.getHeight()+12+(notas==0?2:13*notas));
		// Each following section sits 10 pixels below the previous one: with the 242 panel at
		// y=90, Rendas moves to 342 and Servicos to 534.
		jPanel_Rendas.setLocation(15, jPanel_Pessoal.getY()+jPanel_Pessoal.getHeight()+10);
		jPanel_Servicos.setLocation(15, jPanel_Rendas.getY()+jPanel_Rendas.getHeight()+10);
		// The 30-pixel bottom margin gives 534+182+30 = 746 in that example; revalidate lets the
		// enclosing container pick up the new preferred size.
		my_height = jPanel_Servicos.getY()+jPanel_Servicos.getHeight()+30;
		revalidate();
	}
	//**********************************************
	
	//**********************************************
	private int my_height = 730;
	private int my_width = 670;
	@Override
	public Dimension getPreferredSize() { return new Dimension(my_width, my_height); }
	//**********************************************
	
	/**
	 * This method initializes this
	 * @return void
	 */
	private void initialize() {
        this.setSize(670, 730);
        this.setContentPane(getJContentPane());
		this.setResizable(false);
        this.setBorder(null);
        // With a null layout, every child's setBounds values are final, which is why
        // setPessoalSize must move the lower sections itself.
        this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
        this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	/**
	 * This method initializes jContentPane
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Building only while jContentPane is null keeps each component single, even if a getter
		// is reached more than once.
		if (jContentPane == null) {
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(15, 10, 640, 30);
			jLabel_Titulo.setText("ESTRATÉGIA LOCAL DE DESENVOLVIMENTO");
			jLabel_Titulo.setBorder(fmeFrame.bordo_indentado);
			jLabel_Titulo.setFont(fmeFrame.letra_pagina);
			jLabel_SubTit = new JLabel();
			jLabel_SubTit.setBounds(15, 50, 640, 30);
			jLabel_SubTit.setText("PREVISÃO MENSAL DE CUSTOS FIXOS COM A ETL");
			jLabel_SubTit.setBorder(fmeFrame.bordo_indentado);
			jLabel_SubTit.setFont(fmeFrame.letra_titulo);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_SubTit, null);
			jContentPane.add(getJPanel_Pessoal(), null);
			jContentPane.add(getJPanel_Rendas(), null);
			jContentPane.add(getJPanel_Servicos(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Pessoal() {
		if (jPanel_Pessoal == null) {
			jLabel_Pessoal = new JLabel();
			jLabel_Pessoal.setBounds(12, 6, 620, 18);
			jLabel_Pessoal.setText("Custos com Pessoal (Ordenado Bruto + SS Entidade)");
			jLabel_Pessoal.setFont(fmeFrame.letra_titulo);
			jLabel_NotaPessoal = new JLabel();
			jLabel_NotaPessoal.setBounds(14, 207, 345, 13);
			jLabel_NotaPessoal.setFont(fmeFrame.letra_pequena);
			jPanel_Pessoal = new JPanel();
			jPanel_Pessoal.setLayout(null);
			// The starting positions form a chain with 10-pixel gaps: 90+226+10 = 326 for Rendas
			// and 326+182+10 = 518 for Servicos.
			jPanel_Pessoal.setBounds(15, 90, 640, 226);
			jPanel_Pessoal.setBorder(fmeFrame.bordo_gravado);
			jPanel_Pessoal.add(jLabel_Pessoal, null);
			jPanel_Pessoal.add(getJScrollPane_Pessoal(), null);
			jPanel_Pessoal.add(jLabel_NotaPessoal, null);
		}
		return jPanel_Pessoal;
	}

	/**
	 * This method initializes jScrollPane	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_Pessoal() {
		if (jScrollPane_Pessoal == null) {
			jScrollPane_Pessoal = new JScrollPane();
			jScrollPane_Pessoal.setBounds(14, 30, 365, 174);
			jScrollPane_Pessoal.setViewportView(getJTable_Pessoal());
			// With horizontal scrolling off, a table wider than the viewport is clipped on screen;
			// print_page makes room for that extra width.
			jScrollPane_Pessoal.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_Pessoal.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Pessoal.setBorder(fmeFrame.bordo_gravado);
		}
		return jScrollPane_Pessoal;
	}

	/**
	 * This method initializes jTable	
	 * @return JTable_Tip	
	 */
	public JTable_Tip getJTable_Pessoal() {
		if (jTable_Pessoal == null) {
			jTable_Pessoal = new JTable_Tip(26);
			jTable_Pessoal.setRowHeight(18);
		}
		return jTable_Pessoal;
	}

	/**
	 * This method initializes jPanel	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Rendas() {
		if (jPanel_Rendas == null) {
			jLabel_Rendas = new JLabel();
			jLabel_Rendas.setBounds(12, 6, 620, 18);
			jLabel_Rendas.setText("Rendas");
			jLabel_Rendas.setFont(fmeFrame.letra_titulo);
			jPanel_Rendas = new JPanel();
			jPanel_Rendas.setLayout(null);
			jPanel_Rendas.setBounds(15, 326, 640, 182);
			jPanel_Rendas.setBorder(fmeFrame.bordo_gravado);
			jPanel_Rendas.add(jLabel_Rendas, null);
			jPanel_Rendas.add(getJScrollPane_Rendas(), null);
		}
		return jPanel_Rendas;
	}

	/**
	 * This method initializes jScrollPane	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_Rendas() {
		if (jScrollPane_Rendas == null) {
			jScrollPane_Rendas = new JScrollPane();
			jScrollPane_Rendas.setBounds(14, 30, 365, 138);
			jScrollPane_Rendas.setViewportView(getJTable_Rendas());
			jScrollPane_Rendas.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_Rendas.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Rendas.setBorder(fmeFrame.bordo_gravado);
		}
		return jScrollPane_Rendas;
	}

	/**
	 * This method initializes jTable	
	 * @return JTable_Tip	
	 */
	public JTable_Tip getJTable_Rendas() {
		if (jTable_Rendas == null) {
			// This runs inside getJPanel_Rendas after jPanel_Rendas has been assigned, so the
			// panel handed to the table is already non-null.
			jTable_Rendas = new JTable_Tip(26,7,jPanel_Rendas,30,379);
			jTable_Rendas.setRowHeight(18);
		}
		return jTable_Rendas;
	}

	/**
	 * This method initializes jPanel	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Servicos() {
		if (jPanel_Servicos == null) {
			jLabel_Servicos = new JLabel();
			jLabel_Servicos.setBounds(12, 6, 620, 18);
			jLabel_Servicos.setText("Serviços");
			jLabel_Servicos.setFont(fmeFrame.letra_titulo);
			jPanel_Servicos = new JPanel();
			jPanel_Servicos.setLayout(null);
			jPanel_Servicos.setBounds(15, 518, 640, 182);
			jPanel_Servicos.setBorder(fmeFrame.bordo_gravado);
			jPanel_Servicos.add(jLabel_Servicos, null);
			jPanel_Servicos.add(getJScrollPane_Servicos(), null);
		}
		return jPanel_Servicos;
	}

	/**
	 * This method initializes jScrollPane	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_Servicos() {
		if (jScrollPane_Servicos == null) {
			jScrollPane_Servicos = new JScrollPane();
			jScrollPane_Servicos.setBounds(14, 30, 365, 138);
			jScrollPane_Servicos.setViewportView(getJTable_Servicos());
			jScrollPane_Servicos.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_Servicos.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Servicos.setBorder(fmeFrame.bordo_gravado);
		}
		return jScrollPane_Servicos;
	}

	/**
	 * This method initializes jTable	
	 * @return JTable_Tip	
	 */
	public JTable_Tip getJTable_Servicos() {
		if (jTable_Servicos == null) {
			// The same ordering holds here: jPanel_Servicos exists before getJScrollPane_Servicos
			// reaches this call.
			jTable_Servicos = new JTable_Tip(26,7,jPanel_Servicos,30,379);
			jTable_Servicos.setRowHeight(18);
		}
		return jTable_Servicos;
	}

	//**********************************************
	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();
		// dx_expand is how far the table overflows its scroll pane, floored at zero; a 400-pixel
		// table in the 365-pixel pane gives 35.
		print_handler.dx_expand = Math.max(0, jTable_Pessoal.getWidth() - jScrollPane_Pessoal.getWidth());
		int w = jPanel_Pessoal.getWidth()+print_handler.dx_expand;
		// Target width is the section width plus that overflow plus 5 percent: (640+35)*1.05 =
		// 708.75, truncated to 708.
		print_handler.scaleToWidth((int)(1.05*w));
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		// All handler fields are set after start and before this call, so the page prints with
		// this header and footer.
		print_handler.print_page();
	}
	/**
	 * Forwards to the handler that print_page most recently created.
	 */
	public int print(Graphics g,PageFormat pf,int pageIndex) { return print_handler.print(g, pf, pageIndex); }
	//**********************************************
	
	//**********************************************
	public void clear_page() {
		CBData_Pessoal.clear();
		CBData_Rendas.clear();
		CBData_Servicos.clear();
	}
	//**********************************************
	
	//**********************************************
	public CHValid_Grp validar_pg() {
		// The group is captioned by the page of CBData_Pessoal, and each table's result is added
		// under the text of its own section title label.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(CBData_Pessoal.pag));
		grp.add_grp(CBData_Pessoal.validar(null,jLabel_Pessoal.getText()));
		grp.add_grp(CBData_Rendas.validar(null,jLabel_Rendas.getText()));
		grp.add_grp(CBData_Servicos.validar(null,jLabel_Servicos.getText()));
		return grp;
	}
	//**********************************************
	
}  //  @jve:decl-index=0:visual-constraint="6,9" fme.Frame_D6_Financeiro
