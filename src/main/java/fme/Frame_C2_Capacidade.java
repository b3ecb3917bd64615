/*
 * Builds one fixed-layout form page about administrative and financial capacity, and connects it
 * to page-level printing, clearing and validation. The constructor runs initialize, which installs
 * a content pane assembled by lazily created getters. Every child is placed with setBounds because
 * all containers use a null layout, and the sections stack top to bottom with 10-pixel gaps. The
 * three public CBData_ fields start null and are dereferenced by clear_page and validar_pg, so
 * they must be assigned before either runs. print relies on the handler that print_page creates
 * and configures.
 */
package fme;

import java.awt.Dimension;
import java.awt.print.PageFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Frame_C2_Capacidade extends DefaultFrame  implements Pagina_Base{

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_SubTit = null;
	private JPanel jPanel_Dispositivos = null;
	private JLabel jLabel_Dispositivos = null;
	private JScrollPane jScrollPane_Dispositivos = null;
	private JTextArea jTextArea_Dispositivos = null;
	private JPanel jPanel_Disponivel = null;
	private JLabel jLabel_Disponivel = null;
	private JScrollPane jScrollPane_Disponivel = null;
	private JTable_Tip jTable_Disponivel = null;  
	private JPanel jPanel_Contratar = null;
	private JLabel jLabel_Contratar = null;
	private JScrollPane jScrollPane_Contratar = null;
	private JTable_Tip jTable_Contratar = null;  
	private JPanel jPanel_Instalacoes = null;
	private JLabel jLabel_Instalacoes = null;
	private JScrollPane jScrollPane_Instalacoes = null;
	private JTextArea jTextArea_Instalacoes = null;
	private JLabel jLabel_Equip_Frame = null;
	private JLabel jLabel_Equipamento = null;
	private JPanel jPanel_Existente = null;
	private JLabel jLabel_Existente = null;
	private JScrollPane jScrollPane_Existente = null;
	private JTextArea jTextArea_Existente = null;
	private JPanel jPanel_Adquirir = null;
	private JLabel jLabel_Adquirir = null;
	private JScrollPane jScrollPane_Adquirir = null;
	private JTextArea jTextArea_Adquirir = null;

	// -------------------------------------------------------------- //
	public CBRegisto_Capacidade CBData_Capacidade = null; // capacidade administrativa e financeira
	/**
	 * Holds the table data for staff already available; it is cleared and validated together with
	 * CBData_Capacidade and CBData_Contratar as one page.
	 */
	public CBTabela_Disponivel CBData_Disponivel = null; 
	public CBTabela_Contratar CBData_Contratar = null; 
	
	public Frame_C2_Capacidade()
	{
		// Initialize dialog
		initialize();
	}
	// -------------------------------------------------------------- //
	
	
	// -------------------------------------------------------------- //
	private void initialize() {
		// The 1729-pixel height leaves 30 pixels below the lowest element, the equipment frame
		// that spans y 1094 to 1699.
		setSize(670, 1729);
		setContentPane(getJContentPane());
        this.setResizable(false);
        this.setBorder(null);
        // With a null layout here and in every panel below, components keep exactly the bounds
        // they are given, so a component added without setBounds would have zero size and not
        // show.
        this.getContentPane().setLayout(null);
        this.setDebugGraphicsOptions(0);
        this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}
	// -------------------------------------------------------------- //
	private JPanel getJContentPane() {
		// The page is built only on the first call; later calls return the same pane with the same
		// children.
		if (jContentPane == null) {

			// ------------------------------------------------------- //
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(15,10, 640,30);
			jLabel_Titulo.setText("INFORMAÇÃO RESPEITANTE À COMPOSIÇÃO E FUNCIONAMENTO DA PARCERIA");
			jLabel_Titulo.setBorder(fmeFrame.bordo_indentado);
			jLabel_Titulo.setFont(fmeFrame.letra_pagina);
			// ------------------------------------------------------- //
			jLabel_SubTit = new JLabel();
			jLabel_SubTit.setBounds(15,50, 640,30);
			jLabel_SubTit.setText("CAPACIDADE ADMINISTRATIVA E FINANCEIRA");
			jLabel_SubTit.setBorder(fmeFrame.bordo_indentado);
			jLabel_SubTit.setFont(fmeFrame.letra_titulo);
			// ------------------------------------------------------- //


			// ------------------------------------------------------- //
			jLabel_Equip_Frame = new JLabel();
			// An empty bordered label used as a frame from y 1094 to 1699; the equipment heading
			// and the Existente and Adquirir panels are placed inside its bounds.
			jLabel_Equip_Frame.setBounds(15,1094, 640,605);
			jLabel_Equip_Frame.setBorder(fmeFrame.bordo_gravado);

			jLabel_Equipamento = new JLabel();
			jLabel_Equipamento.setBounds(27,1100, 620,33);
			jLabel_Equipamento.setText	(fmeFrame.my_style("Recursos materiais a afectar ao funcionamento e gestão do GAL: Equipamentos (viaturas, equipamentos informáticos, fotocopiadoras, fax e outro material)"));
			jLabel_Equipamento.setFont(fmeFrame.letra_titulo);

			// ####################################################### //	
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);

			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_SubTit, null);
			jContentPane.add(getJPanel_Dispositivos(), null);
			jContentPane.add(getJPanel_Disponivel(), null);
			jContentPane.add(getJPanel_Contratar(), null);
 			jContentPane.add(getJPanel_Instalacoes(), null);
			jContentPane.add(jLabel_Equip_Frame, null);
			jContentPane.add(jLabel_Equipamento, null);
			jContentPane.add(getJPanel_Existente(), null);
			jContentPane.add(getJPanel_Adquirir(), null);
			// ------------------------------------------------------- //
		}
		return jContentPane;
	}
	/**
	 * This method initializes jPanel_Dispositivos	
	 * 	
	 * @return javax.swing.JPanel	
	 */    
	private JPanel getJPanel_Dispositivos() {
		if (jPanel_Dispositivos == null) {
			// ------------------------------------------------------- //
			jLabel_Dispositivos = new JLabel();
			jLabel_Dispositivos.setBounds(12,6, 620,18);
			jLabel_Dispositivos.setText("Dispositivos de Gestão e Contabilidade do GAL");
			jLabel_Dispositivos.setFont(fmeFrame.letra_titulo);
			// ------------------------------------------------------- //
			jPanel_Dispositivos = new JPanel();
			jPanel_Dispositivos.setLayout(null);
			// Sections stack with 10-pixel gaps: Dispositivos 90–375, Disponivel 385–618,
			// Contratar 628–789, Instalacoes 799–1084, then the equipment frame from 1094.
			jPanel_Dispositivos.setBounds(15,90, 640,285);
			jPanel_Dispositivos.setBorder(fmeFrame.bordo_gravado);
			// Only the panels that hold free-text areas are given a name; the two table panels
			// have none.
			jPanel_Dispositivos.setName("c2_dispositivos_texto");
			jPanel_Dispositivos.add(jLabel_Dispositivos, null);
			jPanel_Dispositivos.add(getJScrollPane_Dispositivos(), null);
		}
		return jPanel_Dispositivos;
	}

	private JScrollPane getJScrollPane_Dispositivos() {
		if (jScrollPane_Dispositivos == null) {
			jScrollPane_Dispositivos = new JScrollPane( );
			// Placed at y 30, below the 18-pixel heading at y 6; 30 plus 240 leaves 15 pixels of
			// the 285-pixel panel below the text box.
			jScrollPane_Dispositivos.setBounds(14,30, 610,240);
			jScrollPane_Dispositivos.setBorder( fmeFrame.bordo_simples );
			jScrollPane_Dispositivos.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED );
			jScrollPane_Dispositivos.setViewportView(getJTextArea_Dispositivos());
			// Does not change the placed size, since the parent panel's null layout uses the
			// bounds set above.
			jScrollPane_Dispositivos.setPreferredSize(new Dimension(250, 250));
		}
		return jScrollPane_Dispositivos;
	}

	/**
	 * Public, so the text can be read and filled from outside the page; word wrapping keeps long
	 * lines inside the 610-pixel viewport instead of widening it.
	 */
	public JTextArea getJTextArea_Dispositivos() {
		if (jTextArea_Dispositivos == null) {
			jTextArea_Dispositivos = new JTextArea();
			jTextArea_Dispositivos.setFont(fmeFrame.letra);
			jTextArea_Dispositivos.setLineWrap(true);
			jTextArea_Dispositivos.setWrapStyleWord(true);
			jTextArea_Dispositivos.setMargin(new java.awt.Insets(5, 5, 5, 5));

		}   
		return jTextArea_Dispositivos;
	}
	/**
	 * This method initializes jPanel_Disponivel	
	 * 	
	 * @return javax.swing.JPanel	
	 */    
	private JPanel getJPanel_Disponivel() {
		if (jPanel_Disponivel == null) {
			// ------------------------------------------------------- //
			jLabel_Disponivel = new JLabel();
			jLabel_Disponivel.setBounds(12,6, 610,33);
			// The HTML breaks the heading over two lines in its 33-pixel label; this text, markup
			// included, is also the section name handed to validation.
			jLabel_Disponivel.setText("<html>Recursos Humanos afectos à Estrutura Técnica Local (ETL) do GAL:<br>Recursos disponíveis (incluíndo prestações de serviços já existentes)</html>");
			jLabel_Disponivel.setFont(fmeFrame.letra_titulo);
			// ------------------------------------------------------- //
			jPanel_Disponivel = new JPanel();
			jPanel_Disponivel.setLayout(null);
			jPanel_Disponivel.setBounds(15,385, 640,233);
			jPanel_Disponivel.setBorder(fmeFrame.bordo_gravado);
			jPanel_Disponivel.add(jLabel_Disponivel, null);
			jPanel_Disponivel.add(getJScrollPane_Disponivel(), null);
		}
		return jPanel_Disponivel;
	}

	public JScrollPane getJScrollPane_Disponivel() {
		if (jScrollPane_Disponivel == null) {
			jScrollPane_Disponivel = new JScrollPane();
			jScrollPane_Disponivel.setBounds(14,45, 610,174);
			jScrollPane_Disponivel.setViewportView(getJTable_Disponivel());
			// With no horizontal bar the table must fit the 610-pixel width, and an always-present
			// vertical bar keeps the viewport width constant whether or not the rows overflow.
			jScrollPane_Disponivel.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_Disponivel.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Disponivel.setBorder( fmeFrame.bordo_gravado );
		}
		return jScrollPane_Disponivel;
	}

	public JTable_Tip getJTable_Disponivel() {
		if (jTable_Disponivel == null) {
			// 45 and 14+610 equal the scroll pane's top and right edge. jPanel_Disponivel is
			// non-null only when this getter is first reached through getJPanel_Disponivel; a
			// first call from anywhere else would pass null.
			jTable_Disponivel = new JTable_Tip( 25,31,jPanel_Disponivel,45, (14+610) );
			jTable_Disponivel.setRowHeight(18);
		}
		return jTable_Disponivel;
	}
	// -------------------------------------------------------------- //
	// -------------------------------------------------------------- //
	// -------------------------------------------------------------- //
	private JPanel getJPanel_Contratar() {
		if (jPanel_Contratar == null) {
			// ------------------------------------------------------- //
			jLabel_Contratar = new JLabel();
			jLabel_Contratar.setBounds(12,6, 610,33);
			jLabel_Contratar.setText("<html>Recursos Humanos afectos à Estrutura Técnica Local (ETL) do GAL:<br>A contratar, ou prestações de serviços previstas</html>");
			jLabel_Contratar.setFont(fmeFrame.letra_titulo);
			// ------------------------------------------------------- //
			jPanel_Contratar = new JPanel();
			jPanel_Contratar.setLayout(null);
			// Shorter than the Disponivel section: its table viewport is 102 pixels high instead
			// of 174.
			jPanel_Contratar.setBounds(15,628, 640,161);
			jPanel_Contratar.setBorder(fmeFrame.bordo_gravado);
			// ####################################################### //
			jPanel_Contratar.add(jLabel_Contratar, null);
			jPanel_Contratar.add(getJScrollPane_Contratar(), null);
		}
		return jPanel_Contratar;
	}

	public JScrollPane getJScrollPane_Contratar() {
		if (jScrollPane_Contratar == null) {
			jScrollPane_Contratar = new JScrollPane();
			jScrollPane_Contratar.setBounds(14,45, 610,102);
			jScrollPane_Contratar.setViewportView(getJTable_Contratar());
			jScrollPane_Contratar.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_Contratar.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Contratar.setBorder(fmeFrame.bordo_gravado);
		}
		return jScrollPane_Contratar;
	}

	public JTable_Tip getJTable_Contratar() {
		if (jTable_Contratar == null) {
			// Same ordering rule as the Disponivel table: jPanel_Contratar must already exist when
			// this is first called, which holds when it is reached through getJPanel_Contratar.
			jTable_Contratar = new JTable_Tip( 25,31,jPanel_Contratar,45, (14+610) ); 
			jTable_Contratar.setRowHeight(18);
		}
		return jTable_Contratar;
	}
	/**
	 * This method initializes jPanel_Instalacoes	
	 * 	
	 * @return javax.swing.JPanel	
	 */    
	private JPanel getJPanel_Instalacoes() {
		if (jPanel_Instalacoes == null) {
			// ------------------------------------------------------- //
			jLabel_Instalacoes = new JLabel();
			jLabel_Instalacoes.setBounds(12,6, 620,18);
			// This text equals the prefix plus "Instalações" that validar_pg passes as the section
			// name.
			jLabel_Instalacoes.setText("Recursos materiais a afectar ao funcionamento e gestão do GAL: Instalações");
			jLabel_Instalacoes.setFont(fmeFrame.letra_titulo);
			// ------------------------------------------------------- //
			jPanel_Instalacoes = new JPanel();
			jPanel_Instalacoes.setLayout(null);
			// Same geometry as the Dispositivos section, moved down to y 799.
			jPanel_Instalacoes.setBounds(15,799, 640,285);
			jPanel_Instalacoes.setBorder(fmeFrame.bordo_gravado);
			jPanel_Instalacoes.setName("c2_instalacoes_texto");
			// ####################################################### //
			jPanel_Instalacoes.add(jLabel_Instalacoes, null);
			jPanel_Instalacoes.add(getJScrollPane_Instalacoes(), null);
		}
		return jPanel_Instalacoes;
	}

	private JScrollPane getJScrollPane_Instalacoes() {
		if (jScrollPane_Instalacoes == null) {
			jScrollPane_Instalacoes = new JScrollPane( );
			jScrollPane_Instalacoes.setBounds(14,30, 610,240);
			jScrollPane_Instalacoes.setBorder( fmeFrame.bordo_simples );
			jScrollPane_Instalacoes.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED );
			jScrollPane_Instalacoes.setViewportView(getJTextArea_Instalacoes());
			jScrollPane_Instalacoes.setPreferredSize(new Dimension(250, 250));
		}
		return jScrollPane_Instalacoes;
	}

	public JTextArea getJTextArea_Instalacoes() {
		if (jTextArea_Instalacoes == null) {
			jTextArea_Instalacoes = new JTextArea();
			jTextArea_Instalacoes.setFont(fmeFrame.letra);
			jTextArea_Instalacoes.setLineWrap(true);
			jTextArea_Instalacoes.setWrapStyleWord(true);
			jTextArea_Instalacoes.setMargin(new java.awt.Insets(5, 5, 5, 5));
		}   
		return jTextArea_Instalacoes;
	}
	// -------------------------------------------------------------- //
	private JPanel getJPanel_Existente() {
		if (jPanel_Existente == null) {
			// ------------------------------------------------------- //
			jLabel_Existente = new JLabel();
			// Unlike the bordered sections, the heading sits at y 0 and x 24, inside a borderless
			// panel placed within the equipment frame.
			jLabel_Existente.setBounds(24,0, 608,18);
			jLabel_Existente.setText("Identificação e caracterização do equipamento disponível");
			jLabel_Existente.setFont(fmeFrame.letra_titulo);	
			// ------------------------------------------------------- //
			jPanel_Existente = new JPanel();
			jPanel_Existente.setLayout(null);
			// Starts at 1143, just below the equipment heading that ends at 1100+33=1133.
			jPanel_Existente.setBounds(15,1143, 640,264);
			// Transparent, so the panel paints no background over the frame label that encloses
			// it.
			jPanel_Existente.setOpaque(false);
			jPanel_Existente.setName("c2_existente_texto");
			
			jPanel_Existente.add(jLabel_Existente, null);
			jPanel_Existente.add(getJScrollPane_Existente(), null);
		}
		return jPanel_Existente;
	}

	private JScrollPane getJScrollPane_Existente() {
		if (jScrollPane_Existente == null) {
			jScrollPane_Existente = new JScrollPane( );
			// The scroll pane starts at y 24, right under the 18-pixel heading, and ends at 264,
			// the panel's full height.
			jScrollPane_Existente.setBounds(14,24, 610,240);
			jScrollPane_Existente.setBorder( fmeFrame.bordo_simples );
			jScrollPane_Existente.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED );
			jScrollPane_Existente.setViewportView(getJTextArea_Existente());
			jScrollPane_Existente.setPreferredSize(new Dimension(250, 250));
		}
		return jScrollPane_Existente;
	}

	public JTextArea getJTextArea_Existente() {
		if (jTextArea_Existente == null) {
			jTextArea_Existente = new JTextArea();
			jTextArea_Existente.setFont(fmeFrame.letra);
			jTextArea_Existente.setLineWrap(true);
			jTextArea_Existente.setWrapStyleWord(true);
			jTextArea_Existente.setMargin(new java.awt.Insets(5, 5, 5, 5));
		}   
		return jTextArea_Existente;
	}
	
	// -------------------------------------------------------------- //
	// -------------------------------------------------------------- //
	// -------------------------------------------------------------- //

	// -------------------------------------------------------------- //
	private JPanel getJPanel_Adquirir() {
		if (jPanel_Adquirir == null) {
			// ------------------------------------------------------- //
			jLabel_Adquirir = new JLabel();
			jLabel_Adquirir.setBounds(24,0, 608,18);
			jLabel_Adquirir.setText("Identificação e caracterização do equipamento a adquirir");
			jLabel_Adquirir.setFont(fmeFrame.letra_titulo);
			// ------------------------------------------------------- //
			jPanel_Adquirir = new JPanel();
			jPanel_Adquirir.setLayout(null);
			// Ends at 1685, inside the equipment frame that ends at 1699.
			jPanel_Adquirir.setBounds(15,1420, 640,265);
			jPanel_Adquirir.setOpaque(false);
			jPanel_Adquirir.setName("c2_adquirir_texto");
			// ------------------------------------------------------- //
			
			jPanel_Adquirir.add(jLabel_Adquirir, null);
			jPanel_Adquirir.add(getJScrollPane_Adquirir(), null);
		}
		return jPanel_Adquirir;
	}

	private JScrollPane getJScrollPane_Adquirir() {
		if (jScrollPane_Adquirir == null) {
			jScrollPane_Adquirir = new JScrollPane( );
			jScrollPane_Adquirir.setBounds(14,24, 610,240);
			jScrollPane_Adquirir.setBorder( fmeFrame.bordo_simples );
			jScrollPane_Adquirir.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED );
			jScrollPane_Adquirir.setViewportView(getJTextArea_Adquirir());
			jScrollPane_Adquirir.setPreferredSize(new Dimension(250, 250));
		}
		return jScrollPane_Adquirir;
	}

	public JTextArea getJTextArea_Adquirir() {
		if (jTextArea_Adquirir == null) {
			jTextArea_Adquirir = new JTextArea();
			jTextArea_Adquirir.setFont(fmeFrame.letra);
			jTextArea_Adquirir.setLineWrap(true);
			jTextArea_Adquirir.setWrapStyleWord(true);
			jTextArea_Adquirir.setMargin(new java.awt.Insets(5, 5, 5, 5));
		}   
		return jTextArea_Adquirir;
	}
	// -------------------------------------------------------------- //
	// Implementation of Pagina_Base interface
	// -------------------------------------------------------------- //
	public void print_page() {
			// The caption of the current page supplies both the header title and the page label in
			// the footer.
			String caption = fmeFrame.Paginas.getCaption();
			// A new handler is created and started on each print request, before the fields below
			// configure it.
			print_handler = new CHPrint(this); 	print_handler.start();	
			print_handler.dx_expand = 0;
			// dx_expand is 0, so w is the 640-pixel section width and the page is scaled to
			// (int)(1.05*640) = 672 pixels, a 5% allowance over the content width.
			int w = jPanel_Dispositivos.getWidth() + print_handler.dx_expand; 
			print_handler.scaleToWidth( (int) (1.05*w) );
			print_handler.margem_x = 10;
			print_handler.margem_y = 50;
			print_handler.header	= _lib.get_titulo( caption );
			print_handler.footer_medida		= "Formulário PRODER";
			print_handler.footer_pag 		= _lib.get_pagina( caption );
			// The footer names the promoter, read from the shared record's "nome" field at print
			// time.
			print_handler.footer_promotor 	= CBData.Promotor.getByName("nome").v; 
			print_handler.print_page();
	}	
	// -------------------------------------------------------------- //
	public int print(java.awt.Graphics g, PageFormat pf, int pageIndex) 
	{
		// The Graphics, format and page index pass straight through to the handler set by the
		// latest print_page call.
		return print_handler.print(g, pf, pageIndex);
	}
	// -------------------------------------------------------------- //
	
	// -------------------------------------------------------------- //
	public void clear_page()   // clear captures
	{
		// All three data fields must already be assigned; each record clears its own captured
		// values.
		CBData_Capacidade.clear();
		CBData_Disponivel.clear();
		CBData_Contratar.clear();
	}
	// -------------------------------------------------------------- //
	public CHValid_Grp validar_pg() // captures, and gui subviews -- if any
	{
		// The shared prefix rebuilds the names of the last two sections; prefix plus "Instalações"
		// matches that section's label, while the equipment name is shorter than its on-screen
		// heading.
		String fix = "Recursos materiais a afectar ao funcionamento e gestão do GAL: ";
		// The group is captioned from the Capacidade record's page, although it also gathers the
		// results of both tables.
		String caption = fmeFrame.Paginas.getCaption( CBData_Capacidade.pag );
		CHValid_Grp grp = new CHValid_Grp(caption); 

		// Results are appended in screen order. The Capacidade record is checked three times, once
		// per text section: validar_1 for Dispositivos, validar_2 for Instalações and validar_3
		// for equipment, each named after the heading shown to the user.
		grp.add_grp( CBData_Capacidade.validar_1(  null, jLabel_Dispositivos.getText() ) );
		grp.add_grp( CBData_Disponivel.validar(  null, jLabel_Disponivel.getText() ) );	// Capacidade - Pessoal disponivel
		grp.add_grp( CBData_Contratar.validar(  null, jLabel_Contratar.getText() ) );
		grp.add_grp( CBData_Capacidade.validar_2(  null, fix + "Instalações" ) );
		grp.add_grp( CBData_Capacidade.validar_3(  null, fix + "Equipamento" ) );
		return grp; 
	} 
}
