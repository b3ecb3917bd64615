/*
 * Builds a single fixed-layout form page with one free-text section that describes the activities
 * carried out in the territory, and connects it to page printing, clearing and validation.
 * initialize installs a content pane that lazy getters build once, and every child is positioned
 * by setBounds under a null layout. The public CBData_Implantacao field starts null and must be
 * assigned before clear_page or validar_pg runs, and print relies on the handler set up by
 * print_page.
 */
package fme;

import java.awt.Dimension;
import java.awt.print.PageFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Frame_C3_Implantacao extends DefaultFrame implements Pagina_Base
{

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_SubTit = null;
	private JPanel jPanel_Implantacao = null;
	private JLabel jLabel_Implantacao = null;
	private JScrollPane jScrollPane_Implantacao = null;
	private JTextArea jTextArea_Implantacao = null;

	// -------------------------------------------------------------- //
	public CBRegisto_Implantacao CBData_Implantacao = null; // implantação no território
	
	public Frame_C3_Implantacao()
	{
		// Initialize dialog
		initialize();
	}
	// -------------------------------------------------------------- //
	
	
	// -------------------------------------------------------------- //
	private void initialize() {
		// 470 pixels tall: the single section spans y 90 to 444, leaving 26 pixels below it.
		setSize(670,470);
		setContentPane(getJContentPane());
        this.setResizable(false);
        this.setBorder(null);
        this.getContentPane().setLayout(null);
        this.setDebugGraphicsOptions(0);
        this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}
	// -------------------------------------------------------------- //
	private JPanel getJContentPane() {
		// The page is built only on the first call; later calls return the same pane.
		if (jContentPane == null) {

			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(15,10, 640,30);
			jLabel_Titulo.setText("INFORMAÇÃO RESPEITANTE À COMPOSIÇÃO E FUNCIONAMENTO DA PARCERIA");
			jLabel_Titulo.setBorder(fmeFrame.bordo_indentado);
			jLabel_Titulo.setFont(fmeFrame.letra_pagina);
			// ------------------------------------------------------- //
			jLabel_SubTit = new JLabel();
			jLabel_SubTit.setBounds(15,50, 640,30);
			jLabel_SubTit.setText("IMPLANTAÇÃO NO TERRITÓRIO");
			jLabel_SubTit.setBorder(fmeFrame.bordo_indentado);
			jLabel_SubTit.setFont(fmeFrame.letra_titulo);
			// ------------------------------------------------------- //

		
			// ####################################################### //
			jContentPane = new JPanel();
			
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);

			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_SubTit, null);
			jContentPane.add(getJPanel_Implantacao(), null);
		}
		return jContentPane;
	}
	/**
	 * This method initializes jPanel_Implantacao	
	 * 	
	 * @return javax.swing.JPanel	
	 */    
	private JPanel getJPanel_Implantacao() {
		if (jPanel_Implantacao == null) {
			// ------------------------------------------------------- //
			jLabel_Implantacao = new JLabel();
			jLabel_Implantacao.setBounds(12,6, 620,18);
			jLabel_Implantacao.setText("Descrição das actividades realizadas actualmente no território");
			jLabel_Implantacao.setFont(fmeFrame.letra_titulo);
			// ------------------------------------------------------- //
			jPanel_Implantacao = new JPanel();
			jPanel_Implantacao.setLayout(null);
			// The 354-pixel panel holds the 18-pixel heading at y 6 and a 309-pixel scroll pane at
			// y 30, leaving 15 pixels at the bottom (30+309=339).
			jPanel_Implantacao.setBounds(15,90, 640,354);
			jPanel_Implantacao.setBorder(fmeFrame.bordo_gravado);
			jPanel_Implantacao.setName("c3_implantacao_texto");
			// ####################################################### //
			jPanel_Implantacao.add(jLabel_Implantacao, null);
			jPanel_Implantacao.add(getJScrollPane_Implantacao(), null);
		}
		return jPanel_Implantacao;
	}

	private JScrollPane getJScrollPane_Implantacao() {
		if (jScrollPane_Implantacao == null) {
			jScrollPane_Implantacao = new JScrollPane( );
			jScrollPane_Implantacao.setBounds(14,30, 610,309);
			jScrollPane_Implantacao.setBorder( fmeFrame.bordo_simples );
			jScrollPane_Implantacao.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED );
			jScrollPane_Implantacao.setViewportView(getJTextArea_Implantacao());
			jScrollPane_Implantacao.setPreferredSize(new Dimension(250, 250));
		}
		return jScrollPane_Implantacao;
	}

	public JTextArea getJTextArea_Implantacao() {
		if (jTextArea_Implantacao == null) {
			jTextArea_Implantacao = new JTextArea();
			jTextArea_Implantacao.setFont(fmeFrame.letra);
			// Word wrapping keeps long descriptions inside the 610-pixel viewport, so only
			// vertical scrolling is needed.
			jTextArea_Implantacao.setLineWrap(true);
			jTextArea_Implantacao.setWrapStyleWord(true);
			jTextArea_Implantacao.setMargin(new java.awt.Insets(5, 5, 5, 5));
		}   
		return jTextArea_Implantacao;
	}
	
	// -------------------------------------------------------------- //
	// Implementation of Pagina_Base interface
	// -------------------------------------------------------------- //
	public void print_page() {
			String caption = fmeFrame.Paginas.getCaption();
			print_handler = new CHPrint(this); 	print_handler.start();	
			print_handler.dx_expand = 0;
			// w is 640, so the page scales to (int)(1.05*640) = 672 pixels, the same width the
			// capacity page prints at.
			int w = jPanel_Implantacao.getWidth() + print_handler.dx_expand; 
			print_handler.scaleToWidth( (int) (1.05*w) );
			print_handler.margem_x = 10;
			print_handler.margem_y = 50;
			print_handler.header	= _lib.get_titulo( caption );
			print_handler.footer_medida		= "Formulário PRODER";
			print_handler.footer_pag 		= _lib.get_pagina( caption );
			print_handler.footer_promotor 	= CBData.Promotor.getByName("nome").v; 
			print_handler.print_page();
	}	
	// -------------------------------------------------------------- //
	public int print(java.awt.Graphics g, PageFormat pf, int pageIndex) 
	{
		// Uses the handler created by the latest print_page call.
		return print_handler.print(g, pf, pageIndex);
	}
	// -------------------------------------------------------------- //
	
	// -------------------------------------------------------------- //
	public void clear_page()   // clear captures
	{
		CBData_Implantacao.clear();
	}
	// -------------------------------------------------------------- //
	public CHValid_Grp validar_pg() // captures, and gui subviews -- if any
	{
		// The group caption comes from the page recorded in the data object, not from the page
		// currently shown.
		String caption = fmeFrame.Paginas.getCaption( CBData_Implantacao.pag );
		CHValid_Grp grp = new CHValid_Grp(caption); 

		// The heading text shown above the text area is passed as the section name for this
		// record's validation.
		grp.add_grp( CBData_Implantacao.validar(  null, jLabel_Implantacao.getText() ) );
		return grp;
	} 
}
