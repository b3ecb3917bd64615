/*
 * Builds a fixed-layout Swing page for an application form: a title, a candidature-year box, a
 * data-authorisation box, the promoter identification block, a partnership block and a block for
 * the person responsible. The constructor calls initialize, which calls getJContentPane; that
 * calls the section builders, and each builder calls lazy getters that create a component once,
 * give it absolute bounds and cache it in a field, so later calls get the same instance. Choosing
 * Isolado or Parceria runs an online check on the pessoa_sc entry, then hides or shows the
 * partnership panels and moves the blocks below them. print_page and print hand printing to a
 * CHPrint handler. clear_page and validar_pg work through the CBData_Promotor and CBData_Parcerias
 * holders, which must be assigned before either is called.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Every panel here uses a null layout, so position and size come only from setBounds calls. Moving
 * one block means updating the y values of the blocks below it and the offsets hard-coded in the
 * Isolado and Parceria listeners.
 */
public class Frame_B1_Promotor extends DefaultFrame implements Pagina_Base{
	
	private static final long serialVersionUID = 1L;

	private static final Color Transparency = null;
	

	//**PANEL ANO DE CANDIDATURA
	private JPanel jPanel_AnoCand = null;
	private JLabel jLabel_AnoCand = null;
	private JTextField jTextField_AnoCand = null;
	
	private JPanel jContentPane = null;

	private JLabel jLabel_Titulo = null;

	private JPanel jPanel_EmpCaixa = null;

	private JLabel jLabel_Isolado = null;

	private JLabel jLabel_Parceria = null;

	private JCheckBox jCheckBox_Isolada = null;

	private JCheckBox jCheckBox_Parceria = null;

	/**
	 * Created at declaration, not lazily, so it already exists when getJButtonGroup_Pessoa adds it
	 * as the third group member. Selecting it deselects Isolado and Parceria, because a
	 * ButtonGroup keeps at most one member selected.
	 */
	public JCheckBox jCheckBox_PessoaClear = new JCheckBox();

	private JLabel jLabel_Empresa = null;

	/**
	 * Groups Isolado, Parceria and jCheckBox_PessoaClear so that at most one of them is selected
	 * at a time. The two visible boxes therefore act like radio buttons.
	 */
	private ButtonGroup jButtonGroup_Pessoa = null;

	private JPanel jPanel_Promotor = null;

	private JLabel jLabel_Promotor = null;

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

	private JLabel jLabel_CodAct = null;

	private SteppedComboBox jComboBox_CodAct = null;

	private JLabel jLabel_DtIniAct = null;

	private JFormattedTextField jTextField_DtIniAct = null;

	private JLabel jLabel_DtConst = null;

	private JFormattedTextField jTextField_DtConst = null;

	private JLabel jLabel_CaracJur = null;

	private SteppedComboBox jComboBox_CaracJur = null;

	private JLabel jLabel_SitIVA = null;

	private SteppedComboBox jComboBox_SitIVA = null;
	
	private JPanel jPanel_Gestora = null;
	
	private JPanel jPanel_Parceiras = null;
	
	private JPanel jPanel_Responsavel = null;

	private JLabel jLabel_Responsavel = null;

	private JLabel jLabel_RespNome = null;

	private JTextField jTextField_RespNome = null;

	private JLabel jLabel_RespFunc = null;

	private JTextField jTextField_RespFunc = null;

	private JLabel jLabel_RespMovel = null;

	private JTextField jTextField_RespMovel = null;

	private JLabel jLabel_RespEMail = null;

	private JTextField jTextField_RespEMail = null;

	private JPanel jPanel_SedeSocial = null;

	private JLabel jLabel_SedeSocial = null;

	private JLabel jLabel_AssociadaNome = null;

	private JTextField jTextField_AssociadaNome = null;

	private JLabel jLabel_AssociadaNIF = null;

	private JTextField jTextField_AssociadaNIF = null;

	private JTextField jTextField_AssociadaNIFAP = null;

	private JLabel jLabel_AssociadaMorada = null;

	private JTextField jTextField_AssociadaMorada = null;

	private JLabel jLabel_AssociadaNIFAP = null;

	/**
	 * Starts null and is never assigned in this class, so it must be set before clear_page or
	 * validar_pg runs. Both methods dereference it, and validar_pg also reads its pag value for
	 * the group title.
	 */
	public CBRegisto_Promotor CBData_Promotor = null;

	private JPanel jPanelAutorizo = null;

	private JLabel jLabelAutorizo1 = null;

	private JCheckBox jCheckBoxAutorizo = null;

	private JLabel jLabelAutorizo2 = null;

	private JLabel jLabelAutorizo4 = null;

	private JLabel jLabelAutorizo6 = null;
	
	/**
	 * Created by getJPanel_Gestora. Its text also becomes the title of the partnership sub-group
	 * in validar_pg, so the label must exist before validation; the constructor guarantees this.
	 */
	JLabel label_gestao_parceria = null;	
	
	JLabel label_entidade_gestora_parceria = null;
	
	JLabel label_entidades_parceiras = null;
	
	JTextField field_entidade_gestora_parceria = null;
	
	JScrollPane scroll_parceiras = null;
	
	/**
	 * Lives inside scroll_parceiras, which is inside jPanel_Parceiras. It is created on the first
	 * getJScrollPane_Parceiras call.
	 */
	JTable_Tip table_parceiras = null;
	
	/**
	 * Like CBData_Promotor, it starts null, is not set here, and is dereferenced by clear_page and
	 * validar_pg.
	 */
	public CBTabela_Parcerias CBData_Parcerias = null;
	

	/**
	 * Builds the whole page at construction. initialize installs the content pane, and building
	 * that pane creates and adds the section panels in one pass.
	 */
	public Frame_B1_Promotor() {
		super();
		initialize();
	}

