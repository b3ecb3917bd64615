/*
 * Builds one form page as a fixed-position Swing layout: a title label over four stacked bordered
 * panels for the operation dates, the breed, the action table and an associated entity's details.
 * The constructor builds the content pane through lazy getters, publishes the instance in the
 * static field, then runs refresh, which stacks the panels top to bottom and sizes the page from
 * the last one. Listeners on the combo boxes call online validation on the matching fields of the
 * shared CBData records. Changing the breed while the action table holds data asks the user before
 * clearing that table and the associated data. clear_page, validar_pg, print_page and print act on
 * the four public data-binding fields and the print handler.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

/**
 * Every container here uses a null layout, so each child is placed by explicit bounds; moving one
 * field means changing its setBounds rectangle and checking that nothing else overlaps it.
 */
public class Frame_PlaneamentoAccao extends DefaultFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	
	private JLabel jLabel_Titulo = null;
	
	private JPanel jPanel_Planeamento = null;
	private JLabel jLabel_PlaneamentoSubTitle = null;
	private JScrollPane jScrollPane_Planeamento = null;
	/**
	 * Created lazily by getJTable_Planeamento and shown inside jScrollPane_Planeamento; print_page
	 * reads its width to work out how far the table runs past the visible viewport.
	 */
	private JTable_Tip jTable_Planeamento = null;

	private JPanel jPanel_Operacao = null;
	private JLabel jLabel_OperacaoSubTitle = null;
	private JLabel jLabel_DataIni = null;
	private JLabel jLabel_DataFim = null;
	private JFormattedTextField jTextField_DataIni = null;
	private JFormattedTextField jTextField_DataFim = null;

	private JPanel jPanel_Raca = null;
	private JLabel jLabel_RacaSubTitle = null;
	private JLabel jLabel_Raca = null;
	private JLabel jLabel_Risco = null;
	private JLabel jLabel_Classes = null;
	/**
	 * Declared as SteppedComboBox but returned through a JComboBox getter, so SteppedComboBox must
	 * be a JComboBox subclass.
	 */
	private SteppedComboBox jComboBox_EspecieRaca = null;
	private JTextField jTextField_Risco = null;
	private JTextField jTextField_Raca = null;
	private JTextField jTextField_Classes = null;
	private JTextField jTextField_Especie = null;
	private JTextField jTextField_Especie_d = null;

	// Estrutura Associada
	private JPanel jPanel_Associado = null;
	private JLabel jLabel_Associado = null;
	private JLabel jLabel_Nome = null;
	private JTextField jTextField_Nome = null;
	private JLabel jLabel_NIF = null;
	private JLabel jLabel_NIFAP = null;
	private JTextField jTextField_NIF = null;
	private JTextField jTextField_NIFAP = null;
	private JLabel jLabel_Morada = null;
	private JTextField jTextField_Morada = null;
	private JLabel jLabel_Localidade = null;
	private JTextField jTextField_Localidade = null;
	private JLabel jLabel_CodPostal = null;
	private JTextField jTextField_CodPostal = null;
	private JTextField jTextField_LocPostal = null;
	private JLabel jLabel_Distrito = null;
	private SteppedComboBox jComboBox_Distrito = null;
	private JLabel jLabel_Concelho = null;
	private JLabel jLabel_Freguesia = null;
	private SteppedComboBox jComboBox_Concelho = null;
	private SteppedComboBox jComboBox_Freguesia = null;
	private JLabel jLabel_NutsII = null;
	private JTextField jTextField_NutsII = null;
	private JTextField jTextField_NutsIID = null;
	private JLabel jLabel_NutsIII = null;
	private JTextField jTextField_NutsIII = null;
	private JTextField jTextField_NutsIIID = null;
	private JLabel jLabel_Telefone = null;
	private JTextField jTextField_Telefone = null;
	private JLabel jLabel_Telefax = null;
	private JTextField jTextField_Telefax = null;
	private JLabel jLabel_EMail = null;
	private JTextField jTextField_EMail = null;
	private JLabel jLabel_URL = null;
	private JTextField jTextField_URL = null;

	/**
	 * The panels in top-to-bottom order, rebuilt by each refresh call; getPreferredSize measures
	 * the last element, and refresh is the only method that assigns it, always with four panels.
	 */
	private Vector<JPanel> panels = null;

	/**
	 * Layout constants for refresh: top 50 leaves 10 pixels below the title label, which spans y
	 * 10 to 40; left 15 plus width 640 plus left 15 gives the 670-pixel page width.
	 */
	private int top   = 50;
	private int left  = 15;
	private int gap   = 10;
	private int width = 640;

	/**
	 * Holds the most recently constructed page; it is set after initialize and before refresh.
	 */
	public static Frame_PlaneamentoAccao f = null;

	/**
	 * These four data objects start as null and must be assigned before clear_page or validar_pg
	 * runs, or those methods throw NullPointerException; in the breed listener such a failure is
	 * caught and ignored.
	 */
	public CBTabela_Planeamento  CBData_Planeamento  = null;
	public CBRegisto_Associado   CBData_Associado    = null;
	public CBRegisto_EspecieRaca CBData_EspecieRaca  = null;
	public CBRegisto_Datas       CBData_Datas        = null;

	/**
	 * Order matters: initialize builds the content pane and every panel through the lazy getters,
	 * and refresh then needs those panels to exist so it can read their heights.
	 */
	public Frame_PlaneamentoAccao()
	{
		initialize();
		f = this;
		refresh();
	}

	public void refresh()
	{
		// The order of this list sets the vertical order on screen: operation, breed, action
		// table, associated structure.
		panels = new Vector<JPanel>();
		panels.add( getJPanel_Operacao()    );
		panels.add( getJPanel_Raca()        );
		panels.add( getJPanel_Planeamento() );
		panels.add( getJPanel_Associado() );

		// These panels are already children of the content pane from getJContentPane; AWT removes
		// a component from its current parent before adding it again, so this does not create
		// duplicates.
		getJContentPane().add( getJPanel_Operacao()    );
		getJContentPane().add( getJPanel_Raca()        );
		getJContentPane().add( getJPanel_Planeamento() );
		getJContentPane().add( getJPanel_Associado() );

		// Only x, y and width are forced here; each panel keeps the height its getter gave it,
		// which is 85 for the operation panel.
		panels.elementAt(0).setBounds( new Rectangle( left, top, width, panels.elementAt(0).getHeight() ) );

		// Each panel starts gap pixels below the one before it: operation 50 to 135, breed 145 to
		// 250, action 260 to 635, associated 645 to 930. The associated panel is hidden at
		// creation but still takes its slot.
		for(int i=1; i<panels.size(); i++)
		{
			panels.elementAt(i).setBounds( new Rectangle( left, panels.elementAt(i-1).getY() + panels.elementAt(i-1).getHeight() + gap, width, panels.elementAt(i).getHeight() ) );
		}

		// The frame takes the height worked out by getPreferredSize, which replaces the 1020
		// pixels set in initialize.
		setSize( getPreferredSize() );
		repaint();
	}

	@Override
	public Dimension getPreferredSize()
	{
		// Height is the bottom of the last panel plus gap plus 20; with the heights built here
		// that is 930 + 10 + 20 = 960, and the width is 670. Before the first refresh the fixed
		// 670 by 100 is used.
		if ( panels != null )
			return new Dimension( left+width+left, panels.elementAt(panels.size()-1).getY() + panels.elementAt(panels.size()-1).getHeight() + gap + 20 );
		else
			return new Dimension( 670, 100 );
	}

	/**
	 * The 670 by 1020 size set here holds only until the constructor's refresh resizes the frame
	 * from the panel layout.
	 */
	private void initialize()
	{
		this.setSize(new Dimension(670, 1020));
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// A null layout on the content pane means refresh and the getters must position every
		// child with setBounds.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	/**
	 * This getter creates the title and every panel once, through their lazy getters; later calls
	 * return the same pane. The panel positions given here are provisional, because refresh
	 * overwrites them.
	 */
	public JPanel getJContentPane()
	{
		if (jContentPane == null)
		{
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_Titulo.setText("  CÁLCULO  DA  AJUDA");
			jLabel_Titulo.setFont(fmeFrame.letra_pagina);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			// This size is only a starting value; the frame's own size comes from initialize and
			// then from refresh.
			jContentPane.setSize(new Dimension(655, 494));
			jContentPane.add( jLabel_Titulo, null);
			jContentPane.add( getJPanel_Planeamento(),null );
			jContentPane.add( getJPanel_Operacao(),null );
			jContentPane.add( getJPanel_Raca(),null );
			jContentPane.add( getJPanel_Associado(),null );
		}
		return jContentPane;
	}

	// Data da Operacao

	private JPanel getJPanel_Operacao()
	{
		// The y of 60 in the bounds below is replaced by refresh; what refresh keeps from it is
		// the 85-pixel height that sets where the next panel starts.
		if (jPanel_Operacao == null)
		{
			jLabel_OperacaoSubTitle = new JLabel();
			jLabel_OperacaoSubTitle.setBounds(new Rectangle(15, 15, 344, 18));
			jLabel_OperacaoSubTitle.setText("EXECUÇÃO DA OPERAÇÃO");
			jLabel_OperacaoSubTitle.setFont(fmeFrame.letra_titulo);

			jLabel_DataIni = new JLabel();
			jLabel_DataIni.setBounds(new Rectangle(17, 45, 170, 21));
			jLabel_DataIni.setText("Data de Início de Operação");
			jLabel_DataIni.setFont(fmeFrame.letra);

			jLabel_DataFim = new JLabel();
			jLabel_DataFim.setBounds(new Rectangle(325, 45, 170, 21));
			jLabel_DataFim.setText("Data de Fim de Operação");
			jLabel_DataFim.setFont(fmeFrame.letra);

			jPanel_Operacao = new JPanel();
			jPanel_Operacao.setLayout(null);
			jPanel_Operacao.setBounds(new Rectangle(15, 60, 640, 85));
			jPanel_Operacao.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Operacao.add(jLabel_OperacaoSubTitle, null);
			jPanel_Operacao.add(jLabel_DataIni, null);
			jPanel_Operacao.add(jLabel_DataFim, null);
			jPanel_Operacao.add(getJTextField_DataIni(), null);
			jPanel_Operacao.add(getJTextField_DataFim(), null);
		}
		return jPanel_Operacao;
	}

	/**
	 * No formatter is given to this field here, so it holds plain text until other code installs a
	 * formatter or a value.
	 */
	public JFormattedTextField getJTextField_DataIni()
	{
		if (jTextField_DataIni == null)
		{
			jTextField_DataIni = new JFormattedTextField();
			jTextField_DataIni.setBounds(175, 45, 108, 21);
			jTextField_DataIni.setBorder(fmeFrame.bordo_simples);
			jTextField_DataIni.setFont(fmeFrame.letra);
			jTextField_DataIni.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jTextField_DataIni;
	}

	public JFormattedTextField getJTextField_DataFim()
	{
		if (jTextField_DataFim == null)
		{
			jTextField_DataFim = new JFormattedTextField();
			jTextField_DataFim.setBounds(475, 45, 108, 21);
			jTextField_DataFim.setBorder(fmeFrame.bordo_simples);
			jTextField_DataFim.setFont(fmeFrame.letra);
			jTextField_DataFim.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jTextField_DataFim;
	}

	// Espécie / Raça

	private JPanel getJPanel_Raca() {
		// The breed text field is created but left off the panel; the getter still has to run so
		// that the field exists for code that calls getJTextField_Raca. The 105-pixel height
		// decides where the action panel begins after refresh.
		if (jPanel_Raca == null)
		{
			jLabel_RacaSubTitle = new JLabel();
			jLabel_RacaSubTitle.setBounds(new Rectangle(15, 15, 344, 18));
			jLabel_RacaSubTitle.setText("RAÇA  ABRANGIDA");
			jLabel_RacaSubTitle.setFont(fmeFrame.letra_titulo);

			jLabel_Raca = new JLabel();
			jLabel_Raca.setBounds(new Rectangle(17, 45, 100, 21));
			jLabel_Raca.setText("Espécie - Raça");
			jLabel_Raca.setFont(fmeFrame.letra);

			jLabel_Risco = new JLabel();
			jLabel_Risco.setBounds(new Rectangle(17, 75, 100, 21));
			jLabel_Risco.setText("Risco de Extinção");
			jLabel_Risco.setFont(fmeFrame.letra);

			jLabel_Classes = new JLabel();
			jLabel_Classes.setBounds(new Rectangle(375, 75, 100, 21));
			jLabel_Classes.setText("Classes / Grau");
			jLabel_Classes.setFont(fmeFrame.letra);

			jPanel_Raca = new JPanel();
			jPanel_Raca.setLayout(null);
			jPanel_Raca.setBounds(new Rectangle(15, 90, 640, 105));
			jPanel_Raca.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Raca.add(jLabel_RacaSubTitle, null);
			jPanel_Raca.add(jLabel_Raca, null);
			jPanel_Raca.add(jLabel_Risco, null);
			jPanel_Raca.add(jLabel_Classes, null);
			jPanel_Raca.add(getJComboBox_EspecieRaca(), null);
			// criado mas não mostrado no painel
			getJTextField_Raca();
			jPanel_Raca.add(getJTextField_Risco(), null);
			jPanel_Raca.add(getJTextField_Classes(), null);
		}
		return jPanel_Raca;
	}

	public JComboBox getJComboBox_EspecieRaca()
	{
		if (jComboBox_EspecieRaca == null)
		{
			jComboBox_EspecieRaca = new SteppedComboBox();
			jComboBox_EspecieRaca.setBorder(fmeFrame.bordo_simples);
			jComboBox_EspecieRaca.setBounds(120, 45, 230, 21);
			jComboBox_EspecieRaca.setFont(fmeFrame.letra);
			jComboBox_EspecieRaca.setBackground(Color.WHITE);
			// Fires on every action event of the combo, including changes made by code, which is
			// why the dialog below is skipped while CBData.reading_xml is set.
			jComboBox_EspecieRaca.addActionListener(
					new ActionListener()
					{
						public void actionPerformed(ActionEvent e)
						{
							// Any exception raised in this handler, including a null data field,
							// is caught and dropped with no message, so a failed step leaves the
							// data however far it had got.
							try
							{
								// The breed value is read here, inside the listener, so it is the
								// value after the combo change has been applied. When the user
								// declines, this value is written back and validated again.
								String raca1 = CBData.EspecieRaca.getByName("raca").v;
								// Validates the breed field online before any question is asked,
								// so the new selection has been checked even when the user later
								// keeps the old one.
								CBData.EspecieRaca.getByName("raca").vldOnline();
								// The question is asked only when the action table has data and no
								// XML load is running; in any other case the change goes through
								// with nothing cleared.
								if (!CBData.Planeamento.isEmpty() && !CBData.reading_xml)
								{
									Object options[] = { "   Sim   " , "   Não   " , " Cancelar " };
									// Cancelar is the default button, so pressing Enter or closing
									// the dialog takes the no-change branch.
									int n = JOptionPane.showOptionDialog(jContentPane, "<html>Ao alterar a Espécie - Raça vai apagar o quadro das Ações.<br>Deseja continuar?</html>", "Espécie - Raça", javax.swing.JOptionPane.YES_NO_CANCEL_OPTION, javax.swing.JOptionPane.QUESTION_MESSAGE, null, options, options[2]);
									// Only Sim clears data; Não, Cancelar and closing the dialog,
									// which returns CLOSED_OPTION, all take the else branch.
									if (n==JOptionPane.YES_OPTION)
									{
										// Both the action table and the associated data are
										// cleared, because the choice of breed decides whether the
										// associated block applies at all.
										CBData_Planeamento.clear();
										CBData_Associado.clear();
									}
									else
									{
										// Writes the saved value back into the breed field and
										// validates it again, so the field and its dependent state
										// match the restored value.
										CBData.EspecieRaca.getByName("raca").setStringValue(raca1);
										CBData.EspecieRaca.getByName("raca").vldOnline();
										// Associated data is kept only when the breed value is
										// "1074", the same test validar_pg uses before it
										// validates the associated block.
										if (!CBData.EspecieRaca.getByName("raca").v.equals("1074")) CBData.Associado.clear();
									}
								}
							}
							catch (Exception e1){ }
						}
					}
				);
		}
		return jComboBox_EspecieRaca;
	}

	/**
	 * The field is built with bounds inside the breed panel, but getJPanel_Raca never adds it, so
	 * it is not on screen.
	 */
	public JTextField getJTextField_Raca()
	{
		if (jTextField_Raca == null) {
			jTextField_Raca = new JTextField();
			jTextField_Raca.setBorder(fmeFrame.bordo_simples);
			jTextField_Raca.setBounds(340, 45, 108, 21);
			jTextField_Raca.setFont(fmeFrame.letra);
			jTextField_Raca.setForeground(Color.BLACK);
		}
		return jTextField_Raca;
	}
	/**
	 * The user cannot edit this field; its text has to be set in code.
	 */
	public JTextField getJTextField_Risco()
	{
		if (jTextField_Risco == null) {
			jTextField_Risco = new JTextField();
			jTextField_Risco.setBorder(fmeFrame.bordo_simples);
			jTextField_Risco.setBounds(120, 75, 230, 21);
			jTextField_Risco.setFont(fmeFrame.letra);
			jTextField_Risco.setForeground(Color.BLACK);
			jTextField_Risco.setAlignmentX(0.5F);
			jTextField_Risco.setEditable(false);
		}
		return jTextField_Risco;
	}

	/**
	 * Only 20 pixels wide and centred, so it suits a one- or two-character value.
	 */
	public JTextField getJTextField_Classes()
	{
		if (jTextField_Classes == null) {
			jTextField_Classes = new JTextField();
			jTextField_Classes.setBorder(fmeFrame.bordo_simples);
			jTextField_Classes.setBounds(475, 75, 20, 21);
			jTextField_Classes.setFont(fmeFrame.letra);
			jTextField_Classes.setForeground(Color.BLACK);
			jTextField_Classes.setEditable(false);
			jTextField_Classes.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jTextField_Classes;
	}

	/**
	 * Neither this field nor getJTextField_Especie_d is added to any panel in this class; each is
	 * created on its first getter call.
	 */
	public JTextField getJTextField_Especie()
	{
		if (jTextField_Especie == null)
		{
			jTextField_Especie = new JTextField();
			jTextField_Especie.setBorder(fmeFrame.bordo_simples);
			jTextField_Especie.setBounds(600, 45, 20, 21);
			jTextField_Especie.setFont(fmeFrame.letra);
			jTextField_Especie.setForeground(Color.BLACK);
			jTextField_Especie.setAlignmentX(0.5F);
			jTextField_Especie.setEditable(false);
		}
		return jTextField_Especie;
	}

	public JTextField getJTextField_Especie_d()
	{
		if (jTextField_Especie_d == null)
		{
			jTextField_Especie_d = new JTextField();
			jTextField_Especie_d.setBorder(fmeFrame.bordo_simples);
			jTextField_Especie_d.setBounds(600, 45, 20, 21);
			jTextField_Especie_d.setFont(fmeFrame.letra);
			jTextField_Especie_d.setForeground(Color.BLACK);
			jTextField_Especie_d.setAlignmentX(0.5F);
			jTextField_Especie_d.setEditable(false);
		}
		return jTextField_Especie_d;
	}

	// Plano
	private JPanel getJPanel_Planeamento()
	{
		// The panel is assigned before getJScrollPane_Planeamento runs, so the table created
		// inside that call receives this panel rather than null. The 375-pixel height is the
		// tallest slot in the refresh stack.
		if (jPanel_Planeamento == null)
		{
			jLabel_PlaneamentoSubTitle = new JLabel();
			jLabel_PlaneamentoSubTitle.setBounds(new Rectangle(15, 15, 344, 18));
			jLabel_PlaneamentoSubTitle.setText("AÇÃO");
			jLabel_PlaneamentoSubTitle.setFont(fmeFrame.letra_titulo);

			jPanel_Planeamento = new JPanel();
			jPanel_Planeamento.setLayout(null);
			jPanel_Planeamento.setBounds(new Rectangle(15, 60, 640, 375));
			jPanel_Planeamento.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Planeamento.add(jLabel_PlaneamentoSubTitle, null);
			jPanel_Planeamento.add(getJScrollPane_Planeamento(), null);
		}
		return jPanel_Planeamento;
	}

	public JScrollPane getJScrollPane_Planeamento()
	{
		if (jScrollPane_Planeamento == null)
		{
			jScrollPane_Planeamento = new JScrollPane();
			jScrollPane_Planeamento.setBounds(new Rectangle(14, 35, 610, 311));
			// The vertical scroll bar stays visible even when every row fits, so the viewport
			// width does not shift as rows are added.
			jScrollPane_Planeamento.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Planeamento.setViewportView(getJTable_Planeamento());
			jScrollPane_Planeamento.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_Planeamento;
	}

	public JTable_Tip getJTable_Planeamento()
	{
		if (jTable_Planeamento == null)
		{
			// The third argument is jPanel_Planeamento. If this getter ran before
			// getJPanel_Planeamento had assigned that field, the table would get null, so the
			// panel getter has to build the scroll pane.
			jTable_Planeamento = new JTable_Tip(60, 31, jPanel_Planeamento);
			jTable_Planeamento.setRowHeight(18);
		}
		return jTable_Planeamento;
	}

	// JANELA

	public void clear_page()
	{
		// The action table is cleared first, so that clearing the breed asks nothing, then the
		// associated data, the breed, and last the dates.
		CBData_Planeamento.clear();
		// Depends on all four data fields being set; the first null one stops the sequence with a
		// NullPointerException.
		CBData_Associado.clear();
		CBData_EspecieRaca.clear();
		CBData_Datas.clear();
	}

	public void print_page()
	{
		// The caption is read once and feeds both the printed header title and the page footer.
		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();
		// dx_expand is how far the table runs past the scroll pane. Example: a 700-pixel table in
		// the 610-pixel pane gives 90, so w = 640 + 90 = 730, and scaleToWidth gets (int)(1.05 *
		// 730) = 766. A table narrower than the pane makes dx_expand negative.
		print_handler.dx_expand = jTable_Planeamento.getWidth() - jScrollPane_Planeamento.getWidth();
		int w = jPanel_Planeamento.getWidth() + print_handler.dx_expand;
		print_handler.scaleToWidth( (int)(1.05 * w) );
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer shows the current promoter name, read from the shared CBData.Promotor record
		// when printing starts.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public CHValid_Grp validar_pg()
	{
		// The group is labelled with the caption of the page that the action data records in its
		// pag field, not with the caption used when printing.
		CHValid_Grp grp = new CHValid_Grp( fmeFrame.Paginas.getCaption( CBData_Planeamento.pag ) );
		grp.add_grp( CBData_Datas.validar(null) );
		// Each section's subtitle label is passed to its validation so that messages can name the
		// section shown on screen.
		grp.add_grp( CBData_EspecieRaca.validar(null, jLabel_RacaSubTitle.getText()) );
		grp.add_grp( CBData_Planeamento.validar(null, jLabel_PlaneamentoSubTitle.getText()) );
		// The associated block is validated only when the breed value is "1074"; for any other
		// breed its fields are left out of validation.
		if (CBData.EspecieRaca.getByName("raca").v.equals("1074"))
			grp.add_grp( CBData_Associado.validar(null, jLabel_Associado.getText()) );
		return grp;
	}

	public int print( Graphics g, PageFormat pf, int pageIndex ) throws PrinterException
	{
		// Delegates to the handler that print_page creates and configures, so print_page must run
		// before the print system calls this method.
		return ( print_handler.print(g, pf, pageIndex) );
	}

	// ESTRUTURA ASSOCIADA

	public JPanel getJPanel_Associado()
	{
		// Fields sit on rows 25 pixels apart, from y 49 (NIF and NIFAP) down to y 249 (fax and
		// URL), with left labels at x 17, left inputs from x 100 or 143, and right inputs at x
		// 414. The 285-pixel height sets the frame's final height in refresh.
		if (jPanel_Associado == null)
		{

			jLabel_Associado = new JLabel();
			jLabel_Associado.setBounds(15, 15, 620, 18);
			jLabel_Associado.setText("ESTRUTURA  ASSOCIADA");
			jLabel_Associado.setFont(fmeFrame.letra_titulo);

			jLabel_Nome = new JLabel();
			jLabel_Nome.setBounds(17, 74, 150, 18);
			jLabel_Nome.setText("Denominação");
			jLabel_Nome.setFont(fmeFrame.letra);

			jLabel_NIF = new JLabel();
			jLabel_NIF.setBounds(17, 49, 120, 18);
			jLabel_NIF.setText("Nº Identificação Fiscal");
			jLabel_NIF.setFont(fmeFrame.letra);

			jLabel_NIFAP = new JLabel();
			jLabel_NIFAP.setBounds(new Rectangle(220, 49, 83, 18));
			jLabel_NIFAP.setText("NIFAP");
			jLabel_NIFAP.setFont(fmeFrame.letra);
			jLabel_NIFAP.setHorizontalAlignment(SwingConstants.RIGHT);

			jLabel_Morada = new JLabel();
			jLabel_Morada.setBounds(17, 99, 120, 18);
			jLabel_Morada.setText("Morada (sede social)");
			jLabel_Morada.setFont(fmeFrame.letra);

			jLabel_Localidade = new JLabel();
			jLabel_Localidade.setBounds(17, 124, 83, 18);
			jLabel_Localidade.setText("Localidade");
			jLabel_Localidade.setFont(fmeFrame.letra);

			jLabel_CodPostal = new JLabel();
			jLabel_CodPostal.setBounds(326, 124, 80, 18);
			jLabel_CodPostal.setText("Código Postal");
			jLabel_CodPostal.setFont(fmeFrame.letra);
			jLabel_CodPostal.setHorizontalAlignment(SwingConstants.RIGHT);

			jLabel_Freguesia = new JLabel();
			jLabel_Freguesia.setBounds(17, 174, 83, 18);
			jLabel_Freguesia.setText("Freguesia");
			jLabel_Freguesia.setFont(fmeFrame.letra);

			jLabel_Concelho = new JLabel();
			jLabel_Concelho.setBounds(17, 149, 83, 18);
			jLabel_Concelho.setText("Concelho");
			jLabel_Concelho.setFont(fmeFrame.letra);

			jLabel_Distrito = new JLabel();
			jLabel_Distrito.setBounds(325, 149, 83, 18);
			jLabel_Distrito.setText("Distrito");
			jLabel_Distrito.setFont(fmeFrame.letra);
			jLabel_Distrito.setHorizontalAlignment(SwingConstants.RIGHT);

			jLabel_NutsII = new JLabel();
			jLabel_NutsII.setBounds(17, 199, 83, 18);
			jLabel_NutsII.setText("NUTS II");
			jLabel_NutsII.setFont(fmeFrame.letra);

			jLabel_NutsIII = new JLabel();
			jLabel_NutsIII.setBounds(326, 199, 83, 18);
			jLabel_NutsIII.setText("NUTS III");
			jLabel_NutsIII.setFont(fmeFrame.letra);
			jLabel_NutsIII.setHorizontalAlignment(SwingConstants.RIGHT);

			jLabel_Telefone = new JLabel();
			jLabel_Telefone.setBounds(17, 224, 83, 18);
			jLabel_Telefone.setText("Telefone");
			jLabel_Telefone.setFont(fmeFrame.letra);

			jLabel_EMail = new JLabel();
			jLabel_EMail.setBounds(326, 224, 83, 18);
			jLabel_EMail.setText("E-mail");
			jLabel_EMail.setFont(fmeFrame.letra);
			jLabel_EMail.setHorizontalAlignment(SwingConstants.RIGHT);

			jLabel_Telefax = new JLabel();
			jLabel_Telefax.setBounds(17, 249, 83, 18);
			jLabel_Telefax.setText("Fax");
			jLabel_Telefax.setFont(fmeFrame.letra);

			jLabel_URL = new JLabel();
			jLabel_URL.setBounds(326, 249, 83, 18);
			jLabel_URL.setText("URL");
			jLabel_URL.setFont(fmeFrame.letra);
			jLabel_URL.setHorizontalAlignment(SwingConstants.RIGHT);

			jPanel_Associado = new JPanel();
			jPanel_Associado.setLayout(null);
			jPanel_Associado.setBounds(15, 148, 640, 285);
			jPanel_Associado.setBorder(fmeFrame.bordo_gravado);
			jPanel_Associado.add(jLabel_Associado, null);
			jPanel_Associado.add(jLabel_Nome, null);
			jPanel_Associado.add(getJTextField_Nome(), null);
			jPanel_Associado.add(jLabel_NIF, null);
			jPanel_Associado.add(getJTextField_NIF(), null);
			jPanel_Associado.add(jLabel_NIFAP, null);
			jPanel_Associado.add(getJTextField_NIFAP(), null);
			jPanel_Associado.add(jLabel_Morada, null);
			jPanel_Associado.add(getJTextField_Morada(), null);
			jPanel_Associado.add(jLabel_Localidade, null);
			jPanel_Associado.add(getJTextField_Localidade(), null);
			jPanel_Associado.add(jLabel_CodPostal, null);
			jPanel_Associado.add(getJTextField_CodPostal(), null);
			jPanel_Associado.add(getJTextField_LocPostal(), null);
			jPanel_Associado.add(jLabel_Distrito, null);
			// Each of the three location combos validates its own Associado field online whenever
			// its selection changes.
			jPanel_Associado.add(getJComboBox_Distrito(), null);
			jPanel_Associado.add(jLabel_Concelho, null);
			jPanel_Associado.add(getJComboBox_Concelho(), null);
			jPanel_Associado.add(jLabel_Freguesia, null);
			jPanel_Associado.add(getJComboBox_Freguesia(), null);
			jPanel_Associado.add(jLabel_NutsII, null);
			// os códigos NUTS são criados mas só as descrições ficam no painel
			getJTextField_NutsII();
			jPanel_Associado.add(getJTextField_NutsIID(), null);
			jPanel_Associado.add(jLabel_NutsIII, null);
			getJTextField_NutsIII();
			jPanel_Associado.add(getJTextField_NutsIIID(), null);
			jPanel_Associado.add(jLabel_Telefone, null);
			jPanel_Associado.add(getJTextField_Telefone(), null);
			jPanel_Associado.add(jLabel_Telefax, null);
			jPanel_Associado.add(getJTextField_Telefax(), null);
			jPanel_Associado.add(jLabel_EMail, null);
			jPanel_Associado.add(getJTextField_EMail(), null);
			jPanel_Associado.add(jLabel_URL, null);
			jPanel_Associado.add(getJTextField_URL(), null);

			// The panel starts hidden; refresh still places it and counts its height, so the frame
			// keeps room for it while it is not shown.
			jPanel_Associado.setVisible(false);
		}
		return jPanel_Associado;
	}

	public JTextField getJTextField_Nome()
	{
		if (jTextField_Nome == null)
		{
			jTextField_Nome = new JTextField();
			jTextField_Nome.setBounds(143, 74, 480, 18);
			jTextField_Nome.setBorder(fmeFrame.bordo_simples);
			jTextField_Nome.setFont(fmeFrame.letra);
		}
		return jTextField_Nome;
	}

	public JTextField getJTextField_NIF()
	{
		if (jTextField_NIF == null) {
			jTextField_NIF = new JTextField();
			jTextField_NIF.setBounds(143, 49, 95, 18);
			jTextField_NIF.setBorder(fmeFrame.bordo_simples);
			jTextField_NIF.setFont(fmeFrame.letra);
		}
		return jTextField_NIF;
	}

	public JTextField getJTextField_NIFAP()
	{
		if (jTextField_NIFAP == null) {
			jTextField_NIFAP = new JTextField();
			jTextField_NIFAP.setBounds(new Rectangle(310, 49, 95, 18));
			// Unlike the other inputs, this one gets a plain black line border instead of
			// fmeFrame.bordo_simples.
			jTextField_NIFAP.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_NIFAP.setFont(fmeFrame.letra);
		}
		return jTextField_NIFAP;
	}

	public JTextField getJTextField_Morada()
	{
		if (jTextField_Morada == null)
		{
			jTextField_Morada = new JTextField();
			jTextField_Morada.setBounds(143, 99, 480, 18);
			jTextField_Morada.setBorder(fmeFrame.bordo_simples);
			jTextField_Morada.setFont(fmeFrame.letra);
		}
		return jTextField_Morada;
	}

	public JTextField getJTextField_Localidade()
	{
		if (jTextField_Localidade == null)
		{
			jTextField_Localidade = new JTextField();
			jTextField_Localidade.setBounds(100, 124, 210, 18);
			jTextField_Localidade.setBorder(fmeFrame.bordo_simples);
			jTextField_Localidade.setFont(fmeFrame.letra);
		}
		return jTextField_Localidade;
	}

	public JTextField getJTextField_CodPostal()
	{
		if (jTextField_CodPostal == null)
		{
			jTextField_CodPostal = new JTextField();
			jTextField_CodPostal.setBounds(414, 124, 60, 18);
			jTextField_CodPostal.setBorder(fmeFrame.bordo_simples);
			jTextField_CodPostal.setFont(fmeFrame.letra);
		}
		return jTextField_CodPostal;
	}

	public JTextField getJTextField_LocPostal()
	{
		if (jTextField_LocPostal == null)
		{
			jTextField_LocPostal = new JTextField();
			jTextField_LocPostal.setBounds(479, 124, 145, 18);
			jTextField_LocPostal.setBorder(fmeFrame.bordo_simples);
			jTextField_LocPostal.setFont(fmeFrame.letra);
		}
		return jTextField_LocPostal;
	}

	public JComboBox getJComboBox_Distrito()
	{
		if (jComboBox_Distrito == null)
		{
			jComboBox_Distrito = new SteppedComboBox();
			jComboBox_Distrito.setBounds(414, 149, 210, 18);
			jComboBox_Distrito.setBorder(fmeFrame.bordo_simples);
			jComboBox_Distrito.setFont(fmeFrame.letra);
			jComboBox_Distrito.setBackground(Color.WHITE);
			jComboBox_Distrito.addActionListener(
					new ActionListener()
					{
						public void actionPerformed(ActionEvent e)
						{
							try
							{
								// Validation errors from this call are caught and discarded, so
								// the combo gives no error feedback of its own.
								CBData.Associado.getByName("distrito").vldOnline();
							}
							catch (Exception e1){ }
						}
					}
				);
		}
		return jComboBox_Distrito;
	}

	public JComboBox getJComboBox_Concelho()
	{
		if (jComboBox_Concelho == null)
		{
			jComboBox_Concelho = new SteppedComboBox();
			jComboBox_Concelho.setBorder(fmeFrame.bordo_simples);
			jComboBox_Concelho.setBounds(100, 149, 210, 18);
			jComboBox_Concelho.setFont(fmeFrame.letra);
			jComboBox_Concelho.setBackground(Color.WHITE);
			jComboBox_Concelho.addActionListener(
					new ActionListener()
					{
						public void actionPerformed(ActionEvent e)
						{
							try
							{
								// Runs on each action event of the county combo; any exception is
								// dropped.
								CBData.Associado.getByName("concelho").vldOnline();
							}
							catch (Exception e1){ }
						}
					}
				);
		}
		return jComboBox_Concelho;
	}

	public JComboBox getJComboBox_Freguesia()
	{
		if (jComboBox_Freguesia == null)
		{
			jComboBox_Freguesia = new SteppedComboBox();
			jComboBox_Freguesia.setBorder(fmeFrame.bordo_simples);
			jComboBox_Freguesia.setBounds(100, 174, 525, 18);
			jComboBox_Freguesia.setFont(fmeFrame.letra);
			jComboBox_Freguesia.setBackground(Color.WHITE);
			jComboBox_Freguesia.addActionListener(
					new ActionListener()
					{
						public void actionPerformed(ActionEvent e)
						{
							try
							{
								// Runs on each action event of the parish combo; any exception is
								// dropped.
								CBData.Associado.getByName("freguesia").vldOnline();
							}
							catch (Exception e1){ }
						}
					}
				);
		}
		return jComboBox_Freguesia;
	}

	/**
	 * The NUTS II code field is focusless and not editable, and getJPanel_Associado creates it
	 * without adding it; only the description field next to it is on screen.
	 */
	public JTextField getJTextField_NutsII()
	{
		if (jTextField_NutsII == null) {
			jTextField_NutsII = new JTextField();
			jTextField_NutsII.setBorder(fmeFrame.bordo_simples);
			jTextField_NutsII.setBounds(100, 249, 210, 18);
			jTextField_NutsII.setFont(fmeFrame.letra);
			jTextField_NutsII.setForeground(Color.BLACK);
			jTextField_NutsII.setFocusable(false);
			jTextField_NutsII.setEditable(false);
		}
		return jTextField_NutsII;
	}

	/**
	 * Description shown on the NUTS row at y 199; the user can neither focus nor edit it.
	 */
	public JTextField getJTextField_NutsIID()
	{
		if (jTextField_NutsIID == null) {
			jTextField_NutsIID = new JTextField();
			jTextField_NutsIID.setBorder(fmeFrame.bordo_simples);
			jTextField_NutsIID.setBounds(100, 199, 210, 18);
			jTextField_NutsIID.setFont(fmeFrame.letra);
			jTextField_NutsIID.setForeground(Color.BLACK);
			jTextField_NutsIID.setFocusable(false);
			jTextField_NutsIID.setEditable(false);
		}
		return jTextField_NutsIID;
	}

	/**
	 * Like the NUTS II code field, this one is created by getJPanel_Associado but not added, and
	 * it cannot take focus or be edited.
	 */
	public JTextField getJTextField_NutsIII()
	{
		if (jTextField_NutsIII == null) {
			jTextField_NutsIII = new JTextField();
			jTextField_NutsIII.setBorder(fmeFrame.bordo_simples);
			jTextField_NutsIII.setBounds(414, 249, 210, 18);
			jTextField_NutsIII.setFont(fmeFrame.letra);
			jTextField_NutsIII.setForeground(Color.BLACK);
			jTextField_NutsIII.setFocusable(false);
			jTextField_NutsIII.setEditable(false);
		}
		return jTextField_NutsIII;
	}

	/**
	 * Right-hand description on the NUTS row, at x 414; it is read-only and cannot take focus.
	 */
	public JTextField getJTextField_NutsIIID()
	{
		if (jTextField_NutsIIID == null) {
			jTextField_NutsIIID = new JTextField();
			jTextField_NutsIIID.setBorder(fmeFrame.bordo_simples);
			jTextField_NutsIIID.setBounds(414, 199, 210, 18);
			jTextField_NutsIIID.setFont(fmeFrame.letra);
			jTextField_NutsIIID.setForeground(Color.BLACK);
			jTextField_NutsIIID.setFocusable(false);
			jTextField_NutsIIID.setEditable(false);
		}
		return jTextField_NutsIIID;
	}

	public JTextField getJTextField_Telefone()
	{
		if (jTextField_Telefone == null)
		{
			jTextField_Telefone = new JTextField();
			jTextField_Telefone.setBounds(100, 224, 210, 18);
			jTextField_Telefone.setBorder(fmeFrame.bordo_simples);
			jTextField_Telefone.setFont(fmeFrame.letra);
		}
		return jTextField_Telefone;
	}

	/**
	 * Fax sits in the left column of the bottom row at y 249, beside the URL field.
	 */
	public JTextField getJTextField_Telefax()
	{
		if (jTextField_Telefax == null)
		{
			jTextField_Telefax = new JTextField();
			jTextField_Telefax.setBounds(100, 249, 210, 18);
			jTextField_Telefax.setBorder(fmeFrame.bordo_simples);
			jTextField_Telefax.setFont(fmeFrame.letra);
		}
		return jTextField_Telefax;
	}

	public JTextField getJTextField_EMail()
	{
		if (jTextField_EMail == null)
		{
			jTextField_EMail = new JTextField();
			jTextField_EMail.setBounds(414, 224, 210, 18);
			jTextField_EMail.setBorder(fmeFrame.bordo_simples);
			jTextField_EMail.setFont(fmeFrame.letra);
		}
		return jTextField_EMail;
	}

	/**
	 * URL sits in the right column of the bottom row at y 249; that row plus its 18-pixel height
	 * ends at 267, inside the 285-pixel panel.
	 */
	public JTextField getJTextField_URL()
	{
		if (jTextField_URL == null)
		{
			jTextField_URL = new JTextField();
			jTextField_URL.setBounds(414, 249, 210, 18);
			jTextField_URL.setBorder(fmeFrame.bordo_simples);
			jTextField_URL.setFont(fmeFrame.letra);
		}
		return jTextField_URL;
	}
}
