/*
 * Builds a fixed 670 by 470 page, laid out by absolute coordinates, where the partnership's
 * experience in managing rural and local development instruments is typed into one word-wrapping
 * text area. It also wires that page into the form's printing, clearing and validation. The
 * constructor calls initialize, which pulls in getJContentPane, and that in turn creates the
 * section panel, its scroll pane and the text area through lazy getters, so the whole tree exists
 * once construction returns. The public data buffer starts null and must be assigned from outside
 * before clear_page or validar_pg run. print must only be called after print_page, since
 * print_page creates the handler that print forwards to.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.print.PageFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Frame_C4_Experiencia extends DefaultFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;

	private JLabel jLabel_Titulo = null;

	private JPanel jPanel_Experiencia = null;
	private JLabel jLabel_Experiencia = null;
	private JScrollPane jScrollPane_Experiencia = null;
	private JTextArea jTextArea_Experiencia = null;
	
	// DATA BUFFERS **********************************************************
	public CBRegisto_Experiencia CBData_Experiencia = null;
	
	public Frame_C4_Experiencia()
	{
		super();
		initialize();
	}
	
	private void initialize()
	{
		this.setSize( 670, 470 );			
		this.setContentPane( getJContentPane() );
		this.setResizable( false );
		this.setBorder( null );
		getContentPane().setLayout( null );
		setDebugGraphicsOptions( 0 );
		this.setMaximumSize( new Dimension( Integer.MAX_VALUE, Integer.MAX_VALUE ) );
	}

	private JPanel getJContentPane()
	{
		// Built once; later calls return the same pane, so the title and the section panel are
		// added only one time.
		if ( jContentPane == null )
		{
			// LABELS DA FRAME **************************************************
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds( 15, 10, 640, 30 );
			jLabel_Titulo.setText( "INFORMAÇÃO RESPEITANTE À COMPOSIÇÃO E FUNCIONAMENTO DA PARCERIA" );
			jLabel_Titulo.setBorder( fmeFrame.bordo_indentado );
			jLabel_Titulo.setFont( fmeFrame.letra_pagina );

			// CONSTRUÇÃO DA FRAME **********************************************
			jContentPane = new JPanel();
			jContentPane.setLayout( null );
			jContentPane.setBorder( fmeFrame.bordo_vazio );
			jContentPane.add( jLabel_Titulo, null );
			jContentPane.add( getJPanel_Experiencia(), null );
		}
		return jContentPane;
	}

	// EXPERIENCIA DO GAL **********************************************************
	private JPanel getJPanel_Experiencia()
	{
		if ( jPanel_Experiencia == null )
		{
			jLabel_Experiencia = new JLabel();
			jLabel_Experiencia.setBounds( 12, 6, 460, 33 );
			jLabel_Experiencia.setText( fmeFrame.my_style( "EXPERIÊNCIA DO GAL EM MATÉRIA DE GESTÃO DE INSTRUMENTOS DE POLÍTICA DE DESENVOLVIMENTO RURAL E LOCAL" ) );
			jLabel_Experiencia.setFont( fmeFrame.letra_titulo );

			jPanel_Experiencia = new JPanel();
			jPanel_Experiencia.setLayout( null );
			// The panel runs from y 50 to 444, leaving a 10-pixel gap under the 30-high title at y
			// 10 and ending inside the page's 470 height.
			jPanel_Experiencia.setBounds( 15, 50, 640, 394 );
			jPanel_Experiencia.setBorder( fmeFrame.bordo_gravado );
			jPanel_Experiencia.setName( "c4_experiencia_texto" );
			jPanel_Experiencia.add( jLabel_Experiencia, null );
			jPanel_Experiencia.add( getJScrollPane_Experiencia(), null );
		}
		return jPanel_Experiencia;
	}

	private JScrollPane getJScrollPane_Experiencia()
	{
		if ( jScrollPane_Experiencia == null )
		{
			jScrollPane_Experiencia = new JScrollPane();
			// Placed 45 pixels down, just under the 33-high heading at y 6; at x 14 and 610 wide
			// it ends at x 624, inside the 640-wide panel.
			jScrollPane_Experiencia.setBounds( 14, 45, 610, 334 );
			jScrollPane_Experiencia.setBorder( fmeFrame.bordo_simples );
			jScrollPane_Experiencia.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED );
			jScrollPane_Experiencia.setViewportView( getJTextArea_Experiencia() );
			jScrollPane_Experiencia.setPreferredSize( new Dimension( 250, 250 ) );
		}
		return jScrollPane_Experiencia;
	}

	/**
	 * Public and lazily created; the scroll pane shows this same instance as its viewport view, so
	 * text set through it appears on the page.
	 */
	public JTextArea getJTextArea_Experiencia()
	{
		if ( jTextArea_Experiencia == null )
		{
			jTextArea_Experiencia = new JTextArea();
			jTextArea_Experiencia.setFont( fmeFrame.letra );
			// Wrapping at word boundaries keeps long lines inside the scroll pane's width, so
			// growing text only ever needs vertical scrolling.
			jTextArea_Experiencia.setLineWrap( true );
			jTextArea_Experiencia.setWrapStyleWord( true );
			jTextArea_Experiencia.setMargin( new Insets( 5, 5, 5, 5 ) );
		}
		return jTextArea_Experiencia;
	}
	
	// **************************************** INTERFACE
	@Override
	public void print_page()
	{
		// Read once, so the header and the page-number footer both come from the caption of the
		// page currently selected.
		final String caption = fmeFrame.Paginas.getCaption();
		
		print_handler = new CHPrint( this );
		print_handler.start();
		
		print_handler.dx_expand = 0;
		int w = jPanel_Experiencia.getWidth() + print_handler.dx_expand;
		// The section panel is 640 wide and dx_expand is 0, so the handler is asked to scale to
		// (int)(1.05 * 640) = 672 pixels, 5% wider than the content.
		print_handler.scaleToWidth( (int)( 1.05 * w ) );
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;

		// header & footer info
		print_handler.header = _lib.get_titulo( caption );
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina( caption );
		print_handler.footer_promotor = CBData.Promotor.getByName( "nome" ).v;

		// go
		print_handler.print_page();
	}
	
    @Override
	public int print( Graphics g, PageFormat pf, int pageIndex )
    {
    	// Uses the print_handler set by print_page; before any print_page there is no handler made
    	// here to forward to.
    	return print_handler.print( g, pf, pageIndex );
    }
	
	@Override
	public void clear_page()
	{
		// CBData_Experiencia must already be assigned; this page never creates it.
		CBData_Experiencia.clear();
	}
	
	@Override
	public CHValid_Grp validar_pg()
	{
		// The group title comes from the caption of the buffer's own page number, not from the
		// currently selected page as in print_page.
		CHValid_Grp grp = new CHValid_Grp( fmeFrame.Paginas.getCaption( CBData_Experiencia.pag ) );
		
		// The section heading's text is passed to the buffer's check, and the result is merged
		// into this page's group.
		grp.add_grp( CBData_Experiencia.validar( null, jLabel_Experiencia.getText() ) );
		
		return( grp );
	}
}
