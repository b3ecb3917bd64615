/*
 * Builds a fixed-layout Swing page with a two-line heading, a bordered section holding a
 * scrollable, word-wrapping text area for a free-text description of the program, and a footer
 * label. Components are built lazily by getter methods reached from initialize; each getter
 * creates its children once and then returns the cached instance. print_page configures and runs a
 * new CHPrint handler that print then delegates to. clear_page and validar_pg delegate to
 * CBData_Normas, which stays null unless other code assigns it.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.print.PageFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Frame_C1_Normas extends DefaultFrame implements Pagina_Base {

private static final long serialVersionUID = 1L;
	
	private JPanel jContentPane = null;
    private JLabel jLabel_Titulo = null;
    
    private JPanel jPanel_Admissao = null;
    private JLabel jLabel_Admissao = null;
    private JScrollPane jScrollPane_Admissao = null;
    private JTextArea jTextArea_Admissao = null;
    
    public CBRegisto_Normas CBData_Normas = null;
    private JLabel jLabelend = null;

	public Frame_C1_Normas() {
		super();
		initialize();
	}
	
	private void initialize() {	
    	this.setSize(670,450);
    	this.setContentPane(getJContentPane());
    	this.setResizable(false);
    	this.setBorder(null);
    	this.getContentPane().setLayout(null);
    	this.setDebugGraphicsOptions(0);
    	this.setMaximumSize(new Dimension(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE));
	}

	private JPanel getJContentPane() {	
		if (jContentPane == null) {
			
			// Placed at y 449, just below the description panel, which ends at 80 + 360 = 440.
			jLabelend = new JLabel();
			jLabelend.setBounds(new Rectangle(25, 449, 537, 17));
			jLabelend.setText("Med. 2.2.3 - CONSERVAÇÃO E MELHORAMENTO DOS REC GENÉTICOS - COMPONENTE ANIMAL");
			
			jLabel_Titulo = new JLabel();
			// Made 50 px tall, against 30 on other pages, so the HTML line break can show the
			// heading on two lines.
			jLabel_Titulo.setBounds(15, 10, 640, 50);
			jLabel_Titulo.setText("<html>PARTE C - INFORMAÇÃO RESPEITANTE AO PROGRAMA DE CONSERVAÇÃO<br> OU MELHORAMENTO GENÉTICO<html>");
			jLabel_Titulo.setBorder(fmeFrame.bordo_indentado);
			jLabel_Titulo.setFont(fmeFrame.letra_pagina);
						
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			jContentPane.setSize(new Dimension(655,480));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(getJPanel_Admissao(), null);
			jContentPane.add(jLabelend, null);
		}		
		return jContentPane;
	}
    
	private JPanel getJPanel_Admissao() {
		if (jPanel_Admissao == null) {			
					
			jLabel_Admissao = new JLabel();
			jLabel_Admissao.setBounds(12, 6, 620, 18);
			jLabel_Admissao.setText("DESCRIÇÃO GERAL DO PROGRAMA DE CONSERVAÇÃO OU MELHORAMENTO GENÉTICO");
			jLabel_Admissao.setFont(fmeFrame.letra_titulo);
			
			jPanel_Admissao = new JPanel();
			jPanel_Admissao.setLayout(null);
			// Starts at y 80 to clear the taller 50 px heading that ends at y 60.
			jPanel_Admissao.setBounds(15, 80, 640, 360);
			jPanel_Admissao.setBorder(fmeFrame.bordo_gravado);
			jPanel_Admissao.setName("c1_admissao_texto");
			jPanel_Admissao.add(jLabel_Admissao, null);
			jPanel_Admissao.add(getJScrollPane_Admissao(), null);			
		}
		return jPanel_Admissao;
	}
	
    private JScrollPane getJScrollPane_Admissao() {
		if (jScrollPane_Admissao == null) {
			jScrollPane_Admissao = new JScrollPane();
			// Fills the panel below its heading and leaves margins inside the 640 × 360 panel: 14
			// + 610 = 624 on the right, 30 + 320 = 350 at the bottom.
			jScrollPane_Admissao.setBounds(14, 30, 610, 320);
			jScrollPane_Admissao.setBorder(fmeFrame.bordo_simples);
			jScrollPane_Admissao.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Admissao.setViewportView(getJTextArea_Admissao());
			jScrollPane_Admissao.setPreferredSize(new java.awt.Dimension(250, 250));
		}
		return jScrollPane_Admissao;
	}
    
    /**
     * Public so other code can reach the text; the instance is first created when
     * getJScrollPane_Admissao builds the viewport. Wrapping at word boundaries keeps long text
     * within the width, so with the scroll policy set above only vertical scrolling occurs.
     */
    public JTextArea getJTextArea_Admissao() {
		if (jTextArea_Admissao == null) {
			jTextArea_Admissao = new JTextArea();
			jTextArea_Admissao.setFont(fmeFrame.letra);
			jTextArea_Admissao.setLineWrap(true);
			jTextArea_Admissao.setWrapStyleWord(true);
			jTextArea_Admissao.setMargin(new Insets(5,5,5,5));
		}
		return jTextArea_Admissao;
    }
	
	/**
	 * Follows the same printing setup as the other pages but sets no promoter footer. The scale
	 * target is 1.05 × 640 = 672.
	 */
	public void print_page() {

		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();
		print_handler.dx_expand = 0;
		int w = jPanel_Admissao.getWidth() + print_handler.dx_expand;
		print_handler.scaleToWidth((int) (1.05 * w));
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag  = _lib.get_pagina(caption);
		print_handler.print_page();
	}
	
	/**
	 * Uses the handler stored by the most recent print_page, so print_page must run first.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}
	
	public void clear_page() {
		CBData_Normas.clear();	
	}

	/**
	 * Delegates to validar_1 and passes the section heading text, under the caption of the page
	 * registered at CBData_Normas.pag.
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(CBData_Normas.pag));
		grp.add_grp(CBData_Normas.validar_1(null, jLabel_Admissao.getText()));
		return grp;
	}
}
