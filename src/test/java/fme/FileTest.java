/*
 * Exercises saving to and opening from zip files, the refusal of foreign files, and the Limpar and
 * Limpar página actions, against the static CBData form and the main frame. fill builds one filled
 * form through FieldsTest.type and the TablesTest helpers. Several tests save that form, clear or
 * reconfigure it, then open it again and compare the values. Ui.answer is called before an action
 * that asks for a file or a yes/no choice. Ui.last and Ui.all give the messages shown, and each
 * test checks them after Ui.seen has been cleared.
 */
package fme;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JOptionPane;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Guardar, Abrir, Limpar and Limpar página. */
public class FileTest {

	@BeforeClass
	public static void start() {
		Ui.start();
	}

	@Before
	public void clear() {
		Ui.edt(CBData::clear);
		Ui.seen.clear();
	}

	/** Fills every page in scope: a partnership, the declaration, the rules, breed 1074 and three actions. */
	static void fill() {
		CBRegisto p = CBData.Promotor;
		// Parceria is chosen so the file carries both a partner row and the panel state, which
		// savedFormComesBackWhole checks after opening.
		Ui.edt(CBData.Promotor.PAG.getJCheckBox_Parceria()::doClick);
		FieldsTest.type(p, "nome", "Associação de Criadores do Alentejo");
		FieldsTest.type(p, "nif", "123456789");
		FieldsTest.type(p, "morada", "Rua da Estação, 1");
		TablesTest.select(CBData.Promotor.PAG.getJComboBox_Freguesia(), "Bacelo");
		TablesTest.set(CBData.Parcerias, 0, "nome", "Cooperativa Agrícola");
		TablesTest.set(CBData.Parcerias, 0, "nif", "500000000");
		Ui.edt(() -> {
			// Every declaration answer is S except index 1, so decl2 is read back as N.
			for (int i = 0; i < CBData.Declara.Campos.size(); i++)
				((CHCampo) CBData.Declara.Campos.get(i)).setStringValue(i == 1 ? "N" : "S");
			// The text mixes accented letters, guillemets, & and < >, so save and open must carry
			// both non-ASCII characters and characters that XML has to escape.
			CBData.Normas.getByName("admissao").setStringValue("Conservação «in situ» da raça, com açores & <marcas>.");
			CBData.Documentos.getByName("manter").setStringValue("1");
		});
		FieldsTest.type(CBData.Datas, "data_ini", "2014-03-01");
		FieldsTest.type(CBData.Datas, "data_fim", "2015-06-30");
		TablesTest.select(CBData.EspecieRaca.PAG.getJComboBox_EspecieRaca(), "Bovinos - Frísia");
		FieldsTest.type(CBData.Associado, "associado", "Criador Associado");
		TablesTest.select(CBData.Associado.PAG.getJComboBox_Freguesia(), "Afife");
		CBTabela t = CBData.Planeamento;
		String ops[] = { "Gestão do livro genealógico ou registo zootécnico", "Contraste leiteiro", "Acções de divulgação da raça" };
		// Three action rows: row 0 has 12000 animals in 2014, row 1 (Contraste leiteiro) has 1 in
		// 2014, and row 2 has 1 in 2015. After this, savedFormComesBackWhole expects the last
		// valor_total row of PFinanceiro to be positive.
		for (int i = 0; i < 3; i++) {
			TablesTest.set(t, i, "op_d", ops[i]);
			TablesTest.set(t, i, "ano_d", i == 2 ? "2015" : "2014");
			TablesTest.set(t, i, "n_animais", i == 0 ? "12000" : "1");
		}
	}

