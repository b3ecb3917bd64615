/*
 * Builds a fixed-layout Swing form page with two title labels, a logical framework table and five
 * wrapped text areas, each in a bordered panel placed at absolute coordinates. The constructor
 * builds the whole component tree at once through lazy getters, and each getter creates its
 * component on the first call and returns the same instance afterwards. setEnquadraLogSize is the
 * only place that moves components after construction: it grows the table's pane to fit the row
 * count, restacks the five text panels below it and updates the height that getPreferredSize
 * reports. The public data fields back clear_page and validar_pg, while print_page prepares the
 * print_handler that print then delegates to.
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

public class Frame_D3_Estrategia extends DefaultFrame implements Pagina_Base 
 {
 private static final long serialVersionUID = 1L;
 private JPanel jContentPane = null;
 private JLabel jLabel_Titulo = null;
 private JLabel jLabel_SubTit = null;
 private JPanel jPanel_EnquadraLog = null;
 private JLabel jLabel_EnquadraLog = null;
 private JLabel jLabel_EnquadrNota = null;
 private JScrollPane jScrollPane_EnquadraLog = null;
 private JTable_Tip jTable_EnquadraLog = null;
 private JPanel jPanel_Descricao = null;
 private JLabel jLabel_Descricao = null;
 private JScrollPane jScrollPane_Descricao = null;
 private JTextArea jTextArea_Descricao = null;
 private JPanel jPanel_Coerencia = null;
 private JLabel jLabel_Coerencia = null;
 private JScrollPane jScrollPane_Coerencia = null;
 private JTextArea jTextArea_Coerencia = null;
 private JPanel jPanel_Articulacao = null;
 private JLabel jLabel_Articulacao = null;
 private JScrollPane jScrollPane_Articulacao = null;
 private JTextArea jTextArea_Articulacao = null;
 private JPanel jPanel_Mecanismos = null;
 private JLabel jLabel_Mecanismos = null;
 private JScrollPane jScrollPane_Mecanismos = null;
 private JTextArea jTextArea_Mecanismos = null;
 private JPanel jPanel_Animacao = null;
 private JLabel jLabel_Animacao = null;
 private JScrollPane jScrollPane_Animacao = null;
 private JTextArea jTextArea_Animacao = null;
 /**
  * Public and left null in this class; clear_page and validar_pg call methods on both fields
  * without a null check, so both must be assigned before either method runs.
  */
 public CBRegisto_Estrategia CBData_Estrategia = null;
 public CBTabela_EnquadraLog CBData_EnquadraLog = null;
 private int my_height = 1928;
 private int my_width = 670;
 public Frame_D3_Estrategia()
    {
    // Builds the full component tree immediately, so every getter below returns an existing
    // instance from then on.
    this.initialize();
    }

 // Resizes the logical framework table for the given number of rows and shifts the panels below it
 public void setEnquadraLogSize(int linhas)
    {
    // Each row adds 62, the row height set on the table, on top of a fixed 67. For 3 rows this
    // gives 67+186=253, which is the pane's initial height; for 5 rows it gives 377.
    jScrollPane_EnquadraLog.setSize(jScrollPane_EnquadraLog.getWidth(),67+62*linhas);
    // The pane starts at y=30, so its bottom edge is at 97+62*linhas, and the note sits 3 pixels
    // below that: y=286 for 3 rows.
    jLabel_EnquadrNota.setLocation(14, 97 + 62*linhas + 3);
    // Leaves 35 pixels below the pane for the 26-pixel note and a small margin; for 3 rows this
    // gives 30+253+35=318, the panel's initial height.
    jPanel_EnquadraLog.setSize(640,jScrollPane_EnquadraLog.getY()+jScrollPane_EnquadraLog.getHeight()+35);
    // Each following panel keeps its own height and is placed 10 pixels below the one above, so
    // these lines must run in this order, because each reads the location just set on the previous
    // panel. For 3 rows this reproduces the initial y values 418, 713, 1023, 1318 and 1613; for 5
    // rows they become 542, 837, 1147, 1442 and 1737.
    jPanel_Descricao.setLocation(15,jPanel_EnquadraLog.getY()+jPanel_EnquadraLog.getHeight()+10);
    jPanel_Coerencia.setLocation(15,jPanel_Descricao.getY()+jPanel_Descricao.getHeight()+10);
    jPanel_Articulacao.setLocation(15,jPanel_Coerencia.getY()+jPanel_Coerencia.getHeight()+10);
    jPanel_Mecanismos.setLocation(15,jPanel_Articulacao.getY()+jPanel_Articulacao.getHeight()+10);
    jPanel_Animacao.setLocation(15,jPanel_Mecanismos.getY()+jPanel_Mecanismos.getHeight()+10);
    // Adds a 30-pixel bottom margin, giving 1613+285+30=1928 for 3 rows and 1737+285+30=2052 for 5
    // rows.
    my_height=jPanel_Animacao.getY()+jPanel_Animacao.getHeight()+30;

    // Every child is placed with setBounds, so this call mainly lets an enclosing container ask
    // getPreferredSize again and pick up the new my_height.
    this.revalidate();
    }

 /**
  * The height is the full page height (1928) until setEnquadraLogSize runs. After that it
  * follows the table's row count.
  * The width stays 670.
  */
 @ Override public Dimension getPreferredSize() 
    {
    return new Dimension(my_width,my_height);
    }
 
 private void initialize() 
    {
    // These are the bounds for the default 3-row table, as worked out in setEnquadraLogSize. They
    // are superseded once that method runs.
    this.setSize(670, 1928);
    this.setContentPane(this.getJContentPane());
    this.setResizable(false);
    this.setBorder(null);
    // Every child is placed with setBounds, so the null layout is required. A layout manager would
    // ignore those bounds and break the offsets computed in setEnquadraLogSize.
    this.getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
    }
 
 private JPanel getJContentPane() 
    {
    // Only the first call builds the page. Children are added from top to bottom, each through its
    // own lazy getter, so the nested components are all created in the same pass.
    if (this.jContentPane == null) 
    {
      this.jLabel_Titulo = new JLabel();
      this.jLabel_Titulo.setBounds(15, 10, 640, 30);
      this.jLabel_Titulo.setText("ESTRATÉGIA LOCAL DE DESENVOLVIMENTO");
      // Borders and fonts are shared static values on fmeFrame, so page styling comes from there
      // and not from this class.
      this.jLabel_Titulo.setBorder(fmeFrame.bordo_indentado);
      this.jLabel_Titulo.setFont(fmeFrame.letra_pagina);
      
      this.jLabel_SubTit = new JLabel();
      this.jLabel_SubTit.setBounds(15, 50, 640, 30);
      this.jLabel_SubTit.setText("ESTRATÉGIA DE DESENVOLVIMENTO");
      this.jLabel_SubTit.setBorder(fmeFrame.bordo_indentado);
      this.jLabel_SubTit.setFont(fmeFrame.letra_titulo);
      this.jContentPane = new JPanel();
      this.jContentPane.setLayout(null);
      this.jContentPane.setBorder(fmeFrame.bordo_vazio);
      this.jContentPane.add(this.jLabel_Titulo, null);
      this.jContentPane.add(this.jLabel_SubTit, null);
      this.jContentPane.add(this.getJPanel_EnquadraLog(), null);
      this.jContentPane.add(this.getJPanel_Descricao(), null);
      this.jContentPane.add(this.getJPanel_Coerencia(), null);
      this.jContentPane.add(this.getJPanel_Articulacao(), null);
      this.jContentPane.add(this.getJPanel_Mecanismos(), null);
      this.jContentPane.add(this.getJPanel_Animacao(), null);

      }	
    return this.jContentPane;
    }

 private JPanel getJPanel_EnquadraLog() 
    {
    if (this.jPanel_EnquadraLog == null) {
      this.jLabel_EnquadraLog = new JLabel();
      this.jLabel_EnquadraLog.setBounds(12, 6, 360, 18);
      this.jLabel_EnquadraLog.setText("Matriz de Enquadramento Lógico da ELD");
      this.jLabel_EnquadraLog.setFont(fmeFrame.letra_titulo);
      
      this.jLabel_EnquadrNota = new JLabel();
      // y=271 is replaced by setEnquadraLogSize, which recomputes it from the row count.
      this.jLabel_EnquadrNota.setBounds(14, 271, 610, 26);
      this.jLabel_EnquadrNota.setText("<html>(1) - Para além dos indicadores específicos de cada ELD, deverão ser utilizados os indicadores comuns de realização, de resultado e de impacto referentes ao Eixo 3, constantes dos pontos II, III e IV do Anexo VIII do regulamento (CE) n.º 1974/2006</html>");
      this.jLabel_EnquadrNota.setFont(fmeFrame.letra_pequena);
      
      this.jPanel_EnquadraLog = new JPanel();
      this.jPanel_EnquadraLog.setLayout(null);
      // y=90 places the panel 10 pixels below the subtitle (50+30). setEnquadraLogSize keeps this
      // y and changes only the panel's height.
      this.jPanel_EnquadraLog.setBounds(15, 90, 640, 318);
      this.jPanel_EnquadraLog.setBorder(fmeFrame.bordo_gravado);
      this.jPanel_EnquadraLog.add(this.jLabel_EnquadraLog, null);
      this.jPanel_EnquadraLog.add(this.getJScrollPane_EnquadraLog(), null);
      this.jPanel_EnquadraLog.add(this.jLabel_EnquadrNota, null);
      }
   return this.jPanel_EnquadraLog;
   }
