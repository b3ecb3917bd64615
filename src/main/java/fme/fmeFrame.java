/*
 * Main window that mounts one page per in-scope settings entry into the static Load vector, which
 * Paginas indexes through its current field. The page list and the Páginas menu both lead to
 * select_page. validar fills erros alongside the lines of the message list, so that show_erro can
 * map a clicked line back to its page and field. Guardar and Abrir go through CBData's parser and
 * fmeMain.LastFile, while printing gathers pages into CHPrint.book. The static fonts and borders
 * are shared with the tables, headers and combo boxes of the pages.
 */
package fme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Book;
import java.awt.print.PrinterJob;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Main window: the page list and menu, the page shown, the validation messages, and the file,
 * print, send and clear actions.
 */
class fmeFrame extends JFrame {
	private static final long serialVersionUID = 1L;

	/**
	 * Shared by other classes, for example letra in GroupableTableHeaderUI, JTable_Tip,
	 * JTableMultiLineSupport and SteppedComboBox.
	 */
	static Font letra = new Font("Dialog", Font.PLAIN, 10);
	static Font letra_bold = new Font("Dialog", Font.BOLD, 11);
	static Font letra_grande = new Font("Dialog", Font.PLAIN, 13);
	static Font letra_pagina = new Font("Dialog", Font.BOLD, 13);
	static Font letra_pequena = new Font("Dialog", Font.PLAIN, 9);
	static Font letra_titulo = new Font("Dialog", Font.BOLD, 11);

	static Border bordo_cinzento = BorderFactory.createLineBorder(Color.gray);
	static Border bordo_gravado = BorderFactory.createEtchedBorder();
	static Border bordo_indentado = BorderFactory.createLoweredBevelBorder();
	static Border bordo_simples = BorderFactory.createLineBorder(Color.black);
	static Border bordo_vazio = BorderFactory.createEmptyBorder(0, 0, 0, 0);

	/** The pages mounted, in the order of the page list. */
	static Vector Load = new Vector();
	/**
	 * Paginas wraps the same Vector object as Load, so when mount clears and refills Load, Paginas
	 * sees the change without being rebuilt.
	 */
	static fmePaginas Paginas = new fmePaginas(Load);
	/** The candidatura as it was sent, to tell a sent, unchanged file from a changed one. */
	static String XML_Proj = "";
	/** Printing marks the pages DRAFT while set. */
	static boolean Draf_image = true;

	/**
	 * The text is wrapped in HTML without escaping, so any markup already in it is rendered.
	 */
	static String centered(String s) {
		return "<html><center>" + s + "</center></html>";
	}

	static String my_style(String s) {
		return "<html><b>" + s + "</b></html>";
	}

	/**
	 * The settings file names last mounted; mount_new_config appends one name to them.
	 */
	String config[];
	JMenu jMenuPagina = new JMenu("Páginas");
	JList jList_Paginas = new JList();
	JScrollPane jScrollPane_Pagina = new JScrollPane();
	JList jList_Erros = new JList();
	JPanel jPanel_Erros = new JPanel(new BorderLayout());
	/** Messages of the last Validar, with the page and block of each. */
	Vector erros = new Vector();

