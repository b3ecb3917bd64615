/*
 * Builds a fixed-layout page for an annual financial plan table held in a scroll pane inside a
 * titled panel, and wires it to clearing and printing. The constructor runs initialize, and the
 * lazy getters create the panel, scroll pane and table once each. print_page sizes a new CHPrint
 * handler from the panel width plus the table's overflow, and print delegates to that handler.
 * Clearing goes to the CBData_PFinanceiro record, which nothing in this class assigns.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class Frame_PFinanceiro extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	
	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JPanel jPanel_PlanFinanc = null;
	private JLabel jLabel_PlanFinancSubTitle = null;
	private JScrollPane jScrollPane_PlanFinanc = null;
	private JTable_Tip jTable_PlanFinanc = null;
	
	/**
	 * Data record behind the table, read by clear_page. It has to be set before that call.
	 */
	public CBTabela_PFinanceiro CBData_PFinanceiro = null;
	
	public Frame_PFinanceiro() {
		super();
		initialize();
	} 
	
	
	public Dimension getPreferredSize() {
		// Bottom of the panel plus a 10-pixel margin: 60+361+10=431.
		return new Dimension(670, getJPanel_PlanFinanc().getBounds().y + getJPanel_PlanFinanc().getHeight() + 10) ;
	}

	
	private void initialize() {
		this.setSize(new java.awt.Dimension(670,500));
        this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));		
	}
	
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new java.awt.Rectangle(15,10,640,30));
			jLabel_Titulo.setText("   \tPLANO  FINANCEIRO");
			jLabel_Titulo.setFont(fmeFrame.letra_pagina);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setSize(new java.awt.Dimension(655,2230));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(getJPanel_PlanFinanc(), null);		
		}
		return jContentPane;
	}	
	
	
	private JPanel getJPanel_PlanFinanc() {
		if (jPanel_PlanFinanc == null) {
			jLabel_PlanFinancSubTitle = new JLabel();
			jLabel_PlanFinancSubTitle.setBounds(new java.awt.Rectangle(15,15,344,18));
			jLabel_PlanFinancSubTitle.setText("PLANO FINANCEIRO ANUAL POR AÇÃO");
			jLabel_PlanFinancSubTitle.setFont(fmeFrame.letra_titulo);
			jPanel_PlanFinanc = new JPanel();
			jPanel_PlanFinanc.setLayout(null);
			jPanel_PlanFinanc.setBounds(new java.awt.Rectangle(15,60,640,361));
			jPanel_PlanFinanc.setBorder(BorderFactory.createEtchedBorder());
			jPanel_PlanFinanc.add(jLabel_PlanFinancSubTitle, null);
			jPanel_PlanFinanc.add(getJScrollPane_PlanFinanc(), null);		
			jPanel_PlanFinanc.add(jScrollPane_PlanFinanc, null);
			// The panel, the scroll pane and the table each get a name that can be used to find
			// the component by name.
			jPanel_PlanFinanc.setName("PlanFinanc_JPanel");
		}		
		return jPanel_PlanFinanc;
	}
	
	public JScrollPane getJScrollPane_PlanFinanc() {
		if (jScrollPane_PlanFinanc == null) {
			jScrollPane_PlanFinanc = new JScrollPane();
			jScrollPane_PlanFinanc.setBounds(new java.awt.Rectangle(14,35,610,311));
			jScrollPane_PlanFinanc.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_PlanFinanc.setViewportView(getJTable_PlanFinanc());
			jScrollPane_PlanFinanc.setBorder(BorderFactory.createEtchedBorder());
			jScrollPane_PlanFinanc.setName("PlanFinanc_ScrollPane");
		}
		return jScrollPane_PlanFinanc;
	}
	
	public JTable_Tip getJTable_PlanFinanc() {
		if (jTable_PlanFinanc == null) {
			jTable_PlanFinanc = new JTable_Tip(60);
			jTable_PlanFinanc.setRowHeight(18);
			jTable_PlanFinanc.setName("PlanFinanc_Tabela");
		}
		return jTable_PlanFinanc;
	}
	
	
	public void clear_page() {
		CBData_PFinanceiro.clear();
	}
	
	
	/**
	 * Each call builds a new handler, stored in print_handler for print to use.
	 */
	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption();

		print_handler = new CHPrint(this);
		print_handler.start();

		// There is no floor here, so a table narrower than its 610-pixel pane gives a negative
		// value. For example, 590 gives -20, which shrinks w to 620 and the print width to 682.
		print_handler.dx_expand = jTable_PlanFinanc.getWidth() - jScrollPane_PlanFinanc.getWidth();

		int w = jPanel_PlanFinanc.getWidth() + print_handler.dx_expand;

		// The 1.1 factor turns a 640-pixel panel with no overflow into 704.
		print_handler.scaleToWidth((int) (1.1 * w));
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;

		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);

		print_handler.print_page();
	}	
	
	
	/**
	 * This page gives callers null instead of a validation group.
	 */
	public CHValid_Grp validar_pg() {
		return null;
	}	
	
	
	/**
	 * Delegates to the handler that print_page last stored.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
		return print_handler.print(g, pf, pageIndex);
	}	
	
}
