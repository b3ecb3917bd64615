/*
 * Builds a fixed-position Swing page for a declaration: a title, plus a bordered panel holding the
 * promoter statement box, the "Cumpro" header with its Sim and Não cells, a growable answer-column
 * frame and a notes label. The statement text is captured once when the page is built and kept as
 * a template, and setDesignText fills in the promoter's name from CBData.Promotor.
 * setComponentSize stretches the column frame, moves the notes and the panel below it, and
 * recomputes the height that getPreferredSize reports. print_page creates the CHPrint handler that
 * print then delegates to, while clearing and validation delegate to CBData_Declara, which stays
 * null unless other code assigns it.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.print.PageFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class Frame_B2_Declara extends DefaultFrame implements Pagina_Base {

private static final long serialVersionUID = 1L;
	
	private JPanel jContentPane = null;
    private JLabel jLabel_Titulo = null;
    
    private JPanel jPanel_Declara = null;
    private JLabel jLabel_Declara = null;
    private JLabel jLabel_Design = null;
    private JLabel jLabel_DesignFrame = null;
    public JLabel jLabel_ColunaFrame = null;
    public JLabel jLabel_Notas = null;
    
    /**
     * box_left and box_width give the x and width of the design box and the notes label, and
     * one_width is one answer column, so all_width (116) is the span of both columns at the box's
     * right edge.
     */
    public final static int box_left = 14;
    public final static int box_width = 610;
    public final static int one_width = 58;
    public final static int all_width = one_width * 2;
          
   	/**
   	 * Holds the untouched label text with its "§1" marker, so repeated setDesignText calls always
   	 * substitute into the template rather than into an already filled name.
   	 */
   	private String design = null;
   	
   	/**
   	 * Starts at the initial frame size and is recomputed by setComponentSize; getPreferredSize
   	 * returns these two values.
   	 */
   	private int my_height = 470;
   	private int my_width = 670;
   	
    public CBRegisto_Declara CBData_Declara = null;

	public Frame_B2_Declara() {
		super();
		initialize();
	}
	
	// Replaces the "§1" placeholder in the original text with the promoter's name
	public void setDesignText() {
		// Nothing changes until the promoter record exists and is started, so the label keeps
		// showing the raw template with "§1" until then.
		if (CBData.Promotor!=null && CBData.Promotor.started==true)
			jLabel_Design.setText(design.replaceFirst("§1", CBData.Promotor.getByName("nome").v)); 
	}

	/**
	 * Lays each element out below the previous one: notes 6 px under the column frame, 13 px per
	 * note line, panel bottom 9 px under the notes, page height 30 px under the panel. Example:
	 * col_height 200, notes 2 gives column y 93, notes y 93+200+6 = 299 and height 26, panel
	 * height 299+26+9 = 334, my_height 50+334+30 = 414.
	 */
	public void setComponentSize(int col_height, int notes) {
	   jLabel_ColunaFrame.setSize(one_width, col_height);
	   jLabel_Notas.setLocation(box_left, jLabel_ColunaFrame.getY() + jLabel_ColunaFrame.getHeight() + 6);
	   jLabel_Notas.setSize(box_width, 13 * notes);
	   jPanel_Declara.setSize(640, jLabel_Notas.getY() + jLabel_Notas.getHeight() + 9);
	   my_height = jPanel_Declara.getY() + jPanel_Declara.getHeight() + 30;
	   // Makes the parent lay out again so it picks up the new my_height through getPreferredSize.
	   revalidate();
	}
	
	/**
	 * Reports the tracked size rather than the bounds set in initialize, so parents see the height
	 * computed by setComponentSize.
	 */
	public Dimension getPreferredSize() {
		return new Dimension(my_width, my_height);
	}
	
	private void initialize() {	
    	this.setSize(670,470);
    	this.setContentPane(getJContentPane());
    	this.setResizable(false);
    	this.setBorder(null);
    	this.getContentPane().setLayout(null);
    	this.setDebugGraphicsOptions(0);
    	this.setMaximumSize(new Dimension(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE));
    	
    	// Has to run after getJContentPane, because jLabel_Design only exists once
    	// getJPanel_Declara has built it; the text read here still contains "§1".
    	design = jLabel_Design.getText();
	}

	private JPanel getJContentPane() {	
		if (jContentPane == null) {
			
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(15, 10, 640, 30);
			jLabel_Titulo.setText("DECLARAÇÃO");
			jLabel_Titulo.setBorder(fmeFrame.bordo_indentado);
			jLabel_Titulo.setFont(fmeFrame.letra_pagina);
						
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(getJPanel_Declara(), null);			
		}		
		return jContentPane;
	}
    
	public JPanel getJPanel_Declara() {
		if (jPanel_Declara == null) {
			
			jLabel_Declara = new JLabel();
			jLabel_Declara.setBounds(12, 6, 360, 18);
			jLabel_Declara.setText("DECLARAÇÃO");
			jLabel_Declara.setFont(fmeFrame.letra_titulo);
						
			jLabel_DesignFrame = new JLabel();
			// The statement label sits 8 px inside this box on every side and is also narrowed by
			// all_width: 610 − 116 − 16 = 478 px, keeping the text clear of the answer columns on
			// the right.
			jLabel_DesignFrame.setBounds(box_left, 34, box_width, 60);	
			jLabel_DesignFrame.setBorder(fmeFrame.bordo_simples);

			jLabel_Design = new JLabel();
			jLabel_Design.setBounds(jLabel_DesignFrame.getX() + 8, jLabel_DesignFrame.getY() + 8,
					                jLabel_DesignFrame.getWidth() - all_width - 16, jLabel_DesignFrame.getHeight() - 16);
			jLabel_Design.setText("<html><strong>O Promotor §1 declara:</strong></html>");
			jLabel_Design.setFont(fmeFrame.letra);			

			jLabel_ColunaFrame = new JLabel();
			// Right-aligned under the design box: x = 14 + 610 − 116 = 508, y = 34 + 60 − 1 = 93,
			// sharing the box's bottom border by 1 px. It starts as a one_width square until
			// setComponentSize sets its height.
			jLabel_ColunaFrame.setBounds(jLabel_DesignFrame.getX()+jLabel_DesignFrame.getWidth()-all_width,
					               jLabel_DesignFrame.getY()+jLabel_DesignFrame.getHeight()-1,
					               one_width, one_width);
			jLabel_ColunaFrame.setBorder(fmeFrame.bordo_simples);
			
			jLabel_Notas = new JLabel();
			// Starts one 13 px line tall, 6 px below the column frame; setComponentSize resizes
			// and moves it.
			jLabel_Notas.setBounds(box_left, jLabel_ColunaFrame.getY() + jLabel_ColunaFrame.getHeight() + 6,
					                box_width, 13);
			jLabel_Notas.setFont(fmeFrame.letra_pequena);
			
			JLabel cumpro = new JLabel();
			cumpro.setText("<html><center><strong>Cumpro ou estou em condições de cumprir</strong></center></html>");
			cumpro.setHorizontalTextPosition(SwingConstants.CENTER);
			cumpro.setBorder(fmeFrame.bordo_simples);
			cumpro.setFont(fmeFrame.letra);
			cumpro.setName("txt_cumpro_text");	
			// Spans both answer columns from 508 to 624, matching the design box's right edge at
			// 14 + 610.
			cumpro.setBounds(508,34,116,41);
			
			JLabel cumpros = new JLabel();
			cumpros.setText("<html><center><strong>Sim</strong></center></html>");
			cumpros.setHorizontalAlignment(SwingConstants.CENTER);
			cumpros.setBorder(fmeFrame.bordo_simples);
			cumpros.setFont(fmeFrame.letra);
			// The Sim cell (508, width 58) and the Não cell (565, width 59) overlap by 1 px so
			// their borders coincide, and together they end at 624.
			cumpros.setBounds(508,74,58,20);
			
			JLabel cumpron = new JLabel();
			cumpron.setText("<html><center><strong>Não</strong></center></html>");
			cumpron.setHorizontalAlignment(SwingConstants.CENTER);
			cumpron.setBorder(fmeFrame.bordo_simples);
			cumpron.setFont(fmeFrame.letra);
			cumpron.setBounds(565,74,59,20);
			
			JLabel cumprona = new JLabel();
			cumprona.setText("<html><center><strong>N/A</strong></center></html>");
			cumprona.setHorizontalAlignment(SwingConstants.CENTER);
			cumprona.setBorder(fmeFrame.bordo_simples);
			cumprona.setFont(fmeFrame.letra);
			cumprona.setBounds(579,64,45,30);
			
			JLabel line = new JLabel();
			line.setBorder(fmeFrame.bordo_simples);
			line.setBounds(579,94,1,357);
				
			jPanel_Declara = new JPanel();
			jPanel_Declara.setLayout(null);
			jPanel_Declara.setBounds(15, 50, 640, 382);
			jPanel_Declara.setBorder(fmeFrame.bordo_gravado);
			jPanel_Declara.add(jLabel_Declara, null);
			jPanel_Declara.add(jLabel_DesignFrame, null);
			jPanel_Declara.add(jLabel_Design, null);			
			jPanel_Declara.add(jLabel_ColunaFrame, null);
			jPanel_Declara.add(jLabel_Notas, null);
			jPanel_Declara.add(cumpro, null);
			jPanel_Declara.add(cumpros, null);
			jPanel_Declara.add(cumpron, null);
		}
		return jPanel_Declara;
	}
	
	/**
	 * A new CHPrint is created on each call and stored in print_handler for print to use. Scaling
	 * targets 5% more than the panel width: 1.05 × 640 = 672. The promoter footer reads the name
	 * directly from CBData.Promotor.
	 */
	public void print_page() {

		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();
		print_handler.dx_expand = 0;
		int w = jPanel_Declara.getWidth() + print_handler.dx_expand;
		print_handler.scaleToWidth((int) (1.05 * w));
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag  = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}
	
	/**
	 * print_handler is only set by print_page, so this works only after print_page has run at
	 * least once.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}
	
	public void clear_page() {
		CBData_Declara.clear();	
	}

	/**
	 * The group is captioned with the page registered under CBData_Declara.pag, and the section
	 * heading text is passed along to validar.
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(CBData_Declara.pag));
		grp.add_grp(CBData_Declara.validar(null, jLabel_Declara.getText()));
		return grp;
	}
}
