/*
 * Builds a fixed-layout Swing page for the annual financial plan per breed. The page is a titled
 * panel that holds a scrollable main table with a totals table below it. Each component is built
 * lazily by its getter on first call: initialize asks for the content pane, which asks for the
 * plan panel, which in turn builds both scroll panes and tables. getPreferredSize takes the page
 * height from the plan panel's bounds. print_page sets up the print handler that print later uses,
 * so print_page must run before print.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Pagina do plano financeiro anual por raca.
 */
public class Frame_PFinanceiro2 extends DefaultFrame implements Pagina_Base {
  private static final long serialVersionUID = 1L;
  private JPanel jContentPane2 = null;
  private JLabel jLabel_Titulo2 = null;
  private JPanel jPanel_PlanFinanc2 = null;
  private JLabel jLabel_PlanFinancSubTitle2 = null;
  private JScrollPane jScrollPane_PlanFinanc2 = null;
  private JTable_Tip jTable_PlanFinanc2 = null;
  private JTable_Tip jTable_totais2 = null;
  private JScrollPane jScrollPane_totais2 = null;
  public CBTabela_PFinanceiro2 CBData_PFinanceiro2=null;
      	
  /**
   * This is the default constructor
   */
  public Frame_PFinanceiro2() {
    super();
    initialize();
  }

  /**
   * This method is overwritten to take in account the actual size of the dynamic elemente. @see getJPanel_PlanFinanc2
   */
  @Override
  public Dimension getPreferredSize()
  {  
	
      // Width stays 670, and height is the panel's bottom edge plus a 10 pixel margin. With the
      // bounds set in getJPanel_PlanFinanc2 (y 60, height 482) this gives 552, not the 1020 set in
      // initialize.
      return new Dimension(670,(this.getJPanel_PlanFinanc2().getBounds().y+this.getJPanel_PlanFinanc2().getHeight()+10));
  } 
  /**
   * This method initializes this
   * 
   * @return void
   */
  private void initialize() {
    this.setSize(new Dimension(670, 1020));
    this.setContentPane(getJContentPane2());
    this.setResizable(false);
    this.setBorder(null);
    // With a null layout, every child keeps the exact rectangle given by its setBounds call.
    this.getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
  }

  /**
   * This method initializes jContentPane2
   * 
   * @return javax.swing.JPanel
   */
  private JPanel getJContentPane2() {
    // Built only on the first call; later calls return the same panel, so adding children happens
    // once.
    if (jContentPane2 == null) {
      jLabel_Titulo2 = new JLabel();
      jLabel_Titulo2.setBounds(new Rectangle(15, 10, 640, 30));
      jLabel_Titulo2.setText("   \tPlano Financeiro");
      jLabel_Titulo2.setFont(fmeFrame.letra_titulo);
      jLabel_Titulo2.setBorder(BorderFactory.createEtchedBorder());
      jContentPane2 = new JPanel();
      jContentPane2.setLayout(null);
      jContentPane2.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      jContentPane2.setSize(new Dimension(655, 2230));
      jContentPane2.add(jLabel_Titulo2, null);
      jContentPane2.add(getJPanel_PlanFinanc2(), null);
    }
    return jContentPane2;
  }

  /**
   * This method initializes jPanel_PlanFinanc2
   * 
   * @return javax.swing.JPanel
   */
  private JPanel getJPanel_PlanFinanc2() {
    if (jPanel_PlanFinanc2 == null) {
      jLabel_PlanFinancSubTitle2 = new JLabel();
      jLabel_PlanFinancSubTitle2.setBounds(new Rectangle(15, 15, 344, 18));
      jLabel_PlanFinancSubTitle2.setText("PLANO FINANCEIRO ANUAL POR RA\u00c7A");
      jLabel_PlanFinancSubTitle2.setFont(fmeFrame.letra_titulo);
      jPanel_PlanFinanc2 = new JPanel();
      jPanel_PlanFinanc2.setLayout(null);
      // Placed at y 60, below the title label (10 + 30). Inside it sit the subtitle at 15, the
      // main table pane from 35 to 346 and the totals pane from 355 to 455.
      jPanel_PlanFinanc2.setBounds(new Rectangle(15, 60, 640, 482));
      jPanel_PlanFinanc2.setBorder(BorderFactory.createEtchedBorder());
      jPanel_PlanFinanc2.add(jLabel_PlanFinancSubTitle2, null);
      jPanel_PlanFinanc2.add(getJScrollPane_PlanFinanc2(), null);
      jPanel_PlanFinanc2.add(getjScrollPane_totais2(), null);
      
    }
    return jPanel_PlanFinanc2;
  }

