/*
 * Builds a fixed-layout page that holds one scrollable table inside a titled panel, and wires it
 * to clearing, validation and printing. The constructor runs initialize, which builds the content
 * pane, the panel, the scroll pane and the table through lazy getters that each create their
 * component once. Clearing and validation are passed to the CBData_IRR record. Printing sets up a
 * CHPrint handler sized to the panel plus any table overflow, and print then delegates to it.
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

public class Frame_IdentiRaca extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	
	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JPanel jPanel_IRR = null;
	private JLabel jLabel_IRRSubTitle = null;
	private JScrollPane jScrollPane_IRR = null;
	
	private JTable_Tip jTable_IRR = null;
	private JLabel jLabel_IRRSubTitle2 = null;
	
	/**
	 * Data record behind the table. Nothing in this class assigns it, so it has to be set before
	 * clear_page or validar_pg run.
	 */
	public CBTabela_IRR CBData_IRR = null;

	
	public Frame_IdentiRaca() {
		super();
		initialize();
	}
	
	public Dimension getPreferredSize() {
		// Bottom of the panel plus a 10-pixel margin: 60+365+10=435.
		return new Dimension(630, getJPanel_IRR().getBounds().y + getJPanel_IRR().getHeight() + 10) ;
	}	
	
	private void initialize() {
		this.setSize(new java.awt.Dimension(630,1020));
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
			jLabel_Titulo.setBounds(new java.awt.Rectangle(15,10,630,30));
			jLabel_Titulo.setText("   \tPARTE A - INFORMAÇÃO RELATIVA A RAÇA");
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setSize(new java.awt.Dimension(655,444));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(getJPanel_IRR(), null);		
		}
		return jContentPane;
	}	

	/**
	 * The panel field is assigned before getJScrollPane_IRR is called, so the table built through
	 * it receives the finished panel rather than null.
	 */
	private JPanel getJPanel_IRR() {
		if (jPanel_IRR == null) {
			jLabel_IRRSubTitle2 = new JLabel();
			jLabel_IRRSubTitle2.setBounds(new java.awt.Rectangle(19,327,530,25));
			jLabel_IRRSubTitle2.setText("Med. 2.2.3 - CONSERVAÇÃO E MELHORAMENTO DOS REC GENÉTICOS - COMPONENTE ANIMAL");
			jLabel_IRRSubTitle2.setFont(fmeFrame.letra_titulo);
			jLabel_IRRSubTitle = new JLabel();
			jLabel_IRRSubTitle.setBounds(new java.awt.Rectangle(15,15,344,18));
			jLabel_IRRSubTitle.setText("RAÇA ABRANGIDA");
			jLabel_IRRSubTitle.setFont(fmeFrame.letra_titulo);
			jPanel_IRR = new JPanel();
			jPanel_IRR.setLayout(null);
			jPanel_IRR.setBounds(new java.awt.Rectangle(15,60,631,365));
			jPanel_IRR.setBorder(BorderFactory.createEtchedBorder());
			jPanel_IRR.add(jLabel_IRRSubTitle, null);
			jPanel_IRR.add(getJScrollPane_IRR(), null);
			jPanel_IRR.add(jLabel_IRRSubTitle2, null);
		}
		return jPanel_IRR;
	}	
	
	public JScrollPane getJScrollPane_IRR() {
		if (jScrollPane_IRR == null) {
			jScrollPane_IRR = new JScrollPane();
			jScrollPane_IRR.setBounds(new java.awt.Rectangle(14,35,610,280));
			jScrollPane_IRR.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_IRR.setViewportView(getJTable_IRR());
			jScrollPane_IRR.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_IRR;
	}
	
	public JTable_Tip getJTable_IRR() {
		if (jTable_IRR == null) {
			jTable_IRR = new JTable_Tip(60, 31, jPanel_IRR);
			jTable_IRR.setRowHeight(18);
		}
		return jTable_IRR;
	}
	
	public void clear_page() {
		CBData_IRR.clear();
	}
	
	
	/**
	 * Each call builds a new handler that print uses afterwards.
	 */
	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption();

		print_handler = new CHPrint(this);
		print_handler.start();

		// Counts how far the table is wider than its scroll pane, with a floor of 0. A 900-pixel
		// table in the 610-pixel pane gives 290, so w=631+290=921 and the print width is scaled to
		// 967.
		if (jTable_IRR.getWidth() - jScrollPane_IRR.getWidth() >= 0)
			print_handler.dx_expand = jTable_IRR.getWidth() - jScrollPane_IRR.getWidth();
		else
			print_handler.dx_expand = 0;
		
		int w = jPanel_IRR.getWidth() + print_handler.dx_expand;

		print_handler.scaleToWidth((int) (1.05 * w));
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;

		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);

		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}	


	public CHValid_Grp validar_pg() {
		// The group caption comes from the record's page, and the subtitle text labels its
		// results.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(CBData_IRR.pag));
		
		grp.add_grp(this.CBData_IRR.validar(null, jLabel_IRRSubTitle.getText()));
		
		return grp;
	}
	
	
	/**
	 * Delegates to the handler that print_page last stored.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
		return print_handler.print(g, pf, pageIndex);
	}	
}
