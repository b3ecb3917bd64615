/*
 * Builds a page with one large bordered panel that holds an optional commitment box with a
 * checkbox, a bordered heading, a narrow column frame on the right, a notes label and a second
 * optional commitment box. set_params takes a raw parameter map that picks the heading text,
 * replacement texts for both boxes and whether each box is visible, then shifts the heading and
 * column frame up when the first box is hidden. setComponentSize then sizes the column frame and
 * notes and reflows the second box and the outer panel, which feeds getPreferredSize. initialize
 * keeps the built-in box texts so set_params can restore them when the map gives none. Validation,
 * clearing and printing go through CBData_Documentos and a CHPrint handler.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

//######################################################################
public class Frame_D9_Documentos extends DefaultFrame implements Pagina_Base {

	//**********************************************
	private static final long serialVersionUID = 1L;
	//**********************************************
	private JPanel jContentPane = null;  //  @jve:decl-index=0:visual-constraint="6,9"
	private JLabel jLabel_Titulo = null;
	private JPanel jPanel_Documentos = null;
	private JPanel jPanel_Enviar = null;
	private JLabel jLabel_Enviar = null;
	private JCheckBox jCheckBox_Enviar = null;
	public JCheckBox jCheckBox_Enviar_Clear = new JCheckBox();
	private JLabel jLabel_Design = null;
	private JLabel jLabel_DesignFrame = null;
	public JLabel jLabel_ColunaFrame = null;
	public JLabel jLabel_Notas = null;
	private JPanel jPanel_Manter = null;
	private JLabel jLabel_Manter = null;
	private JCheckBox jCheckBox_Manter = null;
	public JCheckBox jCheckBox_Manter_Clear = new JCheckBox();
	// TABELAS DADOS:
	public CBRegisto_Documentos CBData_Documentos = null;
	/**
	 * Built-in texts of the two commitment labels, captured in initialize and reused whenever the
	 * map lacks E_TEXT or M_TEXT.
	 */
	private String e_text = null;
	private String m_text = null;
	/**
	 * Visibility flags set by set_params; setComponentSize reads manter to decide whether the
	 * second box adds height.
	 */
	public boolean enviar = false;
	public boolean manter = false;
	//---------------------------------------------
	public final static int box_left  = 12;
	public final static int box_width = 616;
	public final static int col_width = 49;
	
	//**********************************************
	public Frame_D9_Documentos() {
		super();
		initialize();
	}
	//**********************************************
	
	//**********************************************
	@Override
	public void set_params(HashMap params) {
		// Each key below is cast to String, so a non-String value in the raw map would fail the
		// cast.
		super.set_params(params);
		// INICIO CAMPOS PERSONALIZADOS:
		jLabel_Design.setText(params.get("DESIGN") != null ? ((String)params.get("DESIGN")) : "LISTA DE DOCUMENTOS");
		// A supplied text is wrapped in html tags so the label wraps it over several lines; an
		// absent key restores the built-in text.
		jLabel_Enviar.setText(params.get("E_TEXT") == null ? e_text :
			  "<html>" + ((String)params.get("E_TEXT")) + "</html>");
		jLabel_Manter.setText(params.get("M_TEXT") == null ? m_text :
			  "<html>" + ((String)params.get("M_TEXT")) + "</html>");
		// The flag is assigned inside the call; only the exact value "S" shows the box, and any
		// other value or a missing key hides it.
		jPanel_Enviar.setVisible(enviar = params.get("ENVIAR") != null && ((String)params.get("ENVIAR")).equals("S"));
		jPanel_Manter.setVisible(manter = params.get("MANTER") != null && ((String)params.get("MANTER")).equals("S"));
		  // With the first box shown, the heading frame goes to 12+43+10 = 65, its initial place;
		  // hidden, it moves up to y=12 and takes the box's place.
		  jLabel_DesignFrame.setLocation(box_left,jPanel_Enviar.getY() + ((enviar?jPanel_Enviar.getHeight()+10:0)));
		  jLabel_Design.setLocation(box_left+4,jLabel_DesignFrame.getY() + 4);
		  // The column frame starts one pixel above the heading's bottom edge, so the two borders
		  // overlap instead of doubling.
		  jLabel_ColunaFrame.setLocation(box_left+box_width-col_width,jLabel_DesignFrame.getY() + jLabel_DesignFrame.getHeight()-1);
		// The data holder is refreshed only once it exists and is started, so calling set_params
		// earlier is harmless.
		if(CBData_Documentos!=null && CBData_Documentos.started) CBData_Documentos.refresh();
		// FIM CAMPOS PERSONALIZADOS.
	}
	
	/**
	 * This reads the column frame position and the manter flag set by set_params, so it should
	 * follow set_params; col_height is the frame height in pixels and notes counts 13-pixel lines.
	 */
	public void setComponentSize(int col_height,int notes) {
		  jLabel_ColunaFrame.setSize(col_width,col_height);
		  jLabel_Notas.setLocation(box_left,jLabel_ColunaFrame.getY() + jLabel_ColunaFrame.getHeight() + 6);
		  jLabel_Notas.setSize(box_width,13*notes);
		// With no notes the label has zero height, so a 6-pixel gap is used instead of 12; for a
		// frame at y=90, col_height=100, notes=2 the notes sit at 196 and the box at 196+26+12 =
		// 234.
		jPanel_Manter.setLocation(box_left,jLabel_Notas.getY() + jLabel_Notas.getHeight() + (notes==0?6:12));
		// In that example the panel ends 12 pixels below the shown box, 234+71+12 = 317, or at 234
		// when the box is hidden.
		jPanel_Documentos.setSize(640,jPanel_Manter.getY()+(manter?jPanel_Manter.getHeight()+12:0));
		// The preferred height becomes panel top 50 + 317 + 30 = 397 in that example.
		my_height = jPanel_Documentos.getY()+jPanel_Documentos.getHeight()+30;
		revalidate();
	}
	//**********************************************
	
	//**********************************************
	private int my_height = 470;
	private int my_width = 670;
	@Override
	public Dimension getPreferredSize() { return new Dimension(my_width, my_height); }
	//**********************************************
	
	/**
	 * This method initializes this
	 * @return void
	 */
	private void initialize() {
        this.setSize(670, 472);
        this.setContentPane(getJContentPane());
		this.setResizable(false);
        this.setBorder(null);
        this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
        this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	    // This must follow getJContentPane, since the two labels are created there and only then
	    // hold their built-in texts.
	    e_text = jLabel_Enviar.getText();
	    m_text = jLabel_Manter.getText();
	}

	/**
	 * This method initializes jContentPane
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(15, 10, 640, 30);
			jLabel_Titulo.setText("ELEMENTOS A REMETER À ENTIDADE GESTORA");
			jLabel_Titulo.setBorder(fmeFrame.bordo_indentado);
			jLabel_Titulo.setFont(fmeFrame.letra_pagina);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(getJPanel_Documentos(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getJPanel_Documentos() {
		if (jPanel_Documentos == null) {
			jLabel_DesignFrame = new JLabel();
			// The heading frame's starting y of 65 assumes the first box is shown: 12+43+10.
			jLabel_DesignFrame.setBounds(box_left,65,box_width,26);
			jLabel_DesignFrame.setBorder(fmeFrame.bordo_cinzento);
			jLabel_Design = new JLabel();
			jLabel_Design.setBounds(box_left+4,jLabel_DesignFrame.getY() + 4, 608, 18);
			jLabel_Design.setFont(fmeFrame.letra_bold);
			jLabel_ColunaFrame = new JLabel();
			// The column frame starts square, col_width by col_width, at y = 65+26-1 = 90 until
			// setComponentSize changes its height.
			jLabel_ColunaFrame.setBounds(box_left+box_width-col_width,jLabel_DesignFrame.getY() + jLabel_DesignFrame.getHeight()-1,col_width,col_width);
			jLabel_ColunaFrame.setBorder(fmeFrame.bordo_cinzento);
			jLabel_Notas = new JLabel();
			jLabel_Notas.setBounds(box_left,jLabel_ColunaFrame.getY() + jLabel_ColunaFrame.getHeight() + 6,616,13);
			jLabel_Notas.setFont(fmeFrame.letra_pequena);
			jPanel_Documentos = new JPanel();
			jPanel_Documentos.setLayout(null);
			// Notes start at 90+49+6 = 145, so the initial panel height is 145+13+3+85+5 = 251.
			jPanel_Documentos.setBounds(15, 50, 640,jLabel_Notas.getY() + jLabel_Notas.getHeight()+3+85+5);
			jPanel_Documentos.setBorder(fmeFrame.bordo_gravado);
			jPanel_Documentos.add(getJPanel_Enviar(), null);
			jPanel_Documentos.add(jLabel_DesignFrame, null);
			jPanel_Documentos.add(jLabel_Design, null);
			jPanel_Documentos.add(jLabel_ColunaFrame, null);
			jPanel_Documentos.add(jLabel_Notas, null);
			jPanel_Documentos.add(getJPanel_Manter(), null);
		}
		return jPanel_Documentos;
	}

	/**
	 * This method initializes jPanel	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getJPanel_Enviar() {
		if (jPanel_Enviar == null) {
			jLabel_Enviar = new JLabel();
			jLabel_Enviar.setText("<html>O Promotor compromete-se a apresentar junto da entidade " +
			         "gestora cópia digitalizada dos documentos abaixo referenciados, " +
			         "após a confirmação da " +
			         "recepção da candidatura.</html>");
			jLabel_Enviar.setBounds(6, 4, 564, 35);
			jLabel_Enviar.setFont(fmeFrame.letra_bold);
			jPanel_Enviar = new JPanel();
			jPanel_Enviar.setLayout(null);
			jPanel_Enviar.setBounds(12, 12, 616, 43);
			jPanel_Enviar.setBorder(fmeFrame.bordo_cinzento);
			jPanel_Enviar.add(jLabel_Enviar, null);
			jPanel_Enviar.add(getJCheckBox_Enviar(), null);
		}
		return jPanel_Enviar;
	}

	/**
	 * This method initializes jCheckBox	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_Enviar() {
		if (jCheckBox_Enviar == null) {
			jCheckBox_Enviar = new JCheckBox();
			jCheckBox_Enviar.setBounds(573, 4, 35, 35);
			jCheckBox_Enviar.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jCheckBox_Enviar;
	}

	/**
	 * This method initializes jPanel_Manter	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getJPanel_Manter() {
		if (jPanel_Manter == null) {
			jLabel_Manter = new JLabel();
			jLabel_Manter.setText("<html>O Promotor compromete-se a manter, devidamente organizado em dossier, toda a " +
			         "documentação relativa ao pedido de apoio, devendo ser sempre " +
			         "actualizado de acordo com o desenvolvimento da operação, de forma a reunir " +
			         "toda a informação necessária à fundamentação e execução da operação</html>");
			jLabel_Manter.setBounds(6, 4, 564, 63);
			jLabel_Manter.setFont(fmeFrame.letra_bold);
			jPanel_Manter = new JPanel();
			jPanel_Manter.setLayout(null);
			// The box is placed from jLabel_Notas, which works because getJPanel_Documentos
			// creates that label before calling this getter.
			jPanel_Manter.setBounds(12, jLabel_Notas.getY() + jLabel_Notas.getHeight()+4, box_width, 71);
			jPanel_Manter.setBorder(fmeFrame.bordo_cinzento);
			jPanel_Manter.add(jLabel_Manter, null);
			jPanel_Manter.add(getJCheckBox_Manter(), null);
		}
		return jPanel_Manter;
	}

	/**
	 * This method initializes jCheckBox_Manter	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_Manter() {
		if (jCheckBox_Manter == null) {
			jCheckBox_Manter = new JCheckBox();
			jCheckBox_Manter.setBounds(573, 4, 35, 63);
			jCheckBox_Manter.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jCheckBox_Manter;
	}

	//**********************************************
	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();
		print_handler.dx_expand = 0;
		// p grows past 1 when the panel's bottom edge, divided by the imageable height, reaches
		// about 1.053; a bottom of 800 on a 700-pixel page gives 0.95*800/700 ≈ 1.086.
		double p = Math.max(1,0.95*Math.max(1,(jPanel_Documentos.getHeight()+jPanel_Documentos.getY())/CHPrint.pf.getImageableHeight()));
		int w = jPanel_Documentos.getWidth()+print_handler.dx_expand;
		// That factor widens the target passed to scaleToWidth: 1.05*640*1.086 ≈ 729.6, truncated
		// to 729; with p=1 it stays at 672.
		print_handler.scaleToWidth((int)(1.05*w*p));
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}
	public int print(Graphics g,PageFormat pf,int pageIndex) { return print_handler.print(g, pf, pageIndex); }
	//**********************************************
	
	//**********************************************
	public void clear_page() {
		// extract runs right after clear on the same holder, so the page is reset and then
		// repopulated from it in that order.
		CBData_Documentos.clear();
		CBData_Documentos.extract();
	}
	
	//**********************************************
	public CHValid_Grp validar_pg() {
		// INICIO CAMPOS PERSONALIZADOS:
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(CBData_Documentos.pag));
		// A fixed caption is used here instead of the text of a component, unlike the sections of
		// the financial page.
		grp.add_grp(CBData_Documentos.validar(null,"Elementos a remeter à entidade gestora"));
		return grp;
		// FIM CAMPOS PERSONALIZADOS.
	}
	//**********************************************
	
}  //  @jve:decl-index=0:visual-constraint="6,9" fme.Frame_D9_Documentos
