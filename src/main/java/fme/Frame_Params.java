/*
 * Builds the fixed-layout opening page, a title and a panel with the measure text, and prints it
 * through CHPrint. The text is put together once, when the panel is first built, so later changes
 * to the CBData values are not shown. print_page must run before print, and CBData_Params must be
 * assigned before clear_page.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.print.PageFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * First page: the programme, the measure this form is for, the notice and the form's version.
 */
public class Frame_Params extends DefaultFrame implements Pagina_Base {
	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;
	private JPanel jPanel_Medida = null;
	private JLabel jLabel_Medida = null;
	public CBRegisto_Params CBData_Params = null;

	public Frame_Params() {
		super();
		initialize();
	}

	/**
	 * With a null layout, every child is placed by setBounds; the 670×330 size encloses the
	 * 15..655 × 10..320 area the children occupy.
	 */
	private void initialize() {
		this.setSize(670, 330);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	/** The measure line, as printed on the receipt of a sent candidatura. */
	public String medida() {
		return CBData.medida == null ? "" : CBData.medida;
	}

	/**
	 * Built lazily; later calls return the same panel.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			JLabel jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(15, 10, 640, 50);
			jLabel_Titulo.setText("<html>PRODER - PROGRAMA DE DESENVOLVIMENTO RURAL<br>FORMULÁRIO DE CANDIDATURA</html>");
			jLabel_Titulo.setBorder(fmeFrame.bordo_indentado);
			jLabel_Titulo.setFont(fmeFrame.letra_pagina);

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(getJPanel_Medida(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_Medida() {
		if (jPanel_Medida == null) {
			JLabel jLabel_MedidaTitulo = new JLabel("MEDIDA");
			jLabel_MedidaTitulo.setBounds(12, 6, 360, 18);
			jLabel_MedidaTitulo.setFont(fmeFrame.letra_titulo);

			jLabel_Medida = new JLabel();
			jLabel_Medida.setBounds(14, 34, 610, 200);
			jLabel_Medida.setVerticalAlignment(JLabel.TOP);
			jLabel_Medida.setFont(fmeFrame.letra_grande);
			// The Aviso line is left out when CBData.aviso is null; the medida line is "" when
			// CBData.medida is null.
			jLabel_Medida.setText("<html>" + medida() + "<br><br>" + (CBData.aviso == null ? "" : "Aviso " + CBData.aviso + "<br><br>")
					+ "Versão do formulário: " + CBData.vs + "<br><br>"
					+ "Preencha as páginas listadas à esquerda (ou no menu Páginas), valide-as no menu Acções e envie a candidatura "
					+ "no menu Ficheiro.</html>");

			jPanel_Medida = new JPanel();
			jPanel_Medida.setLayout(null);
			jPanel_Medida.setBounds(15, 70, 640, 250);
			jPanel_Medida.setBorder(fmeFrame.bordo_gravado);
			jPanel_Medida.add(jLabel_MedidaTitulo, null);
			jPanel_Medida.add(jLabel_Medida, null);
		}
		return jPanel_Medida;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();
		// The scale target is 1.05 × the panel width: 672 for the 640-pixel panel.
		print_handler.scaleToWidth((int) (1.05 * jPanel_Medida.getWidth()));
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.print_page();
	}

	/**
	 * print_handler is null until print_page has run.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	/**
	 * CBData_Params is null unless it is assigned from outside this class.
	 */
	public void clear_page() {
		CBData_Params.clear();
	}

	/**
	 * null stands for no messages; CHValid_Grp.add_grp skips null groups.
	 */
	public CHValid_Grp validar_pg() {
		return null;
	}
}
