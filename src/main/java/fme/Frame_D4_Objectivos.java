/*
 * Builds a fixed 670x470, non-resizable page: a title label over a bordered panel that holds one
 * scrolling table, wired into the page operations for printing, clearing and validation. The
 * widgets are created lazily in a chain that initialize starts: content pane, then panel, then
 * scroll pane, then table. Each getter builds its widget on the first call and returns the same
 * one after that. The public CBData_Objectivos is never assigned in this class, so it must be set
 * from outside before clear_page or validar_pg runs. print_page must run before print, because
 * print hands off to the handler that print_page stores.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.print.PageFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class Frame_D4_Objectivos
    extends DefaultFrame
    implements Pagina_Base
{
    private static final long serialVersionUID = 1L;
    private JPanel jContentPane = null;
    private JLabel jLabel_Titulo = null;
    private JPanel jPanel_Objectivos = null;
    private JLabel jLabel_Objectivos = null;
    private JScrollPane jScrollPane_Objectivos = null;
    private JTable_Tip jTable_Objectivos = null;
    /**
     * Data behind the objectives table; clear_page and validar_pg dereference it, so it must be
     * set from outside first.
     */
    public CBTabela_Objectivos CBData_Objectivos = null;


    /**
     * This is the default constructor
     */
    public Frame_D4_Objectivos()
    {
        super();
        initialize();
    }

    /**
     * This method initializes this
     */
    private void initialize()
    {
        this.setSize(670, 470);
        // The content pane and every child get absolute setBounds positions, because the layout is
        // null; moving a widget means editing its coordinates.
        this.setContentPane(getJContentPane());
        this.setResizable(false);
        this.setBorder(null);
        this.getContentPane().setLayout(null);
        this.setDebugGraphicsOptions(0);
        this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
    }

    /**
     * This method initializes jContentPane
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJContentPane()
    {
        if (jContentPane == null)
        {
            jLabel_Titulo = new JLabel();
            jLabel_Titulo.setBounds(15, 10, 640, 30);
            jLabel_Titulo.setText("ESTRATÉGIA LOCAL DE DESENVOLVIMENTO");
            jLabel_Titulo.setBorder(fmeFrame.bordo_indentado);
            jLabel_Titulo.setFont(fmeFrame.letra_pagina);
            jContentPane = new JPanel();
            jContentPane.setLayout(null);
            jContentPane.setBorder(fmeFrame.bordo_vazio);
            jContentPane.add(jLabel_Titulo, null);
            jContentPane.add(getJPanel_Objectivos(), null);
        }
        return jContentPane;
    }

    /**
     * This method initializes jPanel_Objectivos
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel_Objectivos()
    {
        if (jPanel_Objectivos == null)
        {
            jLabel_Objectivos = new JLabel();
            jLabel_Objectivos.setBounds(12, 6, 360, 18);
            jLabel_Objectivos.setText("OBJECTIVOS DE COOPERAÇÃO");
            jLabel_Objectivos.setFont(fmeFrame.letra_titulo);
            jPanel_Objectivos = new JPanel();
            jPanel_Objectivos.setLayout(null);
            // Placed at y=50 to sit 10 px below the title label, which ends at 10+30=40. The
            // scroll pane inside ends at 30+361=391, which leaves 14 px before the panel's 405 px
            // height.
            jPanel_Objectivos.setBounds(15, 50, 640, 405);
            jPanel_Objectivos.setBorder(fmeFrame.bordo_gravado);
            jPanel_Objectivos.add(jLabel_Objectivos, null);
            jPanel_Objectivos.add(getJScrollPane_Objectivos(), null);
        }
        return jPanel_Objectivos;
    }

    /**
     * This method initializes jScrollPane_Objectivos
     *
     * @return javax.swing.JScrollPane
     */
    public JScrollPane getJScrollPane_Objectivos()
    {
        if (jScrollPane_Objectivos == null)
        {
            jScrollPane_Objectivos = new JScrollPane();
            jScrollPane_Objectivos.setBounds(14, 30, 610, 361);
            jScrollPane_Objectivos.setViewportView(getJTable_Objectivos());
            jScrollPane_Objectivos.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            jScrollPane_Objectivos.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            jScrollPane_Objectivos.setBorder(fmeFrame.bordo_gravado);
        }
        return jScrollPane_Objectivos;
    }

    /**
     * This method initializes jTable_Objectivos
     *
     * @return JTable_Tip
     */
    public JTable_Tip getJTable_Objectivos()
    {
        if (jTable_Objectivos == null)
        {
            // Passes jPanel_Objectivos, which getJPanel_Objectivos has already assigned before it
            // adds the scroll pane that leads here; if this public getter ran first, the panel
            // argument would still be null.
            jTable_Objectivos = new JTable_Tip(30, 15, jPanel_Objectivos);
            jTable_Objectivos.setRowHeight(62);
        }
        return jTable_Objectivos;
    }

    //pagina
    public void print_page()
    {
        String caption = fme.fmeFrame.Paginas.getCaption();
        print_handler = new CHPrint(this);
        print_handler.start();
        // With no extra width, w is the panel's 640 px, so the page is scaled to
        // (int)(1.05*640)=672 px.
        print_handler.dx_expand = 0;
        int w = jPanel_Objectivos.getWidth() + print_handler.dx_expand;
        print_handler.scaleToWidth((int)(1.05*w));
        print_handler.margem_x = 10;
        print_handler.margem_y = 50;
        print_handler.header = _lib.get_titulo(caption);
        print_handler.footer_medida = "Formulário PRODER";
        print_handler.footer_pag = _lib.get_pagina(caption);
        print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
        print_handler.print_page();
    }

    public int print(Graphics g, PageFormat pf, int pageIndex)
    {
        // Hands off to the handler made by the latest print_page call, so print_page has to come
        // first.
        return print_handler.print(g, pf, pageIndex);
    }

    public void clear_page()
    {
        CBData_Objectivos.clear();
    }

    public CHValid_Grp validar_pg()
    {
        // The group is titled by the caption of the table's page; the table's check results go in
        // under the section label's text.
        CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(CBData_Objectivos.pag));
        grp.add_grp( CBData_Objectivos.validar(null, jLabel_Objectivos.getText()) );
        return grp;
    }
}