public JScrollPane getJScrollPane_EnquadraLog()
    {
    if (this.jScrollPane_EnquadraLog == null) 
       {
       this.jScrollPane_EnquadraLog = new JScrollPane();
       // The height of 253 fits 3 rows of 62 plus 67. setEnquadraLogSize changes it to match the
       // actual row count.
       this.jScrollPane_EnquadraLog.setBounds(14, 30, 610, 253);
       this.jScrollPane_EnquadraLog.setViewportView(this.getJTable_EnquadraLog());
       // Vertical scrolling is off, so all rows are visible only because setEnquadraLogSize grows
       // the pane by 62 per row. The horizontal bar is always shown and sits inside that height.
       this.jScrollPane_EnquadraLog.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
       this.jScrollPane_EnquadraLog.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
       this.jScrollPane_EnquadraLog.setBorder(fmeFrame.bordo_gravado);
       }
    return this.jScrollPane_EnquadraLog;
    }
 
 public JTable_Tip getJTable_EnquadraLog() 
    {
    if (this.jTable_EnquadraLog == null) 
       {
       this.jTable_EnquadraLog = new JTable_Tip(45);
       // Must match the 62 used per row in setEnquadraLogSize.
       this.jTable_EnquadraLog.setRowHeight(62);
       }
    return this.jTable_EnquadraLog;
    }

 private JPanel getJPanel_Descricao() 
    {
    if (this.jPanel_Descricao == null) 
    {
      this.jLabel_Descricao = new JLabel();
      this.jLabel_Descricao.setBounds(12, 6, 620, 18);
      this.jLabel_Descricao.setText("Descrição da Estratégia Local de Desenvolvimento proposta");
      this.jLabel_Descricao.setFont(fmeFrame.letra_titulo);
      
      this.jPanel_Descricao = new JPanel();
      this.jPanel_Descricao.setLayout(null);
      // The five text panels start at 418, 713, 1023, 1318 and 1613, each 10 pixels below the
      // previous panel's bottom edge. These are the same positions setEnquadraLogSize gives them
      // for 3 table rows.
      this.jPanel_Descricao.setBounds(15, 418, 640, 285);
      this.jPanel_Descricao.setBorder(fmeFrame.bordo_gravado);
      this.jPanel_Descricao.setName("d3_descricao_texto");
      this.jPanel_Descricao.add(this.jLabel_Descricao, null);
      this.jPanel_Descricao.add(this.getJScrollPane_Descricao(), null);
      }
   return this.jPanel_Descricao;
   }
 private JScrollPane getJScrollPane_Descricao()
    {
    if (this.jScrollPane_Descricao == null) 
    {
      this.jScrollPane_Descricao = new JScrollPane();
      // The null-layout parent places this pane by these bounds, so the 250x250 preferred size set
      // below does not decide what is visible.
      this.jScrollPane_Descricao.setBounds(14, 30, 610, 240);
      this.jScrollPane_Descricao.setBorder(fmeFrame.bordo_simples);
      this.jScrollPane_Descricao.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
      this.jScrollPane_Descricao.setViewportView(this.getJTextArea_Descricao());
      this.jScrollPane_Descricao.setPreferredSize(new java.awt.Dimension(250, 250));
      }
    return this.jScrollPane_Descricao;
    }
 /**
  * Public so other code can read and fill the text. The same pattern repeats for the other four
  * text sections.
  */
 public JTextArea getJTextArea_Descricao() 
    {
    if (this.jTextArea_Descricao == null) 
    {
      this.jTextArea_Descricao = new JTextArea();
      this.jTextArea_Descricao.setFont(fmeFrame.letra);
      // Wrapping at word boundaries keeps long text within the viewport width, so only the
      // vertical bar, shown as needed, comes into play.
      this.jTextArea_Descricao.setLineWrap(true);
      this.jTextArea_Descricao.setWrapStyleWord(true);
      this.jTextArea_Descricao.setMargin(new java.awt.Insets(5, 5, 5, 5));
      }
   return this.jTextArea_Descricao;
   }

 private JPanel getJPanel_Coerencia() 
    {
    if (this.jPanel_Coerencia == null) 
    {
      this.jLabel_Coerencia = new JLabel();
      // The height of 33 fits the two-line HTML title, and the padding with a negative indent
      // gives the wrapped second line a hanging indent.
      this.jLabel_Coerencia.setBounds(12, 6, 420, 33);
      this.jLabel_Coerencia.setText("<html><div style='padding-left:12;text-indent:-12'>Coerência com as orientações estratégicas e a complementaridade com outros instrumentos de política</div></html>");
      this.jLabel_Coerencia.setFont(fmeFrame.letra_titulo);
      
      this.jPanel_Coerencia = new JPanel();
      this.jPanel_Coerencia.setLayout(null);
      // This panel is 300 high, 15 more than the other text panels, to make room for the taller
      // title. setEnquadraLogSize reads this height, so the extra space carries through to every
      // panel below it.
      this.jPanel_Coerencia.setBounds(15, 713, 640, 300);
      this.jPanel_Coerencia.setBorder(fmeFrame.bordo_gravado);
      this.jPanel_Coerencia.setName("d3_coerencia_texto");
      this.jPanel_Coerencia.add(this.jLabel_Coerencia, null);
      this.jPanel_Coerencia.add(this.getJScrollPane_Coerencia(), null);
      }
   return this.jPanel_Coerencia;
   }
 private JScrollPane getJScrollPane_Coerencia()
    {
    if (this.jScrollPane_Coerencia == null) 
    {
      this.jScrollPane_Coerencia = new JScrollPane();
      // Starts at y=45 instead of 30 to clear the two-line title. 45+240 leaves 15 pixels to the
      // bottom of the 300-pixel panel, matching the 30+240 inside 285 of the other text panels.
      this.jScrollPane_Coerencia.setBounds(14, 45, 610, 240);
      this.jScrollPane_Coerencia.setBorder(fmeFrame.bordo_simples);
      this.jScrollPane_Coerencia.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
      this.jScrollPane_Coerencia.setViewportView(this.getJTextArea_Coerencia());
      this.jScrollPane_Coerencia.setPreferredSize(new java.awt.Dimension(250, 250));
      }
    return this.jScrollPane_Coerencia;
    }
 public JTextArea getJTextArea_Coerencia() 
    {
    if (this.jTextArea_Coerencia == null) 
    {
      this.jTextArea_Coerencia = new JTextArea();
      this.jTextArea_Coerencia.setFont(fmeFrame.letra);
      this.jTextArea_Coerencia.setLineWrap(true);
      this.jTextArea_Coerencia.setWrapStyleWord(true);
      this.jTextArea_Coerencia.setMargin(new java.awt.Insets(5, 5, 5, 5));
      }
   return this.jTextArea_Coerencia;
   }

 private JPanel getJPanel_Articulacao() 
    {
    if (this.jPanel_Articulacao == null) 
    {
      this.jLabel_Articulacao = new JLabel();
      this.jLabel_Articulacao.setBounds(12, 6, 620, 18);
      this.jLabel_Articulacao.setText("Articulação com as Intervenções Territoriais Integradas existentes no território (caso se aplique)");
      this.jLabel_Articulacao.setFont(fmeFrame.letra_titulo);
      
      this.jPanel_Articulacao = new JPanel();
      this.jPanel_Articulacao.setLayout(null);
      this.jPanel_Articulacao.setBounds(15, 1023, 640, 285);
      this.jPanel_Articulacao.setBorder(fmeFrame.bordo_gravado);
      this.jPanel_Articulacao.setName("d3_articulacao_texto");
      this.jPanel_Articulacao.add(this.jLabel_Articulacao, null);
      this.jPanel_Articulacao.add(this.getJScrollPane_Articulacao(), null);
      }
   return this.jPanel_Articulacao;
   }
 private JScrollPane getJScrollPane_Articulacao()
    {
    if (this.jScrollPane_Articulacao == null) 
    {
      this.jScrollPane_Articulacao = new JScrollPane();
      this.jScrollPane_Articulacao.setBounds(14, 30, 610, 240);
      this.jScrollPane_Articulacao.setBorder(fmeFrame.bordo_simples);
      this.jScrollPane_Articulacao.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
      this.jScrollPane_Articulacao.setViewportView(this.getJTextArea_Articulacao());
      this.jScrollPane_Articulacao.setPreferredSize(new java.awt.Dimension(250, 250));
      }
    return this.jScrollPane_Articulacao;
    }
 public JTextArea getJTextArea_Articulacao() 
    {
    if (this.jTextArea_Articulacao == null) 
    {
      this.jTextArea_Articulacao = new JTextArea();
      this.jTextArea_Articulacao.setFont(fmeFrame.letra);
      this.jTextArea_Articulacao.setLineWrap(true);
      this.jTextArea_Articulacao.setWrapStyleWord(true);
      this.jTextArea_Articulacao.setMargin(new java.awt.Insets(5, 5, 5, 5));
      }
   return this.jTextArea_Articulacao;
   }

 private JPanel getJPanel_Mecanismos() 
    {
    if (this.jPanel_Mecanismos == null) 
    {
      this.jLabel_Mecanismos = new JLabel();
      this.jLabel_Mecanismos.setBounds(12, 6, 620, 18);
      this.jLabel_Mecanismos.setText("Mecanismos para assegurar a participação dos parceiros locais na elaboração e execução da ELD");
      this.jLabel_Mecanismos.setFont(fmeFrame.letra_titulo);
      
      this.jPanel_Mecanismos = new JPanel();
      this.jPanel_Mecanismos.setLayout(null);
      this.jPanel_Mecanismos.setBounds(15, 1318, 640, 285);
      this.jPanel_Mecanismos.setBorder(fmeFrame.bordo_gravado);
      this.jPanel_Mecanismos.setName("d3_mecanismos_texto");
      this.jPanel_Mecanismos.add(this.jLabel_Mecanismos, null);
      this.jPanel_Mecanismos.add(this.getJScrollPane_Mecanismos(), null);
      }
   return this.jPanel_Mecanismos;
   }
 private JScrollPane getJScrollPane_Mecanismos()
    {
    if (this.jScrollPane_Mecanismos == null) 
    {
      this.jScrollPane_Mecanismos = new JScrollPane();
      this.jScrollPane_Mecanismos.setBounds(14, 30, 610, 240);
      this.jScrollPane_Mecanismos.setBorder(fmeFrame.bordo_simples);
      this.jScrollPane_Mecanismos.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
      this.jScrollPane_Mecanismos.setViewportView(this.getJTextArea_Mecanismos());
      this.jScrollPane_Mecanismos.setPreferredSize(new java.awt.Dimension(250, 250));
      }
    return this.jScrollPane_Mecanismos;
    }
 public JTextArea getJTextArea_Mecanismos() 
    {
    if (this.jTextArea_Mecanismos == null) 
    {
      this.jTextArea_Mecanismos = new JTextArea();
      this.jTextArea_Mecanismos.setFont(fmeFrame.letra);
      this.jTextArea_Mecanismos.setLineWrap(true);
      this.jTextArea_Mecanismos.setWrapStyleWord(true);
      this.jTextArea_Mecanismos.setMargin(new java.awt.Insets(5, 5, 5, 5));
      }
   return this.jTextArea_Mecanismos;
   }

 private JPanel getJPanel_Animacao() 
    {
    if (this.jPanel_Animacao == null) 
    {
      this.jLabel_Animacao = new JLabel();
      this.jLabel_Animacao.setBounds(12, 6, 620, 18);
      this.jLabel_Animacao.setText("Animação e Acompanhamento");
      this.jLabel_Animacao.setFont(fmeFrame.letra_titulo);
      
      this.jPanel_Animacao = new JPanel();
      this.jPanel_Animacao.setLayout(null);
      this.jPanel_Animacao.setBounds(15, 1613, 640, 285);
      this.jPanel_Animacao.setBorder(fmeFrame.bordo_gravado);
      this.jPanel_Animacao.setName("d3_animacao_texto");
      this.jPanel_Animacao.add(this.jLabel_Animacao, null);
      this.jPanel_Animacao.add(this.getJScrollPane_Animacao(), null);
      }
   return this.jPanel_Animacao;
   }
 private JScrollPane getJScrollPane_Animacao()
    {
    if (this.jScrollPane_Animacao == null) 
    {
      this.jScrollPane_Animacao = new JScrollPane();
      this.jScrollPane_Animacao.setBounds(14, 30, 610, 240);
      this.jScrollPane_Animacao.setBorder(fmeFrame.bordo_simples);
      this.jScrollPane_Animacao.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
      this.jScrollPane_Animacao.setViewportView(this.getJTextArea_Animacao());
      this.jScrollPane_Animacao.setPreferredSize(new java.awt.Dimension(250, 250));
      }
    return this.jScrollPane_Animacao;
    }
 public JTextArea getJTextArea_Animacao() 
    {
    if (this.jTextArea_Animacao == null) 
    {
      this.jTextArea_Animacao = new JTextArea();
      this.jTextArea_Animacao.setFont(fmeFrame.letra);
      this.jTextArea_Animacao.setLineWrap(true);
      this.jTextArea_Animacao.setWrapStyleWord(true);
      this.jTextArea_Animacao.setMargin(new java.awt.Insets(5, 5, 5, 5));
      }
   return this.jTextArea_Animacao;
   }