  /**
   * This method initializes jScrollPane_totais2
   * 
   * @return javax.swing.JScrollPane
   */
  public JScrollPane getjScrollPane_totais2() {
    if (jScrollPane_totais2 == null) {
      jScrollPane_totais2 = new JScrollPane();
      jScrollPane_totais2.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
      jScrollPane_totais2.setViewportView(getJTable_totais2());
      // Sits 9 pixels below the main pane (35 + 311 = 346). With no vertical scroll bar, only the
      // rows that fit in 100 pixels at 18 pixels each are visible.
      jScrollPane_totais2.setBounds(new Rectangle(14, 355, 610, 100));
      jScrollPane_totais2.setBorder(BorderFactory.createEtchedBorder());
    }
    return jScrollPane_totais2;
  }

  /**
   * This method initializes jTable_totais2
   * 
   * @return javax.swing.JTable
   */
  public JTable_Tip getJTable_totais2() {
    if (jTable_totais2 == null) {
      jTable_totais2= new JTable_Tip(60);
      jTable_totais2.setRowHeight(18);
    }
    return jTable_totais2;
  }

  /**
   * This method initializes jScrollPane_PlanFinanc2
   * 
   * @return javax.swing.JScrollPane
   */
  public JScrollPane getJScrollPane_PlanFinanc2() {
    if (jScrollPane_PlanFinanc2 == null) {
      jScrollPane_PlanFinanc2 = new JScrollPane();
      jScrollPane_PlanFinanc2.setBounds(new Rectangle(14, 35, 610, 311));
      // The scroll bar is always shown, so the viewport width stays the same whether or not the
      // rows overflow.
      jScrollPane_PlanFinanc2.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane_PlanFinanc2.setViewportView(getJTable_PlanFinanc2());
      jScrollPane_PlanFinanc2.setBorder(BorderFactory.createEtchedBorder());
    }
    return jScrollPane_PlanFinanc2;
  }

  /**
   * This method initializes jTable_PlanFinanc2
   * 
   * @return javax.swing.JTable
   */
  public JTable_Tip getJTable_PlanFinanc2() {
    if (jTable_PlanFinanc2 == null) {
      jTable_PlanFinanc2 = new JTable_Tip(60);
      jTable_PlanFinanc2.setRowHeight(18);
    }
    return jTable_PlanFinanc2;
  }
  
  /* Obriga a pagina a apresentar-se limpa.
   */
  @Override
  public void clear_page() {
   	// CBData_PFinanceiro2 is a public field not set in this class, so it must be assigned before
   	// the page is cleared.
   	CBData_PFinanceiro2.clear();   			
  }
  
  /**
   * Imprime a página de acordo com o layout definido.
   */
  @Override
  public void print_page()
  {
  	int w;
  	String caption;
  	
  	caption=fmeFrame.Paginas.getCaption();

    print_handler = new CHPrint(this);
    print_handler.start();
    // dx_expand is the width by which the table exceeds its scroll pane, so that the printed width
    // covers the whole table. For example, a 700-wide table in the 610 pane gives 90, so w = 640 +
    // 90 = 730, and the page is scaled to (int)(1.05 * 730) = 766.
    print_handler.dx_expand=(jTable_PlanFinanc2.getWidth()-jScrollPane_PlanFinanc2.getWidth());
    w=jPanel_PlanFinanc2.getWidth()+print_handler.dx_expand;
    print_handler.scaleToWidth((int)(1.05*w));
    print_handler.margem_x=10;
    print_handler.margem_y=50;
    print_handler.header = _lib.get_titulo(caption);
    print_handler.footer_medida = "Formul\u00e1rio PRODER";
    print_handler.footer_pag = _lib.get_pagina(caption);
    print_handler.print_page();
  }
  /**
   * Valida informação submetida nas tabelas desta página.
   */
  @Override
  public CHValid_Grp validar_pg() {
      return null;
  }

	@Override
	public int print(Graphics g,PageFormat pf, int pi) throws PrinterException {
	 	// Uses the handler created by the latest print_page call.
	 	return print_handler.print(g, pf, pi); 	
	}
	
  
}
