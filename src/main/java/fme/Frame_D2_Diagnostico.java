/*
 * Builds a fixed-size Swing page with titled labels and a bordered panel holding a scrollable
 * JTable_Tip for a territory diagnosis (SWOT) section, and implements the page operations for
 * printing, clearing and validating. Components are created lazily in a chain: initialize builds
 * the content pane, which builds the diagnosis panel, which builds the scroll pane, which builds
 * the table. print_page sets up a CHPrint handler in print_handler, and print forwards to that
 * handler, so print_page must run first. Clearing and validation act on CBData_Diagnostico, which
 * must be assigned before they are called.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.print.PageFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

//*************************************************************************************************


public class	Frame_D2_Diagnostico
extends		DefaultFrame
implements 	Pagina_Base
{
//	DATA:
    private static final long 	serialVersionUID = 1L;
    private JPanel 				jContentPane = null;
    private JLabel 				jLabel_Titulo = null;
    private JLabel				jLabel_SubTit = null;
    private JPanel 				jPanel_Diagnostico = null;
    private JLabel 				jLabel_Diagnostico = null;
    private JScrollPane 		jScrollPane_Diagnostico = null;
    private JTable_Tip			jTable_Diagnostico = null;
    /**
     * Public and left null by this class; clear_page and validar_pg dereference it, so it must be
     * set beforehand.
     */
    public CBTabela_Diagnostico	CBData_Diagnostico = null;

//	FUNCTIONS:
//*************************************************************************************************
public	Frame_D2_Diagnostico()	{ initialize(); }
//*************************************************************************************************
private void	initialize()
{
	this.setSize(670,470);
	// Building the content pane here runs the whole lazy chain, down to the table, before the
	// frame is shown.
	this.setContentPane(getJContentPane());
	this.setResizable(false);
	this.setBorder(null);
	this.getContentPane().setLayout(null);
	this.setDebugGraphicsOptions(0);
	this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
}
//*************************************************************************************************
private JPanel	getJContentPane()
{
	// Built only once; later calls return the same panel.
	if (jContentPane == null)
	{
		this.jLabel_Titulo = new JLabel();
		this.jLabel_Titulo.setBounds(15,10,640,30);
		this.jLabel_Titulo.setText("ESTRATÉGIA LOCAL DE DESENVOLVIMENTO");
		this.jLabel_Titulo.setBorder	( fmeFrame.bordo_indentado );
		this.jLabel_Titulo.setFont(fmeFrame.letra_pagina);

		this.jLabel_SubTit = new JLabel();
		this.jLabel_SubTit.setBounds(15,50,640,30);
		this.jLabel_SubTit.setText("DIAGNÓSTICO DO TERRITÓRIO");
		this.jLabel_SubTit.setBorder	( fmeFrame.bordo_indentado );
		this.jLabel_SubTit.setFont(fmeFrame.letra_titulo);

		jContentPane = new JPanel();
		jContentPane.setLayout(null);
		jContentPane.setBorder	( fmeFrame.bordo_vazio );
		jContentPane.add(jLabel_Titulo, null);
		jContentPane.add(jLabel_SubTit, null);
		jContentPane.add(getJPanel_Diagnostico(), null);
	}
	return jContentPane;
}
//*************************************************************************************************
private JPanel	getJPanel_Diagnostico()
{
	if (jPanel_Diagnostico == null)
	{
		this.jLabel_Diagnostico = new JLabel();
		this.jLabel_Diagnostico.setBounds(12, 6, 460, 35);
		this.jLabel_Diagnostico.setText("<html>Objectivos estratégicos para a Diversificação da Economia e para a Melhoria da Qualidade de Vida no Território (Análise SWOT)</html>");
		this.jLabel_Diagnostico.setFont(fmeFrame.letra_titulo);

		jPanel_Diagnostico = new JPanel();
		jPanel_Diagnostico.setLayout(null);
		// Placed at y=90, just below the subtitle (50+30=80); a height of 359 ends at 449, inside
		// the 470-pixel frame.
		jPanel_Diagnostico.setBounds(15, 90, 640, 359);
		jPanel_Diagnostico.setBorder	(fmeFrame.bordo_gravado );
		jPanel_Diagnostico.add(jLabel_Diagnostico,	null);
		jPanel_Diagnostico.add(getJScrollPane_Diagnostico(), null);
	}
	return jPanel_Diagnostico;
}
//*************************************************************************************************
public JScrollPane	getJScrollPane_Diagnostico()
{
	if (jScrollPane_Diagnostico == null)
	{
		jScrollPane_Diagnostico = new JScrollPane();
		// Starts at y=45, below the heading label (6+35=41); its height of 300 ends at 345, inside
		// the panel's 359.
		jScrollPane_Diagnostico.setBounds(14, 45, 610, 300);
		jScrollPane_Diagnostico.setViewportView(getJTable_Diagnostico());
		jScrollPane_Diagnostico.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		jScrollPane_Diagnostico.setVerticalScrollBarPolicy	(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		jScrollPane_Diagnostico.setBorder		(fmeFrame.bordo_gravado );
	}
	return jScrollPane_Diagnostico;
}
//*************************************************************************************************
public JTable_Tip	getJTable_Diagnostico()
{
	if (jTable_Diagnostico == null)
	{
		// When reached through getJPanel_Diagnostico, the panel field is already assigned before
		// the scroll pane is added, so the table gets the built panel.
		this.jTable_Diagnostico = new JTable_Tip (30, 15, jPanel_Diagnostico, 45, 624);
		// 0.097*640 is 62.08, which the cast truncates to a 62-pixel row height.
		this.jTable_Diagnostico.setRowHeight((int)(0.097*640));
	}
	return jTable_Diagnostico;
}
//*************************************************************************************************
@Override
public void		print_page()
{
	// The current page caption supplies both the header title and the footer page number.
	String	caption = fmeFrame.Paginas.getCaption();
	print_handler = new CHPrint(this);
	print_handler.start();
	print_handler.dx_expand = 0;
	// With dx_expand at 0, w is the panel width of 640, so the page is scaled to 1.05*640 = 672.
	int w = this.jPanel_Diagnostico.getWidth() + print_handler.dx_expand;
	print_handler.scaleToWidth((int)(1.05*w));
	print_handler.margem_x = 10;
	print_handler.margem_y = 50;
	print_handler.header = _lib.get_titulo(caption);
	print_handler.footer_medida = "Formulário PRODER";
	print_handler.footer_pag = _lib.get_pagina(caption);
	// The promoter name comes from the shared CBData record, so the footer shows the form-wide
	// value.
	print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
	print_handler.print_page();
}
//*************************************************************************************************
@Override
public int		print(Graphics g, PageFormat pf, int pageIndex) { return print_handler.print(g,pf,pageIndex); }
//*************************************************************************************************
@Override
public void	clear_page()		{ CBData_Diagnostico.clear(); }
//*************************************************************************************************
@Override
public CHValid_Grp	validar_pg()
{
	// The group is captioned with the page that the data set reports in pag.
	CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(CBData_Diagnostico.pag));
	// Passes the heading label's text, including its html tags, as the second argument to validar.
	grp.add_grp(CBData_Diagnostico.validar(null,jLabel_Diagnostico.getText()));
	return grp;
}
//*************************************************************************************************
}