@Override
 public void print_page()
     {
     String caption = fmeFrame.Paginas.getCaption();
     // A new handler is created on every call and stored in print_handler, which print then uses,
     // so print must come after print_page.
     print_handler = new CHPrint(this);
     print_handler.start();
     print_handler.dx_expand=0;
     // With dx_expand at 0, w is the table panel's width of 640, and the page is scaled to
     // 1.05*640 = 672, which is 5% wider than the panel.
     int w = jPanel_EnquadraLog.getWidth() + print_handler.dx_expand;
     print_handler.scaleToWidth((int)(1.05*w));
     print_handler.margem_x = 10;
     print_handler.margem_y = 50;
     // The header and the page footer both come from the current page caption. The promoter footer
     // takes the v value of the Promotor field named "nome".
     print_handler.header = _lib.get_titulo(caption);
     print_handler.footer_medida= "Formulário PRODER";
     print_handler.footer_pag = _lib.get_pagina(caption);
     print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
     print_handler.print_page();
     }

@ Override public int print(Graphics g, PageFormat pf, int pageIndex) 
   {    
   // Delegates rendering of every page index to the handler that print_page created.
   return print_handler.print(g, pf, pageIndex);
   }

@Override
public void clear_page()
    {
    // Empties both data sources behind the page: the table data, and the record whose validators
    // cover the five text sections.
    CBData_EnquadraLog.clear();
    CBData_Estrategia.clear();
    }

@Override
public CHValid_Grp validar_pg()
    {
    // The group is captioned with the caption of the page index stored in CBData_Estrategia.pag.
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(CBData_Estrategia.pag));

    // Each validator receives null and the on-screen title of its section. The table is checked
    // first, then the text sections follow in screen order through validar_1 to validar_5, and all
    // the results are added to one group.
    grp.add_grp(CBData_EnquadraLog.validar(null,jLabel_EnquadraLog.getText()));

    grp.add_grp(CBData_Estrategia.validar_1(null,jLabel_Descricao.getText()));
    grp.add_grp(CBData_Estrategia.validar_2(null,jLabel_Coerencia.getText()));
    grp.add_grp(CBData_Estrategia.validar_3(null,jLabel_Articulacao.getText()));
    grp.add_grp(CBData_Estrategia.validar_4(null,jLabel_Mecanismos.getText()));
    grp.add_grp(CBData_Estrategia.validar_5(null,jLabel_Animacao.getText()));
    return grp;
    }
}