	private void initialize() {
		
        // The outer size is 670x800 and the content pane is given 659x725. setResizable(false)
        // keeps that size fixed, since no layout manager would reflow the absolutely placed
        // blocks.
        setSize(670,800);
        setContentPane(getJContentPane());
        setResizable(false);
        setBorder(null);
        // setContentPane has already run, so this applies to the panel returned by
        // getJContentPane. That method had already given it a null layout as well.
        getContentPane().setLayout(null);
        this.setDebugGraphicsOptions(0);
        this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	private JPanel getJContentPane() {
		// The first call builds the title and adds the sections in this order. Swing paints
		// earlier-added children on top, which matters where the Gestora and Parceiras panels
		// overlap.
		if (jContentPane == null) {
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(15, 10, 640, 30);
			jLabel_Titulo.setText("INFORMAÇÃO DE APRESENTAÇÃO DA ORGANIZAÇÃO / ENTIDADE");
			jLabel_Titulo.setBorder(fmeFrame.bordo_indentado);
			jLabel_Titulo.setFont(fmeFrame.letra_pagina);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			jContentPane.setSize(new Dimension(659, 725));
			jContentPane.add(jLabel_Titulo, null);
			// The year box (x 15, 90 wide) and the authorisation box share the row under the
			// title. The authorisation box starts at x 115, which is 15 + 90 + a 10-pixel gap.
			jContentPane.add(getJPanel_AnoCand(), null);
			// The identification block starts at y 148 and is 340 high, so it ends at y 488. The
			// partnership block begins at 500, below it.
			jContentPane.add(getJPanel_Promotor(), null);
			jContentPane.add(getJPanelAutorizo(), null);
			// Gestora spans y 500 to 680 and Parceiras spans y 551 to 666, so they overlap.
			// Gestora is added first and paints over Parceiras. Because Gestora is non-opaque, the
			// table underneath stays visible inside its etched frame.
			jContentPane.add(getJPanel_Gestora(), null);
			jContentPane.add(getJPanel_Responsavel(), null);
			// The one-argument add appends to the end, just like the add calls with a null
			// constraint above.
			jContentPane.add(getJPanel_Parceiras());
		}
		
		return jContentPane;
	}

	private JPanel getJPanel_Promotor() {
		// Rows are 25 pixels apart: NIF at y 34, NIFAP at 59, name at 84, address at 109, and so
		// on down to 309. Left labels sit at x 17. Right-hand labels are 83 wide from x 326 and
		// right-aligned, so their text ends at 409, just before the fields that start at x 414.
		if (jPanel_Promotor == null) {
			jLabel_Promotor = new JLabel();
			jLabel_Promotor.setBounds(12, 6, 620, 18);
			jLabel_Promotor.setText("IDENTIFICAÇÃO");
			jLabel_Promotor.setFont(fmeFrame.letra_titulo);
			jLabel_Nome = new JLabel();
			jLabel_Nome.setBounds(17, 84, 120, 18);
			jLabel_Nome.setText("Denominação");
			jLabel_Nome.setFont(fmeFrame.letra);
			jLabel_NIF = new JLabel();
			jLabel_NIF.setBounds(17, 34, 120, 18);
			jLabel_NIF.setText("Nº Identificação Fiscal ");
			jLabel_NIF.setFont(fmeFrame.letra);
			jLabel_NIFAP = new JLabel();
			jLabel_NIFAP.setBounds(new Rectangle(17, 59, 163, 18));
			jLabel_NIFAP.setText("NIFAP");
			jLabel_NIFAP.setFont(fmeFrame.letra);
			jLabel_Morada = new JLabel();
			jLabel_Morada.setBounds(17, 109, 120, 18);
			jLabel_Morada.setText("Morada (sede social)");
			jLabel_Morada.setFont(fmeFrame.letra);
			jLabel_Localidade = new JLabel();
			jLabel_Localidade.setBounds(17, 134, 83, 18);
			jLabel_Localidade.setText("Localidade");
			jLabel_Localidade.setFont(fmeFrame.letra);
			jLabel_CodPostal = new JLabel();
			jLabel_CodPostal.setBounds(326, 134, 83, 18);
			jLabel_CodPostal.setText("Código Postal");
			jLabel_CodPostal.setFont(fmeFrame.letra);
			jLabel_CodPostal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_Freguesia = new JLabel();
			jLabel_Freguesia.setBounds(17, 184, 83, 18);
			jLabel_Freguesia.setText("Freguesia");
			jLabel_Freguesia.setFont(fmeFrame.letra);
			jLabel_Concelho = new JLabel();
			jLabel_Concelho.setBounds(17, 159, 83, 18);
			jLabel_Concelho.setText("Concelho");
			jLabel_Concelho.setFont(fmeFrame.letra);
			jLabel_Distrito = new JLabel();
			jLabel_Distrito.setBounds(325, 159, 83, 18);
			jLabel_Distrito.setText("Distrito");
			jLabel_Distrito.setFont(fmeFrame.letra);
			jLabel_Distrito.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_NutsII = new JLabel();
			jLabel_NutsII.setBounds(17, 209, 83, 18);
			jLabel_NutsII.setText("NUTS II");
			jLabel_NutsII.setFont(fmeFrame.letra);
			jLabel_NutsIII = new JLabel();
			jLabel_NutsIII.setBounds(326, 209, 83, 18);
			jLabel_NutsIII.setText("NUTS III");
			jLabel_NutsIII.setFont(fmeFrame.letra);
			jLabel_NutsIII.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_Telefone = new JLabel();
			jLabel_Telefone.setBounds(17, 234, 83, 18);
			jLabel_Telefone.setText("Telefone");
			jLabel_Telefone.setFont(fmeFrame.letra);
			jLabel_EMail = new JLabel();
			jLabel_EMail.setBounds(326, 234, 83, 18);
			jLabel_EMail.setText("E-mail");
			jLabel_EMail.setFont(fmeFrame.letra);
			jLabel_EMail.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_Telefax = new JLabel();
			jLabel_Telefax.setBounds(17, 259, 83, 18);
			jLabel_Telefax.setText("Fax");
			jLabel_Telefax.setFont(fmeFrame.letra);
			jLabel_URL = new JLabel();
			jLabel_URL.setBounds(326, 259, 83, 18);
			jLabel_URL.setText("URL");
			jLabel_URL.setFont(fmeFrame.letra);
			jLabel_URL.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_CodAct = new JLabel();
			jLabel_CodAct.setBounds(17, 284, 83, 18);
			jLabel_CodAct.setText("CAE");
			jLabel_CodAct.setFont(fmeFrame.letra);
			jLabel_DtConst = new JLabel();
			jLabel_DtConst.setBounds(17, 284, 138, 18);
			jLabel_DtConst.setText("Data de Constituição");
			jLabel_DtConst.setFont(fmeFrame.letra);
			jLabel_DtIniAct = new JLabel();
			jLabel_DtIniAct.setBounds(17, 309, 138, 18);
			jLabel_DtIniAct.setText("Data de Início de Atividade");
			jLabel_DtIniAct.setFont(fmeFrame.letra);
			jLabel_CaracJur = new JLabel();
			jLabel_CaracJur.setBounds(326, 284, 83, 18);
			jLabel_CaracJur.setText("Forma Jurídica");
			jLabel_CaracJur.setFont(fmeFrame.letra);
			jLabel_CaracJur.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_SitIVA = new JLabel();
			jLabel_SitIVA.setBounds(276, 334, 133, 18);
			jLabel_SitIVA.setText("Situação perante o IVA");
			jLabel_SitIVA.setFont(fmeFrame.letra);
			jLabel_SitIVA.setHorizontalAlignment(SwingConstants.RIGHT);
			// These three labels go into the EmpCaixa box. Their bounds are relative to that box,
			// not to jPanel_Promotor.
			jLabel_Empresa = new JLabel();
			jLabel_Empresa.setText("Promotor");
			jLabel_Empresa.setBounds(new Rectangle(5, 6, 62, 16));
			jLabel_Empresa.setFont(fmeFrame.letra_bold);
			jLabel_Isolado = new JLabel();
			jLabel_Isolado.setText("Isolado");
			jLabel_Isolado.setBounds(new Rectangle(75, 6, 55, 17));
			jLabel_Isolado.setFont(fmeFrame.letra);
			jLabel_Parceria = new JLabel();
			jLabel_Parceria.setText("Parceria público/privada");
			jLabel_Parceria.setBounds(new Rectangle(75, 25, 120, 17));
			jLabel_Parceria.setFont(fmeFrame.letra);
			jPanel_Promotor = new JPanel();
			jPanel_Promotor.setLayout(null);
			// The block sits at y 148, just below the year and authorisation row, which starts at
			// y 50 and is 90 high (50 + 90 = 140).
			jPanel_Promotor.setBounds(15, 148, 640, 340);
			jPanel_Promotor.setBorder(fmeFrame.bordo_gravado);
			jPanel_Promotor.add(jLabel_Promotor, null);
			jPanel_Promotor.add(jLabel_Nome, null);
			jPanel_Promotor.add(getJTextField_Nome(), null);
			jPanel_Promotor.add(jLabel_NIF, null);
			jPanel_Promotor.add(getJTextField_NIF(), null);
			jPanel_Promotor.add(jLabel_NIFAP, null);
			jPanel_Promotor.add(getJTextField_NIFAP(), null);
			jPanel_Promotor.add(jLabel_Morada, null);
			jPanel_Promotor.add(getJTextField_Morada(), null);
			jPanel_Promotor.add(jLabel_Localidade, null);
			jPanel_Promotor.add(getJTextField_Localidade(), null);
			jPanel_Promotor.add(jLabel_CodPostal, null);
			jPanel_Promotor.add(getJTextField_CodPostal(), null);
			jPanel_Promotor.add(getJTextField_LocPostal(), null);
			jPanel_Promotor.add(jLabel_Distrito, null);
			jPanel_Promotor.add(getJComboBox_Distrito(), null);
			jPanel_Promotor.add(jLabel_Concelho, null);
			jPanel_Promotor.add(getJComboBox_Concelho(), null);
			jPanel_Promotor.add(jLabel_Freguesia, null);
			jPanel_Promotor.add(getJComboBox_Freguesia(), null);
			jPanel_Promotor.add(jLabel_NutsII, null);
			// Only builds the NUTS II field and does not add it. The field shown in the y 209 row
			// is the one from getJTextField_NutsIID, added on the next line.
			getJTextField_NutsII();
			jPanel_Promotor.add(getJTextField_NutsIID(), null);
			jPanel_Promotor.add(jLabel_NutsIII, null);
			// Same as the NUTS II line: the field is built but not placed. The y 209 row on the
			// right shows the field from getJTextField_NutsIIID.
			getJTextField_NutsIII();
			jPanel_Promotor.add(getJTextField_NutsIIID(), null);
			jPanel_Promotor.add(jLabel_Telefone, null);
			jPanel_Promotor.add(getJTextField_Telefone(), null);
			jPanel_Promotor.add(jLabel_Telefax, null);
			jPanel_Promotor.add(getJTextField_Telefax(), null);
			jPanel_Promotor.add(jLabel_EMail, null);
			jPanel_Promotor.add(getJTextField_EMail(), null);
			jPanel_Promotor.add(jLabel_URL, null);
			jPanel_Promotor.add(getJTextField_URL(), null);
			jPanel_Promotor.add(jLabel_DtConst, null);
			jPanel_Promotor.add(getJTextField_DtConst(), null);
			jPanel_Promotor.add(jLabel_DtIniAct, null);
			jPanel_Promotor.add(getJTextField_DtIniAct(), null);
			jPanel_Promotor.add(jLabel_CaracJur, null);
			jPanel_Promotor.add(getJComboBox_CaracJur(), null);
			// The Isolado/Parceria box goes in the top-right corner of this block, at x 384 and y
			// 20, beside the NIF and NIFAP rows.
			jPanel_Promotor.add(getJPanel_EmpCaixa(), null);
		}
		return jPanel_Promotor;
	}

	public JTextField getJTextField_Nome() {
		// Like the other get methods here, it creates the component on the first call and returns
		// the cached one afterwards. The panel builder and outside callers therefore share a
		// single instance.
		if (jTextField_Nome == null) {
			jTextField_Nome = new JTextField();
			jTextField_Nome.setBounds(143, 84, 480, 18);
			jTextField_Nome.setBorder(fmeFrame.bordo_simples);
			jTextField_Nome.setFont(fmeFrame.letra);
		}
		return jTextField_Nome;
	}

	public JTextField getJTextField_NIF() {
		if (jTextField_NIF == null) {
			jTextField_NIF = new JTextField();
			jTextField_NIF.setBounds(143, 34, 95, 18);
			jTextField_NIF.setBorder(fmeFrame.bordo_simples);
			jTextField_NIF.setFont(fmeFrame.letra);
		}
		return jTextField_NIF;
	}

	public JTextField getJTextField_Morada() {
		if (jTextField_Morada == null) {
			jTextField_Morada = new JTextField();
			jTextField_Morada.setBounds(143, 109, 480, 18);
			jTextField_Morada.setBorder(fmeFrame.bordo_simples);
			jTextField_Morada.setFont(fmeFrame.letra);
		}
		return jTextField_Morada;
	}

	public JTextField getJTextField_Localidade() {
		if (jTextField_Localidade == null) {
			jTextField_Localidade = new JTextField();
			// Spans x 100 to 310, leaving room for the postal-code label, which is right-aligned
			// from x 326.
			jTextField_Localidade.setBounds(100, 134, 210, 18);
			jTextField_Localidade.setBorder(fmeFrame.bordo_simples);
			jTextField_Localidade.setFont(fmeFrame.letra);
		}
		return jTextField_Localidade;
	}

	public JTextField getJTextField_CodPostal() {
		if (jTextField_CodPostal == null) {
			jTextField_CodPostal = new JTextField();
			// The postal-code field is 60 wide (414 + 60 = 474). The locality field starts 5
			// pixels later at 479 and is 145 wide, ending at 624, the same right edge as the other
			// full rows (414 + 210 = 624).
			jTextField_CodPostal.setBounds(414, 134, 60, 18);
			jTextField_CodPostal.setBorder(fmeFrame.bordo_simples);
			jTextField_CodPostal.setFont(fmeFrame.letra);
		}
		return jTextField_CodPostal;
	}

	public JTextField getJTextField_LocPostal() {
		if (jTextField_LocPostal == null) {
			jTextField_LocPostal = new JTextField();
			jTextField_LocPostal.setBounds(479, 134, 145, 18);
			jTextField_LocPostal.setBorder(fmeFrame.bordo_simples);
			jTextField_LocPostal.setFont(fmeFrame.letra);
		}
		return jTextField_LocPostal;
	}

	public JComboBox getJComboBox_Distrito() {
		if (jComboBox_Distrito == null) {
			jComboBox_Distrito = new SteppedComboBox();
			jComboBox_Distrito.setBounds(414, 159, 210, 18);
			jComboBox_Distrito.setBorder(fmeFrame.bordo_simples);
			jComboBox_Distrito.setFont(fmeFrame.letra);
			jComboBox_Distrito.setBackground(Color.WHITE);
			jComboBox_Distrito.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e){    
					// Every selection change runs the online check of the distrito entry in
					// CBData.Promotor. Any exception is discarded, so a failing check never
					// reaches the Swing event dispatch and the selection stays as chosen.
					try { CBData.Promotor.getByName("distrito").vldOnline(); }
					catch (Exception ex) { }
				}
			});
		}
		return jComboBox_Distrito;
	}

	public JComboBox getJComboBox_Concelho() {
		if (jComboBox_Concelho == null) {
			jComboBox_Concelho = new SteppedComboBox();
			jComboBox_Concelho.setBorder(fmeFrame.bordo_simples);
			jComboBox_Concelho.setBounds(100, 159, 210, 18);
			jComboBox_Concelho.setFont(fmeFrame.letra);
			jComboBox_Concelho.setBackground(Color.WHITE);
			jComboBox_Concelho.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e){    
					// Same pattern as the district box, here checking the concelho entry on each
					// selection change.
					try { CBData.Promotor.getByName("concelho").vldOnline(); }
					catch (Exception ex) { }
				}
			});
		}
		return jComboBox_Concelho;
	}

	public JComboBox getJComboBox_Freguesia() {
		if (jComboBox_Freguesia == null) {
			jComboBox_Freguesia = new SteppedComboBox();
			jComboBox_Freguesia.setBorder(fmeFrame.bordo_simples);
			// At 525 wide, the parish box runs from x 100 to 625 and spans the whole row, unlike
			// the 210-wide boxes above it.
			jComboBox_Freguesia.setBounds(100, 184, 525, 18);
			jComboBox_Freguesia.setFont(fmeFrame.letra);
			jComboBox_Freguesia.setBackground(Color.WHITE);
			jComboBox_Freguesia.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e){    
					// Same discard-on-exception pattern, checking the freguesia entry.
					try { CBData.Promotor.getByName("freguesia").vldOnline(); }
					catch (Exception ex) { }
				}
			});
		}
		return jComboBox_Freguesia;
	}

	public JTextField getJTextField_NutsII() {
		if (jTextField_NutsII == null) {
			jTextField_NutsII = new JTextField();
			jTextField_NutsII.setBorder(fmeFrame.bordo_simples);
			jTextField_NutsII.setBounds(100, 259, 210, 18);
			jTextField_NutsII.setFont(fmeFrame.letra);
			jTextField_NutsII.setForeground(Color.BLACK);
			// Neither focusable nor editable, so the user cannot tab into it or type. The
			// foreground is set explicitly to black.
			jTextField_NutsII.setFocusable(false);
			jTextField_NutsII.setEditable(false);
		}
		return jTextField_NutsII;
	}

	public JTextField getJTextField_NutsIID() {
		if (jTextField_NutsIID == null) {
			jTextField_NutsIID = new JTextField();
			jTextField_NutsIID.setBorder(fmeFrame.bordo_simples);
			// Placed on the y 209 row under the NUTS II label. It is the NUTS II field that is
			// actually added to jPanel_Promotor.
			jTextField_NutsIID.setBounds(100, 209, 210, 18);
			jTextField_NutsIID.setFont(fmeFrame.letra);
			jTextField_NutsIID.setForeground(Color.BLACK);
			jTextField_NutsIID.setFocusable(false);
			jTextField_NutsIID.setEditable(false);
		}
		return jTextField_NutsIID;
	}

	public JTextField getJTextField_NutsIII() {
		if (jTextField_NutsIII == null) {
			jTextField_NutsIII = new JTextField();
			jTextField_NutsIII.setBorder(fmeFrame.bordo_simples);
			jTextField_NutsIII.setBounds(414, 259, 210, 18);
			jTextField_NutsIII.setFont(fmeFrame.letra);
			jTextField_NutsIII.setForeground(Color.BLACK);
			jTextField_NutsIII.setFocusable(false);
			jTextField_NutsIII.setEditable(false);
		}
		return jTextField_NutsIII;
	}

	public JTextField getJTextField_NutsIIID() {
		if (jTextField_NutsIIID == null) {
			jTextField_NutsIIID = new JTextField();
			jTextField_NutsIIID.setBorder(fmeFrame.bordo_simples);
			// Right half of the y 209 row, aligned with the other right-hand fields at x 414.
			jTextField_NutsIIID.setBounds(414, 209, 210, 18);
			jTextField_NutsIIID.setFont(fmeFrame.letra);
			jTextField_NutsIIID.setForeground(Color.BLACK);
			jTextField_NutsIIID.setFocusable(false);
			jTextField_NutsIIID.setEditable(false);
		}
		return jTextField_NutsIIID;
	}

	public JTextField getJTextField_Telefone() {
		if (jTextField_Telefone == null) {
			jTextField_Telefone = new JTextField();
			jTextField_Telefone.setBounds(100, 234, 210, 18);
			jTextField_Telefone.setBorder(fmeFrame.bordo_simples);
			jTextField_Telefone.setFont(fmeFrame.letra);
		}
		return jTextField_Telefone;
	}

	public JTextField getJTextField_Telefax() {
		if (jTextField_Telefax == null) {
			jTextField_Telefax = new JTextField();
			jTextField_Telefax.setBounds(100, 259, 210, 18);
			jTextField_Telefax.setBorder(fmeFrame.bordo_simples);
			jTextField_Telefax.setFont(fmeFrame.letra);
		}
		return jTextField_Telefax;
	}

	public JTextField getJTextField_EMail() {
		if (jTextField_EMail == null) {
			jTextField_EMail = new JTextField();
			jTextField_EMail.setBounds(414, 234, 210, 18);
			jTextField_EMail.setBorder(fmeFrame.bordo_simples);
			jTextField_EMail.setFont(fmeFrame.letra);
		}
		return jTextField_EMail;
	}

	public JTextField getJTextField_URL() {
		if (jTextField_URL == null) {
			jTextField_URL = new JTextField();
			jTextField_URL.setBounds(414, 259, 210, 18);
			jTextField_URL.setText("ssss");
			jTextField_URL.setBorder(fmeFrame.bordo_simples);
			jTextField_URL.setFont(fmeFrame.letra);
		}
		return jTextField_URL;
	}

	public SteppedComboBox getJComboBox_CodAct() {
		if (jComboBox_CodAct == null) {
			jComboBox_CodAct = new SteppedComboBox();
			jComboBox_CodAct.setBounds(100, 284, 524, 18);
			jComboBox_CodAct.setBorder(fmeFrame.bordo_simples);
			jComboBox_CodAct.setFont(fmeFrame.letra);
			jComboBox_CodAct.setBackground(Color.WHITE);
		}
		return jComboBox_CodAct;
	}

	public JFormattedTextField getJTextField_DtIniAct() {
		if (jTextField_DtIniAct == null) {
			jTextField_DtIniAct = new JFormattedTextField();
			jTextField_DtIniAct.setBounds(160, 309, 80, 18);
			jTextField_DtIniAct.setBorder(fmeFrame.bordo_simples);
			jTextField_DtIniAct.setFont(fmeFrame.letra);
		}
		return jTextField_DtIniAct;
	}

	public JFormattedTextField getJTextField_DtConst() {
		if (jTextField_DtConst == null) {
			jTextField_DtConst = new JFormattedTextField();
			// The two date fields start at x 160 to clear their 138-wide labels (17 + 138 = 155).
			// The constitution date is on row 284 and the activity start date on row 309.
			jTextField_DtConst.setBounds(160, 284, 80, 18);
			jTextField_DtConst.setBorder(fmeFrame.bordo_simples);
			jTextField_DtConst.setFont(fmeFrame.letra);
		}
		return jTextField_DtConst;
	}

	public SteppedComboBox getJComboBox_CaracJur() {
		if (jComboBox_CaracJur == null) {
			jComboBox_CaracJur = new SteppedComboBox();
			jComboBox_CaracJur.setBounds(414, 284, 210, 18);
			jComboBox_CaracJur.setBorder(fmeFrame.bordo_simples);
			jComboBox_CaracJur.setFont(fmeFrame.letra);
			jComboBox_CaracJur.setBackground(Color.WHITE);
		}
		return jComboBox_CaracJur;
	}

	public SteppedComboBox getJComboBox_SitIVA() {
		if (jComboBox_SitIVA == null) {
			jComboBox_SitIVA = new SteppedComboBox();
			jComboBox_SitIVA.setBounds(414, 334, 210, 18);
			jComboBox_SitIVA.setBorder(fmeFrame.bordo_simples);
			jComboBox_SitIVA.setFont(fmeFrame.letra);
			jComboBox_SitIVA.setBackground(Color.WHITE);
		}
		return jComboBox_SitIVA;
	}

	private JPanel getJPanel_Responsavel() {
		// Two rows: name and function on the left with fields at x 77, mobile and e-mail on the
		// right with fields at x 420. The y of 692 is only the starting position; the Isolado and
		// Parceria listeners later replace it with 517 or 702.
		if (jPanel_Responsavel == null) {
			jLabel_Responsavel = new JLabel();
			jLabel_Responsavel.setBounds(12, 6, 620, 18);
			jLabel_Responsavel.setText("RESPONSÁVEL PELA CANDIDATURA");
			jLabel_Responsavel.setFont(fmeFrame.letra_titulo);
			jLabel_RespNome = new JLabel();
			jLabel_RespNome.setBounds(17, 34, 56, 18);
			jLabel_RespNome.setText("Nome");
			jLabel_RespNome.setFont(fmeFrame.letra);
			jLabel_RespFunc = new JLabel();
			jLabel_RespFunc.setBounds(17, 59, 56, 18);
			jLabel_RespFunc.setText("Função");
			jLabel_RespFunc.setFont(fmeFrame.letra);
			jLabel_RespMovel = new JLabel();
			jLabel_RespMovel.setBounds(360, 34, 56, 18);
			jLabel_RespMovel.setText("Telemóvel");
			jLabel_RespMovel.setFont(fmeFrame.letra);
			jLabel_RespEMail = new JLabel();
			jLabel_RespEMail.setBounds(360, 59, 56, 18);
			jLabel_RespEMail.setText("E-mail");
			jLabel_RespEMail.setFont(fmeFrame.letra);
			jPanel_Responsavel = new JPanel();
			jPanel_Responsavel.setLayout(null);
			jPanel_Responsavel.setBorder(fmeFrame.bordo_gravado);
			jPanel_Responsavel.setBounds(new Rectangle(15, 692, 640, 85));
			jPanel_Responsavel.add(jLabel_Responsavel,null);
			jPanel_Responsavel.add(jLabel_RespNome);
			jPanel_Responsavel.add(getJTextField_RespNome());
			jPanel_Responsavel.add(jLabel_RespFunc);
			jPanel_Responsavel.add(getJTextField_RespFunc());
			jPanel_Responsavel.add(jLabel_RespMovel);
			jPanel_Responsavel.add(getJTextField_RespMovel());
			jPanel_Responsavel.add(jLabel_RespEMail);
			jPanel_Responsavel.add(getJTextField_RespEMail());
			}
		return jPanel_Responsavel;
	}

	/** Associated-structure section. */
	private JPanel getJPanel_SedeSocial() {
		// Called from the Isolado and Parceria listeners rather than from getJContentPane. The
		// first selection builds the panel, and the listener then moves it to y 607 or 792.
		if (jPanel_SedeSocial == null) {
			jLabel_SedeSocial = new JLabel();
			jLabel_SedeSocial.setBounds(12, 6, 620, 18);
			jLabel_SedeSocial.setText("ESTRUTURA ASSOCIADA");
			jLabel_SedeSocial.setFont(fmeFrame.letra_titulo);
			jLabel_AssociadaNome = new JLabel();
			jLabel_AssociadaNome.setBounds(17, 34, 190, 18);
			jLabel_AssociadaNome.setText("Denominação da estrutura associada");
			jLabel_AssociadaNome.setFont(fmeFrame.letra);
			jLabel_AssociadaNIF = new JLabel();
			jLabel_AssociadaNIF.setBounds(475, 34, 83, 18);
			jLabel_AssociadaNIF.setText("NIF");
			jLabel_AssociadaNIF.setFont(fmeFrame.letra);
			jLabel_AssociadaNIF.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_AssociadaNIFAP = new JLabel();
			jLabel_AssociadaNIFAP.setBounds(475, 59, 83, 18);
			jLabel_AssociadaNIFAP.setText("NIFAP");
			jLabel_AssociadaNIFAP.setFont(fmeFrame.letra);
			jLabel_AssociadaNIFAP.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_AssociadaMorada = new JLabel();
			jLabel_AssociadaMorada.setBounds(17, 59, 130, 18);
			jLabel_AssociadaMorada.setText("Morada (sede social)");
			jLabel_AssociadaMorada.setFont(fmeFrame.letra);
			jPanel_SedeSocial = new JPanel();
			jPanel_SedeSocial.setLayout(null);
			jPanel_SedeSocial.setBorder(fmeFrame.bordo_gravado);
			// The starting y of 792 equals the position the Parceria listener assigns. It stays 90
			// below the responsible block's 702.
			jPanel_SedeSocial.setBounds(new Rectangle(15, 792, 640, 85));
			jPanel_SedeSocial.add(jLabel_SedeSocial, null);
			jPanel_SedeSocial.add(jLabel_AssociadaNome, null);
			jPanel_SedeSocial.add(getJTextField_AssociadaNome(), null);
			jPanel_SedeSocial.add(jLabel_AssociadaMorada, null);
			jPanel_SedeSocial.add(getJTextField_AssociadaMorada(), null);
			jPanel_SedeSocial.add(jLabel_AssociadaNIF, null);
			jPanel_SedeSocial.add(getJTextField_AssociadaNIF(), null);
			jPanel_SedeSocial.add(jLabel_AssociadaNIFAP, null);
			jPanel_SedeSocial.add(getJTextField_AssociadaNIFAP(), null);
		}
		return jPanel_SedeSocial;
	}

	public JTextField getJTextField_AssociadaNome() {
		if (jTextField_AssociadaNome == null) {
			jTextField_AssociadaNome = new JTextField();
			// The name field ends at x 520 (200 + 320). The right-aligned NIF and NIFAP labels run
			// from 475 to 558, and their fields run from 560 to 624.
			jTextField_AssociadaNome.setBounds(200, 34, 320, 18);
			jTextField_AssociadaNome.setBorder(fmeFrame.bordo_simples);
			jTextField_AssociadaNome.setFont(fmeFrame.letra);
		}
		return jTextField_AssociadaNome;
	}

	public JTextField getJTextField_AssociadaMorada() {
		if (jTextField_AssociadaMorada == null) {
			jTextField_AssociadaMorada = new JTextField();
			jTextField_AssociadaMorada.setBounds(148, 59, 372, 18);
			jTextField_AssociadaMorada.setBorder(fmeFrame.bordo_simples);
			jTextField_AssociadaMorada.setFont(fmeFrame.letra);
		}
		return jTextField_AssociadaMorada;
	}

	public JTextField getJTextField_AssociadaNIF() {
		if (jTextField_AssociadaNIF == null) {
			jTextField_AssociadaNIF = new JTextField();
			jTextField_AssociadaNIF.setBounds(560, 34, 64, 18);
			jTextField_AssociadaNIF.setBorder(fmeFrame.bordo_simples);
			jTextField_AssociadaNIF.setFont(fmeFrame.letra);
		}
		return jTextField_AssociadaNIF;
	}

	public JTextField getJTextField_AssociadaNIFAP() {
		if (jTextField_AssociadaNIFAP == null) {
			jTextField_AssociadaNIFAP = new JTextField();
			jTextField_AssociadaNIFAP.setBounds(560, 59, 64, 18);
			jTextField_AssociadaNIFAP.setBorder(fmeFrame.bordo_simples);
			jTextField_AssociadaNIFAP.setFont(fmeFrame.letra);
		}
		return jTextField_AssociadaNIFAP;
	}
	
	public JTextField getJTextField_GestoraParceria() {
		if (field_entidade_gestora_parceria == null) {
			field_entidade_gestora_parceria = new JTextField();
			// x 163 lines up with the scroll pane in jPanel_Parceiras. Both parent panels sit at x
			// 15, so the field and the table share the absolute column at 178.
			field_entidade_gestora_parceria.setBounds(163, 30, 460, 18);
			field_entidade_gestora_parceria.setBorder(fmeFrame.bordo_simples);
			field_entidade_gestora_parceria.setFont(fmeFrame.letra);
			// The user cannot type in this field; only code can change its text.
			field_entidade_gestora_parceria.setEditable (false);
		}
		return field_entidade_gestora_parceria;
	}

	public JTextField getJTextField_RespNome() {
		if (jTextField_RespNome == null) {
			jTextField_RespNome = new JTextField();
			jTextField_RespNome.setBounds(77, 34, 256, 18);
			jTextField_RespNome.setBorder(fmeFrame.bordo_simples);
			jTextField_RespNome.setFont(fmeFrame.letra);
		}
		return jTextField_RespNome;
	}

	public JTextField getJTextField_RespFunc() {
		if (jTextField_RespFunc == null) {
			jTextField_RespFunc = new JTextField();
			jTextField_RespFunc.setBounds(77, 59, 256, 18);
			jTextField_RespFunc.setBorder(fmeFrame.bordo_simples);
			jTextField_RespFunc.setFont(fmeFrame.letra);
		}
		return jTextField_RespFunc;
	}

	public JTextField getJTextField_RespMovel() {
		if (jTextField_RespMovel == null) {
			jTextField_RespMovel = new JTextField();
			jTextField_RespMovel.setBounds(420, 34, 200, 18);
			jTextField_RespMovel.setBorder(fmeFrame.bordo_simples);
			jTextField_RespMovel.setFont(fmeFrame.letra);
		}
		return jTextField_RespMovel;
	}

	public JTextField getJTextField_RespEMail() {
		if (jTextField_RespEMail == null) {
			jTextField_RespEMail = new JTextField();
			jTextField_RespEMail.setBounds(420, 59, 200, 18);
			jTextField_RespEMail.setBorder(fmeFrame.bordo_simples);
			jTextField_RespEMail.setFont(fmeFrame.letra);
		}
		return jTextField_RespEMail;
	}

