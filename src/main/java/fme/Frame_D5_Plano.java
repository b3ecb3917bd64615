/*
 * Builds the financial-plan page: four stacked, bordered sections, each with a table in a scroll
 * pane and a note label below it, placed by absolute coordinates. Four setter methods let outside
 * code change a section's table height and note text. Each setter then calls refresh, which
 * restacks the sections below the first and recomputes the page height that getPreferredSize
 * reports. As in the other pages, printing goes through a handler stored by print_page. Clearing
 * and validation go through four public data tables that are assigned from outside this class.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.print.PageFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class Frame_D5_Plano extends DefaultFrame implements Pagina_Base
{
    private static final long serialVersionUID = 1L;
    private JPanel jContentPane = null;
    private JLabel jLabel_Titulo = null;
    private JLabel jLabel_SubTit = null;
    private JPanel jPanel_PlanoGlobal = null;
    private JLabel jLabel_PlanoGlobal = null;
    private JLabel jLabel_NotaGlobal = null;
    private JScrollPane jScrollPane_PlanoGlobal = null;
    private JTable_Tip jTable_PlanoGlobal = null;
    private JPanel jPanel_PlanoAnual = null;
    private JLabel jLabel_PlanoAnual = null;
    private JLabel jLabel_NotaAnual = null;
    private JScrollPane jScrollPane_PlanoAnual = null;
    private JTable_Tip jTable_PlanoAnual = null;
    private JPanel jPanel_PlanoMedida = null;
    private JLabel jLabel_PlanoMedida = null;
    private JLabel jLabel_NotaMedida = null;
    private JScrollPane jScrollPane_PlanoMedida = null;
    private JTable_Tip jTable_PlanoMedida = null;
    private JPanel jPanel_EstratLocal = null;
    private JLabel jLabel_EstratLocal = null;
    private JLabel jLabel_NotaLocal = null;
    private JScrollPane jScrollPane_EstratLocal = null;
    private JTable_Tip jTable_EstratLocal = null;
    public CBTabela_PlanoGlobal CBData_PlanoGlobal = null;
    public CBTabela_PlanoAnual CBData_PlanoAnual = null;
    public CBTabela_PlanoMedida CBData_PlanoMedida = null;
    public CBTabela_EstratLocal CBData_EstratLocal = null;
    //atributos
    private int my_height = 1054;
    /**
     * getPreferredSize reports these; my_height starts at 1054, matching the initial setSize, and
     * refresh rewrites it after every section resize.
     */
    private int my_width = 670;

    /**
     * Sets the global scroll pane's height to 98+corpo, so a negative corpo shrinks it and a
     * positive one grows it. The note goes just below it, 13 px tall per note line. The panel is
     * then refitted and the sections below are restacked.
     */
    public void setPlanoGlobalSize(int corpo, int notas, String texto){       //corpo=+/-Y, notas=y
        jScrollPane_PlanoGlobal.setSize(jScrollPane_PlanoGlobal.getWidth(), 98 + corpo);
        jLabel_NotaGlobal.setText(texto);
        // The scroll pane starts at y=30, so its bottom is 30+98+corpo=128+corpo; the note starts
        // 3 px below that. Example: corpo=76 and notas=2 give a 174 px pane, and a note at y=207
        // that is 26 px tall.
        jLabel_NotaGlobal.setBounds(14, 128 + corpo + 3, jLabel_NotaGlobal.getWidth(),
                                                13 * notas);
        // Height = pane bottom + 12 px + note height, where a note count of zero still reserves 2
        // px. With corpo=76 and notas=2 this is 30+174+12+26=242, and with notas=0 it is
        // 30+174+12+2=218.
        jPanel_PlanoGlobal.setSize( 640, jScrollPane_PlanoGlobal.getY() + jScrollPane_PlanoGlobal.getHeight() + 12 + (notas==0?2:(13*notas)) );
        // Needed because the null layout never moves the later sections when this one changes
        // height.
        refresh();
    }

    /**
     * Same arithmetic as the global section, applied to the annual section; its new height shifts
     * only the two sections below it.
     */
    public void setPlanoAnualSize(int corpo, int notas, String texto){       //corpo=+/-Y, notas=y
        jScrollPane_PlanoAnual.setSize(jScrollPane_PlanoAnual.getWidth(), 98 + corpo);
        jLabel_NotaAnual.setText(texto);
        jLabel_NotaAnual.setBounds(14, 128 + corpo + 3, jLabel_NotaAnual.getWidth(),
                                                13 * notas);
        jPanel_PlanoAnual.setSize(640, jScrollPane_PlanoAnual.getY() + jScrollPane_PlanoAnual.getHeight() + 12 + (notas==0?2:(13*notas)));
        refresh();
    }

    /**
     * Uses a base height of 48 instead of 98, so the note sits at 78+corpo+3. Example: corpo=126
     * restores the 174 px default pane.
     */
    public void setPlanoMedidaSize(int corpo, int notas, String texto){       //corpo=+/-Y, notas=y
        jScrollPane_PlanoMedida.setSize(jScrollPane_PlanoMedida.getWidth(), 48 + corpo);
        jLabel_NotaMedida.setText(texto);
        jLabel_NotaMedida.setBounds(14, 78 + corpo + 3, jLabel_NotaMedida.getWidth(),
                                                13 * notas);
        jPanel_PlanoMedida.setSize(640, jScrollPane_PlanoMedida.getY() + jScrollPane_PlanoMedida.getHeight() + 12 + (notas==0?2:(13*notas)));
        refresh();
    }

    /**
     * Uses a base height of 30, so the note sits at 60+corpo+3; corpo=144 gives the 174 px default
     * pane.
     */
    public void setEstratLocalSize(int corpo, int notas, String texto){       //corpo=+/-Y, notas=y
        jScrollPane_EstratLocal.setSize(jScrollPane_EstratLocal.getWidth(), 30 + corpo);
        jLabel_NotaLocal.setText(texto);
        jLabel_NotaLocal.setBounds(14, 60 + corpo + 3, jLabel_NotaLocal.getWidth(),
                                                13 * notas);
        jPanel_EstratLocal.setSize(640, jScrollPane_EstratLocal.getY() + jScrollPane_EstratLocal.getHeight() + 12 + (notas==0?2:(13*notas)));
        refresh();
    }

    /**
     * Chains the sections top to bottom with 10 px gaps, each placed from the current y and height
     * of the one above. The global section stays where it is. The page height becomes the last
     * section's bottom plus a 30 px margin, and revalidate makes Swing redo the layout with that
     * new size.
     */
    private void refresh(){
        jPanel_PlanoAnual.setLocation(15, jPanel_PlanoGlobal.getY() + jPanel_PlanoGlobal.getHeight() + 10);
        jPanel_PlanoMedida.setLocation(15, jPanel_PlanoAnual.getY() + jPanel_PlanoAnual.getHeight() + 10);
        jPanel_EstratLocal.setLocation(15, jPanel_PlanoMedida.getY() + jPanel_PlanoMedida.getHeight() + 10);
        my_height = jPanel_EstratLocal.getY() + jPanel_EstratLocal.getHeight() + 30;
        this.revalidate();
    }

    /**
     * Reports the tracked size, not a size worked out by a layout manager, since the content pane
     * has no layout to compute one.
     */
    public Dimension getPreferredSize(){
        return new Dimension(my_width, my_height);
    }

    /**
     * This is the default constructor
     */
    public Frame_D5_Plano()
    {
        super();
        initialize();
    }

    /**
     * This method initializes this
     */
    private void initialize()
    {
        // 1054 is the default stack's bottom, 798+226, plus the same 30 px margin that refresh
        // adds.
        this.setSize(670, 1054);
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
            jLabel_SubTit = new JLabel();
            jLabel_SubTit.setBounds(15, 50, 640, 30);
            jLabel_SubTit.setText("PLANO FINANCEIRO");
            jLabel_SubTit.setBorder(fmeFrame.bordo_indentado);
            jLabel_SubTit.setFont(fmeFrame.letra_titulo);
            jContentPane = new JPanel();
            jContentPane.setLayout(null);
            jContentPane.setBorder(fmeFrame.bordo_vazio);
            jContentPane.add(jLabel_Titulo, null);
            jContentPane.add(jLabel_SubTit, null);
            // The sections are added in on-screen order; their starting positions come from their
            // own getters until a size setter calls refresh.
            jContentPane.add(getJPanel_PlanoGlobal(), null);
            jContentPane.add(getJPanel_PlanoAnual(), null);
            jContentPane.add(getJPanel_PlanoMedida(), null);
            jContentPane.add(getJPanel_EstratLocal(), null);
        }
        return jContentPane;
    }

    /**
     * This method initializes jPanel_PlanoGlobal
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel_PlanoGlobal()
    {
        if (jPanel_PlanoGlobal == null)
        {
            jLabel_PlanoGlobal = new JLabel();
            jLabel_PlanoGlobal.setBounds(12, 6, 620, 18);
            jLabel_PlanoGlobal.setText("Plano Financeiro Global");
            jLabel_PlanoGlobal.setFont(fmeFrame.letra_titulo);
            jLabel_NotaGlobal = new JLabel();
            jLabel_NotaGlobal.setBounds(14, 207, 610, 13);
            jLabel_NotaGlobal.setFont(fmeFrame.letra_pequena);
            jPanel_PlanoGlobal = new JPanel();
            jPanel_PlanoGlobal.setLayout(null);
            // y=90 puts it 10 px below the subtitle, which ends at 50+30=80. Its default 226 px
            // height is what places the next section at 90+226+10=326.
            jPanel_PlanoGlobal.setBounds(15, 90, 640, 226);
            jPanel_PlanoGlobal.setBorder(fmeFrame.bordo_gravado);
            jPanel_PlanoGlobal.add(jLabel_PlanoGlobal, null);
            jPanel_PlanoGlobal.add(getJScrollPane_PlanoGlobal(), null);
            jPanel_PlanoGlobal.add(jLabel_NotaGlobal, null);
        }
        return jPanel_PlanoGlobal;
    }

    /**
     * This method initializes jScrollPane_PlanoGlobal
     *
     * @return javax.swing.JScrollPane
     */
    public JScrollPane getJScrollPane_PlanoGlobal()
    {
        if (jScrollPane_PlanoGlobal == null)
        {
            jScrollPane_PlanoGlobal = new JScrollPane();
            jScrollPane_PlanoGlobal.setBounds(14, 30, 610, 174);
            jScrollPane_PlanoGlobal.setViewportView(getJTable_PlanoGlobal());
            jScrollPane_PlanoGlobal.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            // No vertical scrolling; the pane's height is changed through setPlanoGlobalSize
            // instead, while wide tables scroll sideways.
            jScrollPane_PlanoGlobal.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
            jScrollPane_PlanoGlobal.setBorder(fmeFrame.bordo_gravado);
        }
        return jScrollPane_PlanoGlobal;
    }

    /**
     * This method initializes jTable_PlanoGlobal
     *
     * @return JTable_Tip
     */
    public JTable_Tip getJTable_PlanoGlobal()
    {
        if (jTable_PlanoGlobal == null)
        {
            jTable_PlanoGlobal = new JTable_Tip(76);
            jTable_PlanoGlobal.setRowHeight(18);
        }
        return jTable_PlanoGlobal;
    }

    /**
     * This method initializes jPanel_PlanoAnual
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel_PlanoAnual()
    {
        if (jPanel_PlanoAnual == null)
        {
            jLabel_PlanoAnual = new JLabel();
            jLabel_PlanoAnual.setBounds(12, 6, 620, 18);
            jLabel_PlanoAnual.setText("Plano Financeiro Anual");
            jLabel_PlanoAnual.setFont(fmeFrame.letra_titulo);
            jLabel_NotaAnual = new JLabel();
            jLabel_NotaAnual.setBounds(14, 207, 610, 13);
            jLabel_NotaAnual.setFont(fmeFrame.letra_pequena);
            jPanel_PlanoAnual = new JPanel();
            jPanel_PlanoAnual.setLayout(null);
            // Default y of 326 is the global section's bottom (316) plus the 10 px gap; refresh
            // replaces it after any resize.
            jPanel_PlanoAnual.setBounds(15, 326, 640, 226);
            jPanel_PlanoAnual.setBorder(fmeFrame.bordo_gravado);
            jPanel_PlanoAnual.add(jLabel_PlanoAnual, null);
            jPanel_PlanoAnual.add(getJScrollPane_PlanoAnual(), null);
            jPanel_PlanoAnual.add(jLabel_NotaAnual, null);
        }
        return jPanel_PlanoAnual;
    }

    /**
     * This method initializes jScrollPane_PlanoAnual
     *
     * @return javax.swing.JScrollPane
     */
    public JScrollPane getJScrollPane_PlanoAnual()
    {
        if (jScrollPane_PlanoAnual == null)
        {
            jScrollPane_PlanoAnual = new JScrollPane();
            jScrollPane_PlanoAnual.setBounds(14, 30, 610, 174);
            jScrollPane_PlanoAnual.setViewportView(getJTable_PlanoAnual());
            jScrollPane_PlanoAnual.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            // As in the global section, height comes from setPlanoAnualSize rather than from a
            // vertical scroll bar.
            jScrollPane_PlanoAnual.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
            jScrollPane_PlanoAnual.setBorder(fmeFrame.bordo_gravado);
        }
        return jScrollPane_PlanoAnual;
    }

    /**
     * This method initializes jTable_PlanoAnual
     *
     * @return JTable_Tip
     */
    public JTable_Tip getJTable_PlanoAnual()
    {
        if (jTable_PlanoAnual == null)
        {
            jTable_PlanoAnual = new JTable_Tip(76);
            jTable_PlanoAnual.setRowHeight(18);
        }
        return jTable_PlanoAnual;
    }

    /**
     * This method initializes jPanel_PlanoMedida
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel_PlanoMedida()
    {
        if (jPanel_PlanoMedida == null)
        {
            jLabel_PlanoMedida = new JLabel();
            jLabel_PlanoMedida.setBounds(12, 6, 620, 18);
            jLabel_PlanoMedida.setText("Plano Financeiro Anual para a componente funcionamento da medida 3.5");
            jLabel_PlanoMedida.setFont(fmeFrame.letra_titulo);
            jLabel_NotaMedida = new JLabel();
            jLabel_NotaMedida.setBounds(14, 207, 610, 13);
            jLabel_NotaMedida.setFont(fmeFrame.letra_pequena);
            jPanel_PlanoMedida = new JPanel();
            jPanel_PlanoMedida.setLayout(null);
            // 562 = 326+226+10, the default annual section's bottom plus the gap.
            jPanel_PlanoMedida.setBounds(15, 562, 640, 226);
            jPanel_PlanoMedida.setBorder(fmeFrame.bordo_gravado);
            jPanel_PlanoMedida.add(jLabel_PlanoMedida, null);
            jPanel_PlanoMedida.add(getJScrollPane_PlanoMedida(), null);
            jPanel_PlanoMedida.add(jLabel_NotaMedida, null);
        }
        return jPanel_PlanoMedida;
    }

    /**
     * This method initializes jScrollPane_PlanoMedida
     *
     * @return javax.swing.JScrollPane
     */
    public JScrollPane getJScrollPane_PlanoMedida()
    {
        if (jScrollPane_PlanoMedida == null)
        {
            jScrollPane_PlanoMedida = new JScrollPane();
            jScrollPane_PlanoMedida.setBounds(14, 30, 610, 174);
            jScrollPane_PlanoMedida.setViewportView(getJTable_PlanoMedida());
            jScrollPane_PlanoMedida.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            // As above, height is set through setPlanoMedidaSize, not by vertical scrolling.
            jScrollPane_PlanoMedida.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
            jScrollPane_PlanoMedida.setBorder(fmeFrame.bordo_gravado);
        }
        return jScrollPane_PlanoMedida;
    }

    /**
     * This method initializes jTable_PlanoMedida
     *
     * @return JTable_Tip
     */
    public JTable_Tip getJTable_PlanoMedida()
    {
        if (jTable_PlanoMedida == null)
        {
            jTable_PlanoMedida = new JTable_Tip(26);
            jTable_PlanoMedida.setRowHeight(18);
        }
        return jTable_PlanoMedida;
    }

    /**
     * This method initializes jPanel_EstratLocal
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel_EstratLocal()
    {
        if (jPanel_EstratLocal == null)
        {
            jLabel_EstratLocal = new JLabel();
            jLabel_EstratLocal.setBounds(12, 6, 620, 18);
            jLabel_EstratLocal.setText("Elaboração da Estratégia Local de Desenvolvimento");
            jLabel_EstratLocal.setFont(fmeFrame.letra_titulo);
            jLabel_NotaLocal = new JLabel();
            // The note is as narrow as this section's 345 px scroll pane, not the 610 px used by
            // the other sections.
            jLabel_NotaLocal.setBounds(14, 207, 345, 13);
            jLabel_NotaLocal.setFont(fmeFrame.letra_pequena);
            jPanel_EstratLocal = new JPanel();
            jPanel_EstratLocal.setLayout(null);
            // 798 = 562+226+10; this section's bottom at 1024 decides the initial 1054 px page
            // height.
            jPanel_EstratLocal.setBounds(15, 798, 640, 226);
            jPanel_EstratLocal.setBorder(fmeFrame.bordo_gravado);
            jPanel_EstratLocal.add(jLabel_EstratLocal, null);
            jPanel_EstratLocal.add(getJScrollPane_EstratLocal(), null);
            jPanel_EstratLocal.add(jLabel_NotaLocal, null);
        }
        return jPanel_EstratLocal;
    }

    /**
     * This method initializes jScrollPane_EstratLocal
     *
     * @return javax.swing.JScrollPane
     */
    public JScrollPane getJScrollPane_EstratLocal()
    {
        if (jScrollPane_EstratLocal == null)
        {
            jScrollPane_EstratLocal = new JScrollPane();
            jScrollPane_EstratLocal.setBounds(14, 30, 345, 174);
            jScrollPane_EstratLocal.setViewportView(getJTable_EstratLocal());
            // Neither scroll bar is shown, so the table has to fit in the 345 px width and in
            // whatever height setEstratLocalSize sets.
            jScrollPane_EstratLocal.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            jScrollPane_EstratLocal.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
            jScrollPane_EstratLocal.setBorder(fmeFrame.bordo_gravado);
        }
        return jScrollPane_EstratLocal;
    }

    /**
     * This method initializes jTable_EstratLocal
     *
     * @return JTable_Tip
     */
    public JTable_Tip getJTable_EstratLocal()
    {
        if (jTable_EstratLocal == null)
        {
            jTable_EstratLocal = new JTable_Tip(26);
            jTable_EstratLocal.setRowHeight(18);
        }
        return jTable_EstratLocal;
    }

    //pagina
    public void print_page()
    {
        String caption = fme.fmeFrame.Paginas.getCaption();
        print_handler = new CHPrint(this);
        print_handler.start();
        //caso especial
        print_handler.dx_expand = Math.max( 0, jTable_PlanoGlobal.getWidth() - jScrollPane_PlanoGlobal.getWidth() );
        // dx_expand is how far the global table is wider than its scroll pane, never below zero,
        // so the hidden columns fit on paper. Example: an 800 px table in the 610 px pane gives
        // dx_expand 190 and w=830, and the page is scaled to (int)(1.05*830)=871.
        int w = jPanel_PlanoGlobal.getWidth() + print_handler.dx_expand;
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
        // Relies on the handler stored by the most recent print_page call.
        return print_handler.print(g, pf, pageIndex);
    }

    public void clear_page()
    {
        // All four data tables are public fields set from outside; each must be non-null before a
        // clear.
        CBData_PlanoGlobal.clear();
        CBData_PlanoAnual.clear();
        CBData_PlanoMedida.clear();
        CBData_EstratLocal.clear();
    }

    public CHValid_Grp validar_pg()
    {
        // The whole group takes its caption from the global table's page. The results of the four
        // sections follow in on-screen order, each under its section title.
        CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(CBData_PlanoGlobal.pag));
        grp.add_grp( CBData_PlanoGlobal.validar(null, jLabel_PlanoGlobal.getText()) );
        grp.add_grp( CBData_PlanoAnual.validar(null, jLabel_PlanoAnual.getText()) );
        grp.add_grp( CBData_PlanoMedida.validar(null, jLabel_PlanoMedida.getText()) );
        grp.add_grp( CBData_EstratLocal.validar(null, jLabel_EstratLocal.getText()) );
        return grp;
    }
}
