/*
 * Builds a fixed-layout page that shows a notice about supporting documents and a commitment panel
 * with a checkbox, and connects it to page printing, clearing and validation. The constructor runs
 * initialize, which builds the content pane. The lazy getters then create the documents panel and
 * the commitment panel, so every label exists once construction returns. setComponentSize later
 * resizes the column and notes labels, grows the documents panel to fit them, and stores the new
 * total height in my_height, which getPreferredSize reads. Clearing and validation go to the
 * CBData_Doc2 record, and printing builds a CHPrint handler that print then uses.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.SystemColor;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class Frame_Doc2 extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel_Docs = null;
	/**
	 * Data record behind this page. Nothing in this class assigns it, so it has to be set before
	 * clear_page or validar_pg run, because both call it directly.
	 */
	public CBRegisto_Documentos CBData_Doc2 = null;	
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_TituloFrame = null;
	public JLabel jLabel_ColunaFrame = null;
	public JLabel jLabel_Notas = null;	
	/**
	 * Left offset, box width and column width, shared by getJPanel_Docs when it builds the labels
	 * and by setComponentSize when it resizes them.
	 */
	public static final int box_left = 12;
	public static final int box_width = 616;
	public static final int col_width = 49;
	public String ambito = null;
	/**
	 * Page height read by getPreferredSize. It starts at the initial frame height of 812 and is
	 * replaced on each setComponentSize call.
	 */
	private int my_height = 812;
	private int my_width = 670;
	private JPanel jPanel_Visto = null;
	private JLabel jLabel_VistoFrame = null;
	private JLabel jLabel_Visto = null;
	private JCheckBox jCheckBox_Visto = null;
	/**
	 * Created with the field, unlike the lazily built checkbox above.
	 */
	public JCheckBox jCheckBox_VistoClear = new JCheckBox();
	private JLabel jLabel_PAG = null;


	public Frame_Doc2() {
		super();
		initialize();
	}
	
	public void set_params(HashMap params) {
		super.set_params(params);
		// A missing "ambito" entry becomes an empty string, so this path never stores null in
		// ambito.
		ambito = (String)((params.get("ambito") == null) ? "" : params.get("ambito"));
		
		// The shared documents data is refreshed only when it exists and has been started;
		// otherwise the call is skipped.
		if ((CBData.Documentos != null) && CBData.Documentos.started)
			CBData.Documentos.refresh();
	}

	
	
	/**
	 * Stacks the notes label 6 pixels under the column label, then makes the documents panel end 8
	 * pixels under the notes, at 13 pixels per note line. With col_height 287 and notes 2, the
	 * notes go to y 15+287+6=308 with height 26, the panel height becomes 308+26+8=342, and
	 * my_height becomes 50+342+78+8=478.
	 */
	public void setComponentSize(int col_height, int notes) {
		
        // bordes
        jLabel_ColunaFrame.setSize(col_width, col_height);
        jLabel_Notas.setLocation(box_left, jLabel_ColunaFrame.getY()+jLabel_ColunaFrame.getHeight()+6);
        jLabel_Notas.setSize(box_width, 13*notes);

        // painel
        jPanel_Docs.setSize(640, jLabel_Notas.getY()+jLabel_Notas.getHeight()+8);
        // Adds the documents panel's bottom edge, the commitment panel's height and a margin. The
        // commitment panel itself is not moved here.
        my_height=jPanel_Docs.getY()+jPanel_Docs.getHeight()+jPanel_Visto.getHeight()+8;
        
        // pagina
        revalidate();
	}
	
	/**
	 * Reports 400 less than my_height, so the initial 812 gives 412 and the 478 from the
	 * setComponentSize example gives 78.
	 */
	public Dimension getPreferredSize() {
		return new Dimension(my_width, my_height - 400) ;
	}
	
	private void initialize() {
		this.setSize(670, 812);
        this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));
	}
	
	/**
	 * Built only once. The calls to getJPanel_Docs and getJPanel_Visto here create the labels that
	 * setComponentSize and print_page read later.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new java.awt.Rectangle(15,10,640,30));
			jLabel_PAG.setText("   ELEMENTOS  A  REMETER  PELO  PROPONENTE  AO  ST  PRODER");
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
			jLabel_PAG.setFont(fmeFrame.letra_pagina);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setSize(new Dimension(655, 374));
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getJPanel_Docs(), null);
			jContentPane.add(getJPanel_Visto(), null);
		}
		return jContentPane;
	}

	public JPanel getJPanel_Docs() {
		if (jPanel_Docs == null) {
			jLabel_TituloFrame = new JLabel();
			jLabel_TituloFrame.setBounds(new java.awt.Rectangle(box_left,12,616,26));
			jLabel_TituloFrame.setBorder(BorderFactory.createLineBorder(SystemColor.inactiveCaption, 1));
			// The title frame and the title label below are both created hidden.
			jLabel_TituloFrame.setVisible(false);
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new java.awt.Rectangle(16,jLabel_TituloFrame.getY()+4,608,18));
			jLabel_Titulo.setText("Outros documentos");
			jLabel_Titulo.setFont(fmeFrame.letra_bold);
			jLabel_Titulo.setVisible(false);	
			jLabel_ColunaFrame = new JLabel();
			jLabel_ColunaFrame.setBounds(new java.awt.Rectangle(box_left,15,615,287));
			jLabel_ColunaFrame.setBorder(BorderFactory.createLineBorder(SystemColor.inactiveCaption, 1));
			jLabel_ColunaFrame.setFont(fmeFrame.letra_grande);
			jLabel_ColunaFrame.setText(
					"<html><center>Tem 10 dias após a submissão da candidatura para entregar os documentos de suporte através do Balcão do Beneficiário.<br><br>"+
					"Consulte a lista de documentos obrigatórios, no menu candidaturas, no site do PRODER, em www.proder.pt.<br><br>"+

					"Note que a submissão destes documentos dentro do prazo previsto é obrigatória, sob pena da sua candidatura ser reprovada.<center></html>");
					
			jLabel_Notas = new JLabel();
			// The initial notes position uses the same 6-pixel gap under the column label that
			// setComponentSize keeps: 15+287+6=308.
			jLabel_Notas.setBounds(new java.awt.Rectangle(box_left,jLabel_ColunaFrame.getY()+jLabel_ColunaFrame.getHeight()+6,box_width,13));
			jLabel_Notas.setFont(fmeFrame.letra_pequena);
			
			jPanel_Docs = new JPanel();
			jPanel_Docs.setLayout(null);
			jPanel_Docs.setBounds(new java.awt.Rectangle(15,50,640,320));
			jPanel_Docs.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Docs.add(jLabel_TituloFrame, null);
			jPanel_Docs.add(jLabel_Titulo, null);
			jPanel_Docs.add(jLabel_ColunaFrame, null);
		}
		return jPanel_Docs;
	}
	
	public JPanel getJPanel_Visto() {
		if (jPanel_Visto == null) {
			jLabel_VistoFrame = new JLabel();
			//Frame exterior do "Visto"
			jLabel_VistoFrame.setBorder(BorderFactory.createLineBorder(SystemColor.inactiveCaption, 1));
			jLabel_VistoFrame.setBounds(new java.awt.Rectangle(15,835,638,77));
			jLabel_Visto = new JLabel();
			jLabel_Visto.setText("<html>O Promotor compromete-se a manter devidamente organizada em dossier, toda a documentação relativa ao pedido de apoio, devendo ser sempre atualizado de acordo com o desenvolvimento da operação, de forma a reunir toda a informação necessária à fundamentação e execução da operação</html>");
			jLabel_Visto.setBounds(new java.awt.Rectangle(13,11,564,63));
			jLabel_Visto.setFont(fmeFrame.letra_bold);
			jPanel_Visto = new JPanel();
			jPanel_Visto.setLayout(null);
			jPanel_Visto.setBounds(new java.awt.Rectangle(15,380,640,78));
			jPanel_Visto.add(jLabel_Visto, null);
			jPanel_Visto.add(getJCheckBox_Visto(), null);
			jPanel_Visto.setBorder(BorderFactory.createEtchedBorder());

		}
		return jPanel_Visto;
	}
	
	public JCheckBox getJCheckBox_Visto() {
		if (jCheckBox_Visto == null) {
			jCheckBox_Visto = new JCheckBox();
			jCheckBox_Visto.setBounds(new java.awt.Rectangle(580,11,49,61));
			jCheckBox_Visto.setHorizontalAlignment(SwingConstants.CENTER);
			
		}
		return jCheckBox_Visto;
	}

	
	
	/**
	 * Creates a new CHPrint handler for each call and keeps it in print_handler, because print
	 * delegates to that handler for each page index.
	 */
	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption();

		print_handler = new CHPrint(this);
		print_handler.start();

		print_handler.dx_expand = 0;

		int w = jPanel_Docs.getWidth() + print_handler.dx_expand;

		// With no expansion, the width is the panel's 640, which is scaled to 704 (1.1 times).
		print_handler.scaleToWidth((int) (1.1 * w));
		print_handler.margem_y = 50;
		print_handler.margem_x = 20;

		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);

		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;		
		
		print_handler.print_page();
	}

	/**
	 * Delegates to the handler that print_page last stored.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
	    return print_handler.print(g, pf, pageIndex);
	}
	

	public void clear_page() {
		CBData_Doc2.clear();
	}
	
	/**
	 * Collects the record's validation results under the page caption looked up for "Doc2".
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Doc2"));
		
		grp.add_grp(this.CBData_Doc2.validar(null, "Outros Documentos"));
		
		return grp;		
	}	
	
}