	@Test
	public void savedFormComesBackWhole() throws Exception {
		fill();
		// Everything after the closing Header tag is kept for comparison with the XML produced
		// after reopening, so the body must match exactly.
		String saved = fmeFrame.xml_text().split("</Header>")[1];
		String pf = CBData.PFinanceiro.getColValue("valor_total", CBData.PFinanceiro.dados.size() - 1);
		assertTrue(_lib.to_double(pf) > 0);
		File f = new File(File.createTempFile("candidatura", "").getPath() + ".zip");
		fmeMain.LastFile = null;
		// The answered name has no .zip. The save adds the extension, so LastFile equals f, and
		// the file exists there.
		Ui.answer(new File(f.getPath().replace(".zip", "")));
		Ui.edt(() -> assertTrue(fmeMain.frame.save(false)));
		assertEquals(f, fmeMain.LastFile);
		assertTrue(f.isFile());
		// A successful save clears dirty.
		assertFalse(CBData.dirty);

		// reconfig empties the form, as the empty name and the empty actions table show, so the
		// values checked next can only come from the file.
		Ui.edt(() -> fmeMain.frame.reconfig(fmeMain.Config));
		assertEquals("", CBData.Promotor.getByName("nome").v);
		assertTrue(CBData.Planeamento.isEmpty());

		Ui.answer(f);
		// With a null event, Open reads the file given to Ui.answer.
		Ui.edt(() -> fmeMain.frame.jMenuFile_Open_actionPerformed(null));
		assertEquals(saved, fmeFrame.xml_text().split("</Header>")[1]);
		assertEquals("Associação de Criadores do Alentejo", CBData.Promotor.getByName("nome").v);
		assertEquals("Conservação «in situ» da raça, com açores & <marcas>.", CBData.Normas.PAG.getJTextArea_Admissao().getText());
		// The freguesia is kept as a code while the combo box shows its name, and nut2_d comes
		// back as Alentejo.
		assertEquals("070501", CBData.Promotor.getByName("freguesia").v);
		assertEquals("Bacelo", CBData.Promotor.PAG.getJComboBox_Freguesia().getSelectedItem());
		assertEquals("Alentejo", CBData.Promotor.getByName("nut2_d").v);
		assertTrue(CBData.Promotor.PAG.getJCheckBox_Parceria().isSelected());
		assertEquals("500000000", CBData.Parcerias.getColValue("nif", 0));
		assertEquals("N", CBData.Declara.getByName("decl2").v);
		assertEquals("1074", CBData.EspecieRaca.getByName("raca").v);
		assertTrue(CBData.EspecieRaca.PAG.getJPanel_Associado().isVisible());
		assertEquals("160901", CBData.Associado.getByName("freguesia").v);
		assertEquals("Contraste leiteiro", CBData.Planeamento.getColValue("op_d", 1));
		assertEquals("12000", CBData.Planeamento.getColValue("n_animais", 0));
		// The computed total after opening equals the one taken before saving, and opening leaves
		// the form clean.
		assertEquals(pf, CBData.PFinanceiro.getColValue("valor_total", CBData.PFinanceiro.dados.size() - 1));
		assertFalse(CBData.dirty);
	}

	@Test
	public void aWriteThatFailsIsReportedAndNoFileIsSaved() throws Exception {
		FieldsTest.type(CBData.Promotor, "nome", "Associação A");
		// A directory placed at the temporary XML path makes writing that entry fail. The finally
		// removes it so that later saves can use the path.
		File temp = fmeMain.tempFile("candidatura_isolada.xml"), f = new File(File.createTempFile("falha", "").getPath() + ".zip");
		temp.delete();
		temp.mkdir();
		try {
			// save_file returns false, shows the error message and leaves no zip at f.
			Ui.edt(() -> assertFalse(fmeMain.frame.save_file(f)));
			assertTrue(Ui.last(), Ui.last().contains("ao guardar o ficheiro"));
			assertFalse(f.exists());
		} finally {
			temp.delete();
		}
	}