////////////////////////////////////////
//	  F  U  N  C     P  A  G  I  N  A //
////////////////////////////////////////		

	public void print_page(){
	
		// The caption is read first because _lib.get_titulo and _lib.get_pagina derive the header
		// title and the page number from it.
		String caption = fmeFrame.Paginas.getCaption();

		// A new CHPrint is created on every call and stored in print_handler, where print later
		// finds it. start() runs before the fields below are filled in.
		print_handler = new CHPrint( this );
		print_handler.start();

		print_handler.dx_expand = 0;
		
		// The target width is 10% wider than the identification block. With dx_expand 0, w stays
		// 640, and (int)(1.1 * 640) = 704 is passed to scaleToWidth.
		int w = jPanel_Promotor.getWidth();
		w = w + print_handler.dx_expand;
		print_handler.scaleToWidth( (int)(1.1*w) );
		
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		
		print_handler.header = _lib.get_titulo(caption);	// Titulo
		print_handler.footer_medida = "Formulário PRODER";	// Medida
		print_handler.footer_pag = _lib.get_pagina(caption);// Pagina
		// The footer shows the current value of the nome entry in CBData.Promotor.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v ;	// Promotor
		
		// Printing starts only after scale, margins, header and all three footer parts have been
		// set.
		print_handler.print_page();

	}

	public int print( Graphics g, PageFormat pf, int pageIndex ) {
		// Relies on print_handler having been created by print_page; it passes the graphics, page
		// format and index through unchanged.
		return print_handler.print( g, pf, pageIndex );
	}
		
	public void clear_page(){
		// Only the two data holders are cleared here; no Swing component is reset directly by this
		// method.
		CBData_Promotor.clear();
		CBData_Parcerias.clear();
	}

	public CHValid_Grp validar_pg(){
	
		// The group is titled with the page caption that fmeFrame.Paginas returns for the holder's
		// pag value.
		CHValid_Grp grp = new CHValid_Grp( fmeFrame.Paginas.getCaption( CBData_Promotor.pag ) );

		// Sub-groups are added in page order: identification, partnership, then responsible
		// person. Each is titled with its section label's text so messages name the section. The
		// last one comes from validar_2 of the same promoter holder.
		grp.add_grp( CBData_Promotor.validar( null, jLabel_Promotor.getText() ) );
		grp.add_grp( CBData_Parcerias.validar( null, label_gestao_parceria.getText() ) );
		grp.add_grp( CBData_Promotor.validar_2( null, jLabel_Responsavel.getText() ) );
		
		return grp;
	}

	private JPanel getJPanelAutorizo() {
		// The panel starts at x 115 and is 540 wide, so it ends at 655, flush with the right edge
		// of the 640-wide blocks that start at x 15.
		if (jPanelAutorizo == null) {
			jLabelAutorizo6 = new JLabel();
			jLabelAutorizo6.setBounds(new Rectangle(12, 60, 616, 36));
			// Wrapping the text in html lets the JLabel break it across lines within its 36-pixel
			// height instead of cutting it off.
			jLabelAutorizo6.setText(
					"<html> O promotor tem, nos termos legais, o direito de informação, acesso e oposição ao tratamento dos dados "+
					" recolhidos.</html> ");
			jLabelAutorizo6.setFont(fmeFrame.letra_pequena);
			jLabelAutorizo4 = new JLabel();
			jLabelAutorizo4.setBounds(new Rectangle(11, 42, 513, 41));
			jLabelAutorizo4.setText(
					"<html>Os dados pessoais recolhidos destinam-se exclusivamente à identificação e análise do"+
					" presente pedido de apoio para efeitos de eventual concessão de financiamento. O promotor tem,"+
					" nos termos legais, o direito de informação, acesso e oposição ao tratamento dos dados "+
					" recolhidos.</html>");
			jLabelAutorizo4.setFont(fmeFrame.letra_pequena);
			jLabelAutorizo2 = new JLabel();
			jLabelAutorizo2.setBounds(new Rectangle(12, 88, 47, 16));
			jLabelAutorizo1 = new JLabel();
			jLabelAutorizo1.setText("<html>Declaro que autorizo a transmissão dos dados pessoais constantes "+
					"desta candidatura para efeitos de outorga do "+
					" contrato de financiamento respetivo.</html> ");
			// The consent sentence spans x 11 to 439. The Autorizo checkbox starts just after it
			// at x 449, and the legal notice in label 4 sits below from y 42.
			jLabelAutorizo1.setBounds(new Rectangle(11, 7, 428, 31));
			jLabelAutorizo1.setFont(fmeFrame.letra_pequena);
			jPanelAutorizo = new JPanel();
			jPanelAutorizo.setLayout(null);
			jPanelAutorizo.setBounds(new Rectangle(115, 50, 540, 90));
			jPanelAutorizo.setBorder(fmeFrame.bordo_gravado);
			jPanelAutorizo.add(jLabelAutorizo1, null);
			jPanelAutorizo.add(jLabelAutorizo2, null);
			jPanelAutorizo.add(getJCheckBoxAutorizo(), null);
			jPanelAutorizo.add(jLabelAutorizo4, null);
		}
		return jPanelAutorizo;
	}

	public JCheckBox getJCheckBoxAutorizo() {
		if (jCheckBoxAutorizo == null) {
			jCheckBoxAutorizo = new JCheckBox();
			jCheckBoxAutorizo.setBounds(new Rectangle(449, 7, 71, 31));
			jCheckBoxAutorizo.setText("Autorizo");
			jCheckBoxAutorizo.setFont(fmeFrame.letra);
		}
		return jCheckBoxAutorizo;
	}

	public JPanel getJPanel_EmpCaixa() {
		if (jPanel_EmpCaixa == null) {
			// In box coordinates, the Promotor caption is at the left, the two option labels are
			// at x 75 on rows 6 and 25, and their checkboxes are at x 200 on rows 3 and 23.
			jPanel_EmpCaixa = new JPanel();
			jPanel_EmpCaixa.setLayout(null);
			jPanel_EmpCaixa.setBounds(new Rectangle(384, 20, 238, 50));
			jPanel_EmpCaixa.setBorder(BorderFactory
					.createLineBorder(Color.black));
			jPanel_EmpCaixa.add(jLabel_Empresa, null);
			jPanel_EmpCaixa.add(jLabel_Isolado, null);
			jPanel_EmpCaixa.add(jLabel_Parceria, null);
			jPanel_EmpCaixa.add(getJCheckBox_Isolada(), null);
			jPanel_EmpCaixa.add(getJCheckBox_Parceria(), null);
			// Must run after both checkboxes exist, because the group reads the fields directly. A
			// ButtonGroup ignores a null button, so calling it earlier would leave the boxes
			// ungrouped and both could be ticked at once.
			getJButtonGroup_Pessoa();
			jPanel_EmpCaixa.setName("EmpCaixa_Panel");
		}
		return jPanel_EmpCaixa;
	}

	public JCheckBox getJCheckBox_Isolada() {
		if (jCheckBox_Isolada == null) {
			jCheckBox_Isolada = new JCheckBox();
			jCheckBox_Isolada.setFont(fmeFrame.letra);
			jCheckBox_Isolada.setEnabled(true);
			jCheckBox_Isolada.setName("Isolada_CheckBox");
			jCheckBox_Isolada.setBounds(new Rectangle(200, 3, 22, 21));
			jCheckBox_Isolada.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e){    
					// Runs the pessoa_sc online check, discarding any exception, then switches to
					// the single-promoter layout.
					try { CBData.Promotor.getByName("pessoa_sc").vldOnline(); }
					catch (Exception ex) { }
					// Hiding both partnership panels frees y 500 to 680. The responsible block
					// moves up to 517, which is 185 higher than in partnership mode (702 − 517):
					// Gestora's 180-pixel height plus 5.
					getJPanel_Gestora().setVisible( false );
					getJPanel_Parceiras().setVisible( false );
					getJPanel_Responsavel().setLocation( 15, 517 );
					// The associated-structure block stays 90 below the responsible block in both
					// layouts (607 − 517 = 702 − 792 + 180 = 90). That is the block's 85-pixel
					// height plus a 5-pixel gap.
					getJPanel_SedeSocial().setLocation( 15, 607 );
				}
			});
		}
		return jCheckBox_Isolada;
	}

	public JCheckBox getJCheckBox_Parceria() {
		if (jCheckBox_Parceria == null) {
			jCheckBox_Parceria = new JCheckBox();
			jCheckBox_Parceria.setFont(fmeFrame.letra);
			jCheckBox_Parceria.setEnabled(true);
			jCheckBox_Parceria.setName("Parceria_CheckBox");
			jCheckBox_Parceria.setBounds(new Rectangle(200, 23, 22, 21));
			jCheckBox_Parceria.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e){    
					// Same check as the Isolado listener, followed by the partnership layout.
					try { CBData.Promotor.getByName("pessoa_sc").vldOnline(); }
					catch (Exception ex) { }
					// Both partnership panels are shown again, and the two blocks below return to
					// 702 and 792, clear of Gestora's lower edge at 680.
					getJPanel_Gestora().setVisible( true );
					getJPanel_Parceiras().setVisible( true );
					getJPanel_Responsavel().setLocation( 15, 702 );
					getJPanel_SedeSocial().setLocation( 15, 792 );
				}
			});
		}
		return jCheckBox_Parceria;
	}

	public ButtonGroup getJButtonGroup_Pessoa() {
		if (jButtonGroup_Pessoa == null) {
			jButtonGroup_Pessoa = new ButtonGroup();
			jButtonGroup_Pessoa.add(jCheckBox_Isolada);
			jButtonGroup_Pessoa.add(jCheckBox_Parceria);
			jButtonGroup_Pessoa.add(jCheckBox_PessoaClear);
		}
		return jButtonGroup_Pessoa;
	}

	public JTextField getJTextField_NIFAP() {
		if (jTextField_NIFAP == null) {
			jTextField_NIFAP = new JTextField();
			jTextField_NIFAP.setBounds(new Rectangle(143, 59, 95, 18));
			jTextField_NIFAP.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_NIFAP.setFont(fmeFrame.letra);
		}
		return jTextField_NIFAP;
	}
	
	private JPanel getJPanel_Gestora() {
		// Holds only the title, the managing-entity field and the Entidades Parceiras caption. The
		// table lives in the separate Parceiras panel, whose scroll pane lands at absolute y 551 +
		// 35 = 586, level with this caption at 500 + 85 = 585.
		if (jPanel_Gestora == null) {			

			jPanel_Gestora = new JPanel();
			jPanel_Gestora.setLayout( null );
			jPanel_Gestora.setBorder( fmeFrame.bordo_gravado );
			jPanel_Gestora.setBounds( new Rectangle(15, 500, 640, 180) );
			//-------------------------
			label_gestao_parceria = new JLabel();
			label_gestao_parceria.setBounds( 12, 6, 620, 18);
			label_gestao_parceria.setText( "GESTÃO DA PARCERIA" );
			label_gestao_parceria.setFont( fmeFrame.letra_titulo );
			jPanel_Gestora.add( label_gestao_parceria, null);
			//-------------------------
			label_entidade_gestora_parceria = new JLabel();
			label_entidade_gestora_parceria.setBounds( 17, 30, 150, 18);
			label_entidade_gestora_parceria.setText("Entidade Gestora da Parceria");
			label_entidade_gestora_parceria.setFont( fmeFrame.letra );
			//-------------------------
			label_entidades_parceiras = new JLabel();
			label_entidades_parceiras.setBounds( 17, 85, 100, 18);
			label_entidades_parceiras.setText("Entidades Parceiras");
			label_entidades_parceiras.setFont( fmeFrame.letra );
			//-------------------------
			
			jPanel_Gestora.add(label_entidade_gestora_parceria);
			jPanel_Gestora.add(getJTextField_GestoraParceria());
			jPanel_Gestora.add(label_entidades_parceiras);
			// Non-opaque, so the Parceiras panel painted beneath it shows through inside this
			// frame.
			jPanel_Gestora.setOpaque(false);
			jPanel_Gestora.setName("Gestora_Panel");
		}
		return jPanel_Gestora;
	}
	
	public JScrollPane getJScrollPane_Parceiras(){
		// The vertical scrollbar is always shown, so the table's width does not jump when rows
		// overflow the 80-pixel view. At 18 pixels per row, that view holds fewer than five rows.
		if( scroll_parceiras == null ){
			scroll_parceiras = new JScrollPane();
			scroll_parceiras.setBounds( new Rectangle( 163, 35, 460, 80 ) );
			scroll_parceiras.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);			
			// Building the viewport creates the table through its getter, which reads
			// jPanel_Parceiras at that moment.
			scroll_parceiras.setViewportView( getJTable_Parceiras() );
			scroll_parceiras.setBorder( BorderFactory.createEtchedBorder() );
			scroll_parceiras.setName( "Parceiras_ScrollPane" );
		}
		return scroll_parceiras;
	}

	public JTable_Tip getJTable_Parceiras(){
		if( table_parceiras == null ){
			// Receives jPanel_Parceiras, which is non-null here only because getJPanel_Parceiras
			// assigns that field before adding the scroll pane. If this getter were called first,
			// it would pass null.
			table_parceiras = new JTable_Tip( 20, 31, jPanel_Parceiras ); 
			// A row height of 18 matches the height of the single-line fields on the rest of the
			// page.
			table_parceiras.setRowHeight( 18 );
			table_parceiras.setName( "Parceiras_Tabela" );
		}
		return table_parceiras;
	}
	
	public JPanel getJPanel_Parceiras(){
		if( jPanel_Parceiras == null ){
			jPanel_Parceiras = new JPanel();
			jPanel_Parceiras.setLayout( null );
			jPanel_Parceiras.setBounds( 15, 551, 637, 115 );
			// The field was assigned on the line above, so the table built inside this call
			// receives this panel rather than null.
			jPanel_Parceiras.add( getJScrollPane_Parceiras(), null );
			jPanel_Parceiras.setName( "Parceiras_Panel" );
		}
		return jPanel_Parceiras;
	}
	
	////**PANEL ANO DE CANDIDATURA
	
	private JPanel getJPanel_AnoCand(){
		
		if (jPanel_AnoCand == null){
			
			jLabel_AnoCand = new JLabel();
			// fmeFrame.centered receives text with a line break. The 32-pixel-high label then
			// shows it as two centred lines.
			jLabel_AnoCand.setText( fmeFrame.centered( "Ano de<br>Candidatura") );		
			jLabel_AnoCand.setBounds( 11, 10, 69, 32);
			jLabel_AnoCand.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_AnoCand.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabel_AnoCand.setBorder( fmeFrame.bordo_vazio );
			jLabel_AnoCand.setFont( fmeFrame.letra );
			
			jPanel_AnoCand = new JPanel();
			jPanel_AnoCand.setLayout( null );
			jPanel_AnoCand.setBounds( 15, 50, 90, 90 );
			jPanel_AnoCand.setBorder( fmeFrame.bordo_gravado );
			jPanel_AnoCand.add( jLabel_AnoCand, null );
			jPanel_AnoCand.add( getjTextField_AnoCand(), null );
		}
		
		return jPanel_AnoCand;
	}
	
	public JTextField getjTextField_AnoCand(){
		
		if(jTextField_AnoCand == null){
			
			jTextField_AnoCand = new JTextField();
			// x 28 with width 35 centres the field in the 90-wide box: (90 − 35) / 2 = 27.5,
			// rounded to 28.
			jTextField_AnoCand.setBounds( 28, 56, 35, 18 );
			jTextField_AnoCand.setFont( fmeFrame.letra );
			jTextField_AnoCand.setBorder( fmeFrame.bordo_simples );
			// The user cannot type the year; it is not editable and its text is centred.
			jTextField_AnoCand.setEditable( false );
			jTextField_AnoCand.setHorizontalAlignment(SwingConstants.CENTER);
		}
		
		return jTextField_AnoCand;
	}
	
	
}