	fmeFrame(String cfg[]) {
		setTitle("Formulário PRODER - versão " + CBData.vs);
		// With DO_NOTHING_ON_CLOSE the window stays open unless the Sair handler, reached from
		// windowClosing, goes on past ask_save.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				jMenuFile_Exit_actionPerformed(null);
			}
		});
		setJMenuBar(menus());
		jList_Paginas.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jList_Paginas.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Only the final selection event acts, and a cleared selection (-1) is ignored.
				if (!e.getValueIsAdjusting() && jList_Paginas.getSelectedIndex() >= 0)
					select_page(jList_Paginas.getSelectedIndex());
			}
		});
		jList_Erros.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jList_Erros.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// The selected index is a position in erros, which holds one entry per line of
				// this list.
				if (!e.getValueIsAdjusting() && jList_Erros.getSelectedIndex() >= 0)
					show_erro(jList_Erros.getSelectedIndex());
			}
		});
		JScrollPane lista = new JScrollPane(jList_Paginas);
		lista.setPreferredSize(new Dimension(230, 100));
		JScrollPane sp_erros = new JScrollPane(jList_Erros);
		sp_erros.setPreferredSize(new Dimension(100, 140));
		jPanel_Erros.add(new JLabel(" Resultado da validação"), BorderLayout.NORTH);
		jPanel_Erros.add(sp_erros, BorderLayout.CENTER);
		// Hidden until the first validar shows it.
		jPanel_Erros.setVisible(false);
		jScrollPane_Pagina.getVerticalScrollBar().setUnitIncrement(16);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(lista, BorderLayout.WEST);
		getContentPane().add(jScrollPane_Pagina, BorderLayout.CENTER);
		getContentPane().add(jPanel_Erros, BorderLayout.SOUTH);
		setSize(920, 760);
		// mount runs last because it fills jList_Paginas and jMenuPagina, which must already
		// exist.
		mount(cfg);
	}

	JMenuBar menus() {
		JMenuBar bar = new JMenuBar();
		JMenu file = new JMenu("Ficheiro");
		file.add(item("Abrir...", new fmeFrame_jMenuFile_Open_actionAdapter(this)));
		file.add(item("Guardar", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				save(false);
			}
		}));
		file.add(item("Guardar como...", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				save(true);
			}
		}));
		file.addSeparator();
		file.add(item("Imprimir...", new fmeFrame_jMenuFile_Imprimir_actionAdapter(this)));
		file.add(item("Imprimir página...", new fmeFrame_jMenuFile_ImprimirPagina_actionAdapter(this)));
		file.addSeparator();
		file.add(item("Enviar...", new fmeFrame_jMenuFile_Send_actionAdapter(this)));
		file.addSeparator();
		file.add(item("Sair", new fmeFrame_jMenuFile_Exit_ActionAdapter(this)));
		JMenu accoes = new JMenu("Acções");
		accoes.add(item("Validar", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				validar();
			}
		}));
		accoes.add(item("Limpar", new fmeFrame_jMenuAccoes_Limpar_actionAdapter(this)));
		accoes.add(item("Limpar página", new fmeFrame_jMenuAccoes_LimparPagina_actionAdapter(this)));
		JMenu ajuda = new JMenu("Ajuda");
		ajuda.add(item("Acerca", new fmeFrame_jMenuHelp_About_ActionAdapter(this)));
		bar.add(file);
		bar.add(accoes);
		bar.add(jMenuPagina);
		bar.add(ajuda);
		return bar;
	}

	static JMenuItem item(String text, ActionListener l) {
		JMenuItem i = new JMenuItem(text);
		i.addActionListener(l);
		return i;
	}

	// Paginas ---------------------------------------------------------

	/**
	 * Reads the settings files and builds the pages in scope (CBData.no_ambito), in the order of
	 * the page list.
	 */
	void mount(String cfg[]) {
		config = cfg;
		try {
			// A failed load is reported, but mounting still goes on with whatever
			// CParseConfig.paginas holds.
			CParseConfig.load(cfg);
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
		}
		CBData.hconfig();
		Load.clear();
		jMenuPagina.removeAll();
		Vector captions = new Vector();
		// Out-of-scope entries are skipped, and so is an entry whose class fails to instantiate.
		// Indices in Load and the menu's action commands therefore count only mounted pages: if
		// the second of three entries fails, the third gets index 1.
		for (int i = 0; i < CParseConfig.paginas.size(); i++) {
			fmePagina p = (fmePagina) CParseConfig.paginas.elementAt(i);
			if (!CBData.no_ambito(p.ambito))
				continue;
			try {
				// The class is looked up in package fme and must have a no-argument constructor
				// and extend DefaultFrame, or the cast throws and the entry is skipped.
				p.frame = (DefaultFrame) Class.forName("fme." + p.clazz).getDeclaredConstructor().newInstance();
			} catch (Exception e) {
				e.printStackTrace();
				continue;
			}
			p.frame.set_params(p.params);
			p.frame.setVisible(true);
			JMenuItem mi = item(p.caption, new fmeFrame_jMenuPagina_actionAdapter(this));
			// The page's index in Load, which jMenuPagina_actionPerformed parses back.
			mi.setActionCommand(Integer.toString(Load.size()));
			jMenuPagina.add(mi);
			captions.add(p.caption);
			Load.add(p);
		}
		// This only resets the index; the page is shown later by select_page.
		Paginas.current = 0;
		jList_Paginas.setListData(captions);
	}

	/** Mounts the pages of other settings files, with new data blocks, all cleared. */
	void reconfig(String cfg[]) {
		// The order matters: pages first, then new data blocks, then clearing them, then showing
		// the first page.
		mount(cfg);
		new CBData();
		CBData.clear();
		select_page(0);
	}

	void mount_new_config(String cfgfilename) {
		// Copies the current list and adds the new file at the end, for example {a.xml} and b.xml
		// give {a.xml, b.xml}.
		String cfg[] = new String[config.length + 1];
		System.arraycopy(config, 0, cfg, 0, config.length);
		cfg[config.length] = cfgfilename;
		reconfig(cfg);
	}

	void select_page(int i) {
		// An out-of-range index, including any index when no page is mounted, is ignored.
		if (i < 0 || i >= Load.size())
			return;
		Paginas.current = i;
		DefaultFrame f = ((fmePagina) Load.elementAt(i)).frame;
		jScrollPane_Pagina.setViewportView(f);
		f.revalidate();
		// The list is set only when it differs, so the list's own listener calling select_page
		// does not set it again.
		if (jList_Paginas.getSelectedIndex() != i)
			jList_Paginas.setSelectedIndex(i);
		jScrollPane_Pagina.repaint();
	}

	void jMenuPagina_actionPerformed(ActionEvent e) {
		select_page(Integer.parseInt(e.getActionCommand()));
	}

	DefaultFrame current_page() {
		// Needs at least one mounted page, since elementAt throws on an empty Load.
		return ((fmePagina) Load.elementAt(Paginas.current)).frame;
	}

	// Validar ---------------------------------------------------------

	/** Commits the value of the field that holds the focus, or else of the one being typed into. */
	static void commit_editing() {
		// Walks from the focus owner up through its parents to the first JComponent whose
		// "handler" client property is a CHCampo. Focus on a part nested inside a field still
		// finds that field.
		for (Component c = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner(); c != null; c = c.getParent())
			if (c instanceof JComponent && ((JComponent) c).getClientProperty("handler") instanceof CHCampo) {
				((CHCampo) ((JComponent) c).getClientProperty("handler")).vldOnline();
				return;
			}
		if (CHCampo_InputVerifier.editing != null)
			CHCampo_InputVerifier.editing.vldOnline();
	}

	/**
	 * Checks every page and lists the messages by page; returns the number of errors (warnings
	 * not counted).
	 */
	int validar() {
		// Both commits run before any page is checked, so the value just typed is included.
		commit_editing();
		CBData.stop_editing();
		// Each entry is {page index, group, message}. A page heading has a null group and message,
		// so entry k always matches line k of texts.
		erros = new Vector();
		Vector texts = new Vector();
		int n = 0;
		for (int i = 0; i < Load.size(); i++) {
			CHValid_Grp grp = ((Pagina_Base) ((fmePagina) Load.elementAt(i)).frame).validar_pg();
			// A page is listed when grp.count(false) is non-zero, while n adds grp.count(true),
			// the figure Enviar compares with zero.
			if (grp == null || grp.count(false) == 0)
				continue;
			n += grp.count(true);
			erros.add(new Object[] { Integer.valueOf(i), null, null });
			texts.add(grp.caption);
			for (int k = 0; k < grp.grps.size(); k++) {
				CHValid_Grp g = (CHValid_Grp) grp.grps.elementAt(k);
				for (int m = 0; m < g.msgs.size(); m++) {
					CHValid_Msg msg = (CHValid_Msg) g.msgs.elementAt(m);
					erros.add(new Object[] { Integer.valueOf(i), g, msg });
					// Message lines sit six spaces under their page heading, with the group
					// caption stripped of HTML.
					texts.add("      " + sem_html(g.caption) + ": " + msg);
				}
			}
		}
		// With no messages the list shows one line while erros stays empty, so clicking that line
		// does nothing.
		if (texts.size() == 0)
			texts.add("Não foram encontrados erros.");
		jList_Erros.setListData(texts);
		jPanel_Erros.setVisible(true);
		validate();
		return n;
	}

	static String sem_html(String s) {
		// Each tag becomes a space before trimming, for example "<html>A<br>B</html>" becomes " A
		// B " and then "A B".
		return s == null ? "" : s.replaceAll("<[^>]*>", " ").trim();
	}

	/** Shows the page of a message and puts the focus on its field or cell. */
	void show_erro(int i) {
		if (i >= erros.size())
			return;
		Object e[] = (Object[]) erros.elementAt(i);
		select_page(((Integer) e[0]).intValue());
		final CHValid_Grp g = (CHValid_Grp) e[1];
		final CHValid_Msg msg = (CHValid_Msg) e[2];
		// A page heading line only switches the page.
		if (msg == null)
			return;
		// Queued so it runs after the events of switching pages, with the page in the viewport.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (msg.cell != null && msg.cell.tab.handler != null) {
					JTable_Tip j = msg.cell.tab.handler.j;
					// msg.cell.col is a model index; a hidden column converts to -1 and falls back
					// to view column 0.
					int col = j.convertColumnIndexToView(msg.cell.col);
					j.changeSelection(msg.cell.row, Math.max(col, 0), false, false);
					j.scrollRectToVisible(j.getCellRect(msg.cell.row, Math.max(col, 0), true));
					j.requestFocusInWindow();
				} else if (g.dh instanceof CBRegisto && ((CBRegisto) g.dh).getByName(msg.campo) != null)
					((CBRegisto) g.dh).getByName(msg.campo).set_focus();
			}
		});
	}

	// Ficheiro --------------------------------------------------------

	/** Asks to save unsaved changes; false when the user cancels. */
	boolean ask_save() {
		if (!CBData.dirty)
			return true;
		int r = JOptionPane.showConfirmDialog(this, "Existem alterações que não foram guardadas. Deseja guardá-las?",
				"Alterações não guardadas", JOptionPane.YES_NO_CANCEL_OPTION);
		// YES continues only if the save succeeds, NO continues without saving, and Cancel or
		// closing the dialog returns false.
		if (r == JOptionPane.YES_OPTION)
			return save(false);
		return r == JOptionPane.NO_OPTION;
	}

	JFileChooser chooser() {
		// Opens in the last file's folder, or in DocDir when no file has been used yet.
		JFileChooser fc = new JFileChooser(fmeMain.LastFile != null ? fmeMain.LastFile.getParentFile() : fmeMain.DocDir);
		fc.setFileFilter(new FileNameExtensionFilter("Candidatura (*." + CBData.extensao + ")", CBData.extensao));
		return fc;
	}

	/** Guardar (or Guardar como, or Guardar with no file yet): writes the candidatura. */
	boolean save(boolean as) {
		commit_editing();
		CBData.stop_editing();
		File f = fmeMain.LastFile;
		if (as || f == null) {
			JFileChooser fc = chooser();
			fc.setSelectedFile(f != null ? f : new File(fmeMain.DocDir, "candidatura." + CBData.extensao));
			if (fc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION)
				return false;
			f = fc.getSelectedFile();
			// The extension is added when the name does not end with "." + extensao, compared in
			// lower case, so a name typed with the extension in capitals is kept as it is.
			if (!f.getName().toLowerCase().endsWith("." + CBData.extensao))
				f = new File(f.getPath() + "." + CBData.extensao);
		}
		return save_file(f);
	}

	boolean save_file(File f) {
		// LastFile and the title change only after a successful write.
		if (!CBData.xml_parser.saveInFile(f))
			return false;
		fmeMain.LastFile = f;
		setTitle("Formulário PRODER - " + f.getName());
		return true;
	}

	void jMenuFile_Open_actionPerformed(ActionEvent e) {
		if (!ask_save())
			return;
		JFileChooser fc = chooser();
		if (fc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION)
			return;
		open_file(fc.getSelectedFile());
	}

	/** Abrir: clears the form and reads the file into every page. */
	boolean open_file(File f) {
		// The blocks are cleared before reading, so values absent from the file stay empty.
		CBData.clear();
		fmeMain.create_TempFolder();
		CBData.before_open();
		try {
			XMLParser.Open(f);
		} catch (Exception ex) {
			// A failed read undoes the whole open: the reading flag is turned off, the component
			// is reset to fmeMain's, the blocks are cleared again, and there is no current file,
			// no sent copy and the default title.
			ex.printStackTrace();
			CBData.reading_xml = false;
			CBData.componente = fmeMain.componente;
			CBData.clear();
			fmeMain.LastFile = null;
			XML_Proj = "";
			setTitle("Formulário PRODER - versão " + CBData.vs);
			JOptionPane.showMessageDialog(this, ex.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		CBData.after_open();
		fmeMain.LastFile = f;
		// XML_Proj keeps the text just read unless exportado is "0", in which case it is "".
		XML_Proj = CBData.exportado.equals("0") ? "" : xml_text();
		setTitle("Formulário PRODER - " + f.getName());
		select_page(Paginas.current);
		return true;
	}

	/** The candidatura as text, as the print adapters compare it. */
	static String xml_text() {
		// The text is encoded and decoded with fmeMain.xmlenc, so characters that charset cannot
		// hold come back as its replacement character, and fmeMain.xmltag is put in front.
		return fmeMain.xmltag + new String(CBData.xml_parser.xmlSave("//fme").getBytes(java.nio.charset.Charset.forName(fmeMain.xmlenc)), java.nio.charset.Charset.forName(fmeMain.xmlenc));
	}

	/** Prints every page in scope, as one job. */
	void jMenuFile_Imprimir_actionPerformed(ActionEvent e) {
		CBData.stop_editing();
		// Each print_page runs with Paginas.current set to its page, so Paginas.getCaption and
		// getTag name that page; finally restores the page shown even if a page throws.
		int current = Paginas.current;
		CHPrint.book = new Book();
		try {
			for (int i = 0; i < Load.size(); i++) {
				Paginas.current = i;
				((Pagina_Base) ((fmePagina) Load.elementAt(i)).frame).print_page();
			}
		} finally {
			Paginas.current = current;
		}
		Book book = CHPrint.book;
		// The collected Book is taken and the static field is reset before the job prints.
		CHPrint.book = null;
		PrinterJob pj = PrinterJob.getPrinterJob();
		pj.setPageable(book);
		CHPrint.print(pj);
	}

	void jMenuFile_ImprimirPagina_actionPerformed(ActionEvent e) {
		CBData.stop_editing();
		((Pagina_Base) current_page()).print_page();
	}

	/** Enviar: validation, the balcão's check, then the sending dialog. */
	void jMenuFile_Send_actionPerformed(ActionEvent e) {
		// The steps run in order, and any of them can stop Enviar: errors from validar (warnings
		// do not count), then fmeMain.validaCand, then saving a changed or never-saved file, where
		// cancelling the save stops.
		if (validar() > 0) {
			JOptionPane.showMessageDialog(this, "A candidatura tem erros, listados no resultado da validação. Corrija-os antes de a enviar.",
					"Enviar", JOptionPane.WARNING_MESSAGE);
			return;
		}
		if (!fmeMain.validaCand())
			return;
		if ((CBData.dirty || fmeMain.LastFile == null) && !save(false))
			return;
		CEnvio dlg = new CEnvio(this, "Enviar Candidatura", true);
		// CHEnvio.envio is set before the modal dialog is shown, and setVisible blocks until the
		// dialog closes.
		CHEnvio.envio = dlg;
		dlg.jLabel_T.setText(CBData.T);
		dlg.setSize(570, 370);
		dlg.setLocationRelativeTo(this);
		dlg.setVisible(true);
	}

	void jMenuFile_Exit_actionPerformed(ActionEvent e) {
		if (!ask_save())
			return;
		// Reached only when ask_save allows it; the temp folder is deleted after the window is
		// disposed and before the JVM exits.
		dispose();
		fmeMain.delete_TempFolder();
		System.exit(0);
	}

	void jMenuHelp_About_actionPerformed(ActionEvent e) {
		// A null medida shows as an empty line.
		JOptionPane.showMessageDialog(this, "<html><b>Formulário de candidatura PRODER</b><br>" + (CBData.medida == null ? "" : CBData.medida)
				+ "<br><br>Versão " + CBData.vs + "</html>", "Acerca", JOptionPane.INFORMATION_MESSAGE);
	}

	// Acções ----------------------------------------------------------

	void jMenuAccoes_Limpar_actionPerformed(ActionEvent e) {
		// Confirmation is asked only when there are unsaved changes. Clearing also drops the
		// current file and sent copy, so the next Guardar asks for a name.
		if (CBData.dirty && JOptionPane.showConfirmDialog(this, "Existem alterações que não foram guardadas. Deseja limpar todas as páginas?",
				"Limpar", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
			return;
		CBData.clear();
		fmeMain.LastFile = null;
		XML_Proj = "";
		setTitle("Formulário PRODER - versão " + CBData.vs);
	}

	void jMenuAccoes_LimparPagina_actionPerformed(ActionEvent e) {
		if (CBData.dirty && JOptionPane.showConfirmDialog(this, "Existem alterações que não foram guardadas. Deseja limpar esta página?",
				"Limpar página", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
			return;
		// Only the current page is cleared, and the data is then marked changed in every case.
		CBData.stop_editing();
		((Pagina_Base) current_page()).clear_page();
		CBData.setDirty();
	}
}