	/** On a platform whose own charset is UTF-8, accented text is saved and read back whole. */
	@Test
	public void accentedTextComesBackOnAUtf8Platform() throws Exception {
		File f = File.createTempFile("utf8", ".zip");
		String cp = new File(Stub.HOME, "target/classes") + File.pathSeparator + new File(Stub.HOME, "target/test-classes");
		// Runs fme.ChildMain in a separate JVM with file.encoding set to UTF-8, the target file
		// passed as the save property and the compiled main and test classes on the class path.
		// stderr is merged into stdout, and the output must contain OPENED followed by the
		// accented name.
		Process p = new ProcessBuilder(Stub.java(), "-Dfile.encoding=UTF-8", "-Dsave=" + f, "-cp", cp, "fme.ChildMain")
				.directory(f.getParentFile()).redirectErrorStream(true).start();
		// readAllBytes returns only when the child closes its output, so the whole run is read.
		String out = new String(p.getInputStream().readAllBytes(), "UTF-8");
		assertTrue(out, out.contains("OPENED Associação"));
	}

	/** A zip holding one entry. */
	static File zip(String entry, String text) throws Exception {
		File f = File.createTempFile("outra", ".zip");
		ZipOutputStream z = new ZipOutputStream(new FileOutputStream(f));
		z.putNextEntry(new ZipEntry(entry));
		// The entry text is written as ISO-8859-1 bytes, and close also finishes the entry.
		z.write(text.getBytes("ISO-8859-1"));
		z.close();
		return f;
	}

	@Test
	public void filesOfAnotherComponentOrWithoutCandidaturaAreRefused() throws Exception {
		// A well-formed candidatura whose componente, 223V, differs from the application's own.
		String other = fmeMain.xmltag + "<fme>\n<Header>\n<vs>4.01 de 2014-08-20</vs>\n<componente>223V</componente>\n</Header>\n"
				+ "<Promotor>\n<nome>Outra</nome>\n</Promotor>\n</fme>\n";
		File f1 = zip("candidatura_isolada.xml", other), f2 = zip("leia-me.txt", "nada");
		FieldsTest.type(CBData.Promotor, "nome", "Associação A");
		File a = File.createTempFile("primeira", ".zip"), b = File.createTempFile("segunda", ".zip");
		assertTrue(fmeMain.frame.save_file(a));
		long size = a.length();
		// a is opened after saving so that it becomes the current file.
		Ui.edt(() -> assertTrue(fmeMain.frame.open_file(a)));
		// Refusing f1 empties the form, keeps the application's componente and drops a's name from
		// the title. The next save therefore asks again: it goes to b and leaves a's size
		// unchanged.
		Ui.edt(() -> assertFalse(fmeMain.frame.open_file(f1)));
		assertTrue(Ui.last().contains("Formato de ficheiro inadequado"));
		assertEquals("", CBData.Promotor.getByName("nome").v);
		assertEquals(fmeMain.componente, CBData.componente);
		assertFalse(fmeMain.frame.getTitle().contains(a.getName()));
		Ui.answer(b);
		Ui.edt(() -> assertTrue(fmeMain.frame.save(false)));
		assertEquals(b, fmeMain.LastFile);
		assertEquals(size, a.length());

		// A zip without the candidatura entry is refused with the same message.
		Ui.edt(() -> assertFalse(fmeMain.frame.open_file(f2)));
		assertTrue(Ui.last().contains("Formato de ficheiro inadequado"));

		// The same componente with a later version opens, and a message mentioning versão
		// posterior is shown.
		String newer = other.replace("4.01 de 2014-08-20", "9.00 de 2030-01-01").replace("223V", fmeMain.componente);
		File f3 = zip("candidatura_isolada.xml", newer);
		Ui.edt(() -> assertTrue(fmeMain.frame.open_file(f3)));
		assertTrue(Ui.all().contains("versão posterior"));
		assertEquals("Outra", CBData.Promotor.getByName("nome").v);
	}

