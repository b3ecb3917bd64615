/*
 * Builds the territory's socio-economic characterisation page: three equally sized free-text
 * sections stacked at fixed y positions, then a statistics table whose height is set at run time
 * through setEstatisticaSize. Each component comes from a lazy getter, and the constructor's call
 * to initialize pulls the whole tree in through getJContentPane. setEstatisticaSize resizes the
 * table's scroll pane, note label and panel, then records a new height that getPreferredSize
 * reports. Both public data buffers start null and must be assigned from outside before clear_page
 * or validar_pg, and print_page must run before print.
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
import javax.swing.ScrollPaneConstants;

public class Frame_D1_Caracteriza extends DefaultFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;

	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_SubTit = null;

	private JPanel jPanel_Contexto = null;
	private JLabel jLabel_Contexto = null;
	private JScrollPane jScrollPane_Contexto = null;
	private JTextArea jTextArea_Contexto = null;
	
	private JPanel jPanel_Areas = null;
	private JLabel jLabel_Areas = null;
	private JScrollPane jScrollPane_Areas = null;
	private JTextArea jTextArea_Areas = null;
	
	private JPanel jPanel_Fisica = null;
	private JLabel jLabel_Fisica = null;
	private JScrollPane jScrollPane_Fisica = null;
	private JTextArea jTextArea_Fisica = null;
	
	private JPanel jPanel_Estatistica = null;
	private JLabel jLabel_Estatistica = null;
	private JLabel jLabel_EstatNota = null;
	private JScrollPane jScrollPane_Estatistica = null;
	private JTable_Tip jTable_Estatistica = null;
	
	// DATA BUFFERS **********************************************************
	public CBRegisto_Caracteriza CBData_Caracteriza = null;
	public CBTabela_Estatistica CBData_Estatistica = null;

	public Frame_D1_Caracteriza()
	{
		super();
		initialize();
	}

	/**
	 * Starts at the page's full height (as set in initialize) and then follows setEstatisticaSize.
	 */
	private int my_height = 1232;
	private int my_width = 670;
	
	/**
	 * Resizes the statistics section for a table body of corpo pixels and notas lines of note
	 * text. The scroll pane becomes 40 + corpo high, the note sits under it, and the panel grows
	 * to cover both plus 12 pixels, with a 2-pixel allowance when there are no notes. Example:
	 * corpo 134 and notas 1 give a 174-high scroll pane, a note at y 207, a 30 + 174 + 12 + 13 =
	 * 229 panel and my_height 975 + 229 + 30 = 1234.
	 */
	public void setEstatisticaSize( int corpo, int notas, String texto )
	{
		// 70 is the scroll pane's y of 30 plus the 40 pixels added to corpo, so the note starts 3
		// pixels under the scroll pane's bottom edge.
		final int NOTA_Y = 70;	//30 + 40
		
		jScrollPane_Estatistica.setSize( jScrollPane_Estatistica.getWidth(), 40 + corpo );
		jLabel_EstatNota.setText( texto );
		// Each note line gets 13 pixels; with notas 0 the label is zero high and takes no room.
		jLabel_EstatNota.setBounds( 14, NOTA_Y + corpo + 3, jLabel_EstatNota.getWidth(), 13 * notas );
		
		jPanel_Estatistica.setSize( 640, jScrollPane_Estatistica.getY() + jScrollPane_Estatistica.getHeight() + 12 + ( notas == 0 ? 2 : 13 * notas ) );
		
		// The panel's bottom plus a 30-pixel margin; with the starting panel at y 975 and 227 high
		// this gives 1232.
		my_height = jPanel_Estatistica.getY() + jPanel_Estatistica.getHeight() + 30;
		
		// revalidate makes Swing lay out again, so containers that read getPreferredSize see the
		// changed height; the size set in initialize is not touched here.
		this.revalidate();
	}

	@Override
	public Dimension getPreferredSize()
	{
	  // Reports the width fixed in initialize and the height tracked by setEstatisticaSize, rather
	  // than the size given to setSize.
	  return new Dimension( my_width, my_height );
	}
	
	private void initialize()
	{
		// 1232 is the bottom of the statistics panel (975 + 227) plus 30 pixels.
		this.setSize( 670, 1232);
		this.setContentPane( getJContentPane() );
		this.setResizable( false );
		this.setBorder( null );
		getContentPane().setLayout( null );
		setDebugGraphicsOptions( 0 );
		this.setMaximumSize( new Dimension( Integer.MAX_VALUE, Integer.MAX_VALUE ) );
	}

	private JPanel getJContentPane()
	{
		if ( jContentPane == null )
		{
			// LABELS DA FRAME **************************************************
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds( 15, 10, 640, 30 );
			jLabel_Titulo.setText( "ESTRATÉGIA LOCAL DE DESENVOLVIMENTO" );
			jLabel_Titulo.setBorder( fmeFrame.bordo_indentado );
			jLabel_Titulo.setFont( fmeFrame.letra_pagina );

			jLabel_SubTit = new JLabel();
			jLabel_SubTit.setBounds( 15, 50, 640, 30 );
			jLabel_SubTit.setText( "CARACTERIZAÇÃO SÓCIO-ECONÓMICA DO TERRITÓRIO" );
			jLabel_SubTit.setBorder( fmeFrame.bordo_indentado );
			jLabel_SubTit.setFont( fmeFrame.letra_titulo );

			// CONSTRUÇÃO DA FRAME **********************************************
			jContentPane = new JPanel();
			jContentPane.setLayout( null );
			jContentPane.setBorder( fmeFrame.bordo_vazio );
			jContentPane.add( jLabel_Titulo, null );
			jContentPane.add( jLabel_SubTit, null );
			jContentPane.add( getJPanel_Contexto(), null );
			jContentPane.add( getJPanel_Areas(), null );
			jContentPane.add( getJPanel_Fisica(), null );
			jContentPane.add( getJPanel_Estatistica(), null );
		}
		return jContentPane;
	}

	// ANALISE DE CONTEXTO *******************************************************
	private JPanel getJPanel_Contexto()
	{
		if ( jPanel_Contexto == null )
		{
			// 620 is the 640-wide panel less 10 pixels each side; the scroll pane takes a further
			// 10 off, giving 610.
			final int X_SIZE = 640 - 2 * 10;
			final int Y_POS = 90;
			
			jLabel_Contexto = new JLabel();
			jLabel_Contexto.setBounds( 12, 6, X_SIZE, 18 );
			jLabel_Contexto.setText( "Análise de contexto para o território" );
			jLabel_Contexto.setFont( fmeFrame.letra_titulo );

			jPanel_Contexto = new JPanel();
			jPanel_Contexto.setLayout( null );
			// 240 for the scroll pane plus 45: the pane starts at y 30 and ends at 270, leaving 15
			// pixels under it.
			jPanel_Contexto.setBounds( 15, Y_POS, 640, 240 + 45 );
			jPanel_Contexto.setBorder( fmeFrame.bordo_gravado );
			jPanel_Contexto.setName( "d1_contexto_texto" );
			jPanel_Contexto.add( jLabel_Contexto, null );
			jPanel_Contexto.add( getJScrollPane_Contexto(), null );
		}
		return jPanel_Contexto;
	}
	
	private JScrollPane getJScrollPane_Contexto()
	{
		if ( jScrollPane_Contexto == null )
		{
			final int X_SIZE = 640 - 2 * 10;
			final int Y_SIZE = 240;
			
			jScrollPane_Contexto = new JScrollPane();
			jScrollPane_Contexto.setBounds( 14, 30, X_SIZE - 10, Y_SIZE );
			jScrollPane_Contexto.setBorder( fmeFrame.bordo_simples );
			jScrollPane_Contexto.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED );
			jScrollPane_Contexto.setViewportView( getJTextArea_Contexto() );
			jScrollPane_Contexto.setPreferredSize( new Dimension( 250, 250 ) );
		}
		return jScrollPane_Contexto;
	}

	public JTextArea getJTextArea_Contexto()
	{
		if ( jTextArea_Contexto == null )
		{
			jTextArea_Contexto = new JTextArea();
			jTextArea_Contexto.setFont( fmeFrame.letra );
			jTextArea_Contexto.setLineWrap( true );
			jTextArea_Contexto.setWrapStyleWord( true );
			jTextArea_Contexto.setMargin( new Insets( 5, 5, 5, 5 ) );
		}
		return jTextArea_Contexto;
	}
	
	// AREAS TEMATICAS *******************************************************
	private JPanel getJPanel_Areas()
	{
		if ( jPanel_Areas == null )
		{
			final int X_SIZE = 640 - 2 * 10;
			// Each text section takes 285 pixels plus a 10-pixel gap, so this one starts at 90 +
			// 295 = 385.
			final int Y_POS = 90 + 240 + 45 + 10;
			
			jLabel_Areas = new JLabel();
			jLabel_Areas.setBounds( 12, 6, X_SIZE, 18 );
			jLabel_Areas.setText( "Caracterização das áreas temáticas objecto de intervenção" );
			jLabel_Areas.setFont( fmeFrame.letra_titulo );

			jPanel_Areas = new JPanel();
			jPanel_Areas.setLayout( null );
			jPanel_Areas.setBounds( 15, Y_POS, 640, 240 + 45 );
			jPanel_Areas.setBorder( fmeFrame.bordo_gravado );
			jPanel_Areas.setName( "d1_Areas_texto" );
			jPanel_Areas.add( jLabel_Areas, null );
			jPanel_Areas.add( getJScrollPane_Areas(), null );
		}
		return jPanel_Areas;
	}
	
	private JScrollPane getJScrollPane_Areas()
	{
		if ( jScrollPane_Areas == null )
		{
			final int X_SIZE = 640 - 2 * 10;
			final int Y_SIZE = 240;
			
			jScrollPane_Areas = new JScrollPane();
			jScrollPane_Areas.setBounds( 14, 30, X_SIZE - 10, Y_SIZE );
			jScrollPane_Areas.setBorder( fmeFrame.bordo_simples );
			jScrollPane_Areas.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED );
			jScrollPane_Areas.setViewportView( getJTextArea_Areas() );
			jScrollPane_Areas.setPreferredSize( new Dimension( 250, 250 ) );
		}
		return jScrollPane_Areas;
	}

	public JTextArea getJTextArea_Areas()
	{
		if ( jTextArea_Areas == null )
		{
			jTextArea_Areas = new JTextArea();
			jTextArea_Areas.setFont( fmeFrame.letra );
			jTextArea_Areas.setLineWrap( true );
			jTextArea_Areas.setWrapStyleWord( true );
			jTextArea_Areas.setMargin( new Insets( 5, 5, 5, 5 ) );
		}
		return jTextArea_Areas;
	}
	
 	// CARACTERIZACAO FISICA ******************************************************
	private JPanel getJPanel_Fisica()
	{
		if ( jPanel_Fisica == null )
		{
			final int X_SIZE = 640 - 2 * 10;
			// Two sections further down: 90 + 2 * 295 = 680; the statistics panel then starts at
			// 680 + 285 + 10 = 975.
			final int Y_POS = 90 + 2 * ( 240 + 45 + 10 );
			
			jLabel_Fisica = new JLabel();
			jLabel_Fisica.setBounds( 12, 6, X_SIZE, 18 );
			jLabel_Fisica.setText( "Caracterização física do território" );
			jLabel_Fisica.setFont( fmeFrame.letra_titulo );

			jPanel_Fisica = new JPanel();
			jPanel_Fisica.setLayout( null );
			jPanel_Fisica.setBounds( 15, Y_POS, 640, 240 + 45 );
			jPanel_Fisica.setBorder( fmeFrame.bordo_gravado );
			jPanel_Fisica.setName( "d1_Fisica_texto" );
			jPanel_Fisica.add( jLabel_Fisica, null );
			jPanel_Fisica.add( getJScrollPane_Fisica(), null );
		}
		return jPanel_Fisica;
	}
	
	private JScrollPane getJScrollPane_Fisica()
	{
		if ( jScrollPane_Fisica == null )
		{
			final int X_SIZE = 640 - 2 * 10;
			final int Y_SIZE = 240;
			
			jScrollPane_Fisica = new JScrollPane();
			jScrollPane_Fisica.setBounds( 14, 30, X_SIZE - 10, Y_SIZE );
			jScrollPane_Fisica.setBorder( fmeFrame.bordo_simples );
			jScrollPane_Fisica.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED );
			jScrollPane_Fisica.setViewportView( getJTextArea_Fisica() );
			jScrollPane_Fisica.setPreferredSize( new Dimension( 250, 250 ) );
		}
		return jScrollPane_Fisica;
	}

	public JTextArea getJTextArea_Fisica()
	{
		if ( jTextArea_Fisica == null )
		{
			jTextArea_Fisica = new JTextArea();
			jTextArea_Fisica.setFont( fmeFrame.letra );
			jTextArea_Fisica.setLineWrap( true );
			jTextArea_Fisica.setWrapStyleWord( true );
			jTextArea_Fisica.setMargin( new Insets( 5, 5, 5, 5 ) );
		}
		return jTextArea_Fisica;
	}
	
	// INFORMACAO ESTATISTICA ***************************************
	private JPanel getJPanel_Estatistica()
	{
		if ( jPanel_Estatistica == null )
		{
			jLabel_Estatistica = new JLabel();
			jLabel_Estatistica.setBounds( 12, 6, 420, 18 );
			jLabel_Estatistica.setText( "Informação estatística" );
			jLabel_Estatistica.setFont( fmeFrame.letra_titulo );
			
			jLabel_EstatNota = new JLabel();
			// Starting bounds only; setEstatisticaSize moves and resizes the note to follow the
			// table.
			jLabel_EstatNota.setBounds( 14, 208, 610, 13 );
			jLabel_EstatNota.setFont( fmeFrame.letra_pequena );

			jPanel_Estatistica = new JPanel();
			jPanel_Estatistica.setLayout( null );
			// 975 keeps the same 10-pixel spacing below the physical section; 227 is the starting
			// height until setEstatisticaSize replaces it.
			jPanel_Estatistica.setBounds( 15, 975, 640, 227 );
			jPanel_Estatistica.setBorder( fmeFrame.bordo_gravado );
			jPanel_Estatistica.add( jLabel_Estatistica, null );
			jPanel_Estatistica.add( getJScrollPane_Estatistica(), null );
			jPanel_Estatistica.add( jLabel_EstatNota, null );
		}
		return jPanel_Estatistica;
	}
	
	public JScrollPane getJScrollPane_Estatistica()
	{
		if ( jScrollPane_Estatistica == null )
		{
			jScrollPane_Estatistica = new JScrollPane();
			jScrollPane_Estatistica.setBounds( 14, 30, 610, 174 );
			jScrollPane_Estatistica.setViewportView( getJTable_Estatistica() );
			// With both scroll bars off, rows past the pane's height are clipped by the viewport;
			// setEstatisticaSize is what grows the pane to fit the table body.
			jScrollPane_Estatistica.setHorizontalScrollBarPolicy( ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER );
			jScrollPane_Estatistica.setVerticalScrollBarPolicy( ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER );
			jScrollPane_Estatistica.setBorder( fmeFrame.bordo_gravado );
		}
		return jScrollPane_Estatistica;
	}
	
	/**
	 * Public and lazily created; the same instance is the viewport view of
	 * getJScrollPane_Estatistica.
	 */
	public JTable_Tip getJTable_Estatistica()
	{
		if ( jTable_Estatistica == null )
		{
			jTable_Estatistica = new JTable_Tip( 36 );
			// Fixed 18-pixel rows, so a body of n rows needs 18 * n pixels of the scroll pane.
			jTable_Estatistica.setRowHeight( 18 );
		}
		return jTable_Estatistica;
	}
	
	// **************************************** INTERFACE
	@Override
	public void print_page()
	{
		final String caption = fmeFrame.Paginas.getCaption();
		
		print_handler = new CHPrint( this );
		print_handler.start();
		
		print_handler.dx_expand = 0;
		// Scaling follows the first text section's 640-pixel width, giving (int)(1.05 * 640) =
		// 672; every section panel here is also 640 wide.
		int w = jPanel_Contexto.getWidth() + print_handler.dx_expand;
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
    	// Forwards to the handler made by the latest print_page; before the first print_page there
    	// is no handler made here.
    	return print_handler.print( g, pf, pageIndex );
    }
	
	@Override
	public void clear_page()
	{
		// Both buffers must be assigned first; the text sections and the statistics table are
		// cleared together.
		CBData_Caracteriza.clear();
		CBData_Estatistica.clear();
	}
	
	@Override
	public CHValid_Grp validar_pg()
	{
		// The group title comes from the caption of the text buffer's own page number.
		CHValid_Grp grp = new CHValid_Grp( fmeFrame.Paginas.getCaption( CBData_Caracteriza.pag ) );
		
		// Each text section has its own validator, and each is passed the text of its own heading
		// label.
		grp.add_grp( CBData_Caracteriza.validar_1( null, jLabel_Contexto.getText() ) );
		grp.add_grp( CBData_Caracteriza.validar_2( null, jLabel_Areas.getText() ) );
		grp.add_grp( CBData_Caracteriza.validar_3( null, jLabel_Fisica.getText() ) );
		
		// The statistics table buffer is checked on its own and merged into the same group, so one
		// call reports all four sections.
		grp.add_grp( CBData_Estatistica.validar( null, jLabel_Estatistica.getText() ) );
		
		return( grp );
	}
}