	@Test
	public void thePartnerPanelsFollowTheOpenedChoice() throws Exception {
		Frame_B1_Promotor pag = CBData.Promotor.PAG;
		File isolado = File.createTempFile("isolado", ".zip"), parceria = File.createTempFile("parceria", ".zip");
		// Each choice is saved to its own file, and opening each file restores the panel's
		// visibility whatever the page showed before.
		Ui.edt(pag.getJCheckBox_Isolada()::doClick);
		assertTrue(fmeMain.frame.save_file(isolado));
		Ui.edt(pag.getJCheckBox_Parceria()::doClick);
		assertTrue(fmeMain.frame.save_file(parceria));
		Ui.edt(() -> assertTrue(fmeMain.frame.open_file(isolado)));
		assertFalse(pag.getJPanel_Parceiras().isVisible());
		Ui.edt(() -> assertTrue(fmeMain.frame.open_file(parceria)));
		assertTrue(pag.getJPanel_Parceiras().isVisible());
	}

	@Test
	public void clearingTheActionsAsksNoBreedQuestion() throws Exception {
		fill();
		File f = File.createTempFile("candidatura", ".zip");
		assertTrue(fmeMain.frame.save_file(f));
		Ui.edt(() -> assertTrue(fmeMain.frame.open_file(f)));
		Ui.edt(() -> fmeMain.frame.select_page(fmeFrame.Load.indexOf(fmeFrame.Paginas.get("PlaneamentoAccao"))));
		// Limpar página on PlaneamentoAccao empties only the actions, and TablesTest.noPlan then
		// checks what depends on them.
		Ui.edt(() -> fmeMain.frame.jMenuAccoes_LimparPagina_actionPerformed(null));
		assertTrue(CBData.Planeamento.isEmpty());
		TablesTest.noPlan();
		Ui.edt(() -> assertTrue(fmeMain.frame.open_file(f)));
		// After reopening, the full Limpar clears raca and resets the breed combo box to index 0
		// without showing any message with Ao alterar.
		Ui.edt(() -> fmeMain.frame.jMenuAccoes_Limpar_actionPerformed(null));
		assertFalse(Ui.all(), Ui.all().contains("Ao alterar"));
		assertEquals("", CBData.EspecieRaca.getByName("raca").v);
		assertEquals(0, CBData.EspecieRaca.PAG.getJComboBox_EspecieRaca().getSelectedIndex());
	}

	@Test
	public void limparAsksFirstAndClearsEveryPageOrThePageShown() {
		fill();
		// With NO, the confirmation question is shown and nothing is cleared.
		Ui.answer(JOptionPane.NO_OPTION);
		Ui.edt(() -> fmeMain.frame.jMenuAccoes_Limpar_actionPerformed(null));
		assertTrue(Ui.last().contains("Deseja limpar todas as páginas"));
		assertFalse(CBData.Promotor.getByName("nome").isEmpty());

		Ui.edt(() -> fmeMain.frame.select_page(fmeFrame.Load.indexOf(fmeFrame.Paginas.get("C1_Normas"))));
		Ui.answer(JOptionPane.YES_OPTION);
		// With YES on C1, Limpar página clears only that page, leaving the Promotor and the
		// actions filled.
		Ui.edt(() -> fmeMain.frame.jMenuAccoes_LimparPagina_actionPerformed(null));
		assertTrue(CBData.Normas.getByName("admissao").isEmpty());
		assertFalse(CBData.Promotor.getByName("nome").isEmpty());
		assertFalse(CBData.Planeamento.isEmpty());

		Ui.answer(JOptionPane.YES_OPTION);
		// With YES, Limpar clears every page checked below and leaves the form clean.
		Ui.edt(() -> fmeMain.frame.jMenuAccoes_Limpar_actionPerformed(null));
		assertTrue(CBData.Promotor.getByName("nome").isEmpty());
		assertTrue(CBData.Promotor.getByName("freguesia").isEmpty());
		assertTrue(CBData.Parcerias.isEmpty());
		assertTrue(CBData.Declara.getByName("decl1").isEmpty());
		assertTrue(CBData.Datas.getByName("data_ini").isEmpty());
		assertTrue(CBData.EspecieRaca.getByName("raca").isEmpty());
		assertTrue(CBData.Associado.getByName("associado").isEmpty());
		assertTrue(CBData.Planeamento.isEmpty());
		assertTrue(CBData.Documentos.getByName("manter").isEmpty());
		assertFalse(CBData.dirty);
	}
}
