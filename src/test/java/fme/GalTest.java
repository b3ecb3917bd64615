/*
 * Tests the GAL pages and IdentiRaca by starting the application with a cfg-default.xml that adds
 * an ambito config of RG. That file is written to the working directory from the test resource and
 * deleted as soon as Ui.start returns. The helpers address table rows by code through
 * CHTabQuadro.row_of rather than by index: type sets a cell through the table model, val reads a
 * cell back as a number and fails when it is empty, and fields joins the campo of each validation
 * message on a page. The tests check that the blocks start and the tables take their row lists,
 * that computed rows and percentages follow typed values, what validation asks for, and that a
 * filled page survives a save and an open.
 */
package fme;

import static org.junit.Assert.*;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextArea;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The GAL pages and IdentiRaca, put in scope by ambito, open, compute, validate, save and open. */
public class GalTest {
	static final File CFG = new File("cfg-default.xml");

	@BeforeClass
	public static void start() throws Exception {
		try (InputStream in = GalTest.class.getResourceAsStream("/cfg-default.xml")) {
			String cfg = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			// The resource copy gets the ambito entry inserted just before the closing fme tag.
			Files.write(CFG.toPath(), cfg.replace("</fme>", "  <config name=\"ambito\" value=\"RG\"/>\n</fme>")
					.getBytes(StandardCharsets.UTF_8));
		}
		try {
			Ui.start();
		} finally {
			CFG.delete(); // read only at start; never left behind for other test classes
		}
	}

	@AfterClass
	public static void end() {
		// Covers a failure while reading or writing the file, which throws before the finally
		// around Ui.start is reached.
		CFG.delete();
	}

	static void type(CBTabela t, String code, String col, String v) {
		// Setting the value through the table model is enough for the computed rows to update, as
		// typingFillsTheComputedRowsAndTheRates shows.
		t.handler.j.getModel().setValueAt(v, ((CHTabQuadro) t.handler).row_of(code), t.getColIndex(col));
	}

	static double val(CBTabela t, String code, String col) {
		String s = t.getColValue(col, ((CHTabQuadro) t.handler).row_of(code));
		// The failure message names the table, the code and the column, so an empty computed cell
		// is easy to find.
		assertFalse(t.tag + " " + code + " " + col + " empty", s.isEmpty());
		return _lib.to_double(s);
	}

	/** Fields named by a page's messages, in order. */
	static String fields(String tag) {
		List<String> f = new ArrayList<String>();
		// validar_pg runs inside Ui.edt. The list is filled there and joined afterwards.
		Ui.edt(() -> {
			for (Object g : ((Pagina_Base) fmeFrame.Paginas.getPage(tag)).validar_pg().grps)
				for (Object m : ((CHValid_Grp) g).msgs)
					f.add(((CHValid_Msg) m).campo);
		});
		return String.join(" ", f);
	}

	@Test
	public void galPagesAreMountedWithTheirBlocksAndRows() {
		for (String t : new String[] { "IdentiRaca", "C2_Capacidade", "C3_Implantacao", "C4_Experiencia", "D1_Caracteriza",
				"D2_Diagnostico", "D3_Estrategia", "D4_Objectivos", "D5_Plano", "D6_Financeiro" })
			assertNotNull(t, fmeFrame.Paginas.getPage(t));
		boolean[] started = { CBData.IRR.started, CBData.Capacidade.started, CBData.Disponivel.started, CBData.Contratar.started,
				CBData.Implantacao.started, CBData.Experiencia.started, CBData.Caracteriza.started, CBData.Estatistica.started,
				CBData.Diagnostico.started, CBData.Estrategia.started, CBData.EnquadraLog.started, CBData.Objectivos.started,
				CBData.PlanoGlobal.started, CBData.PlanoAnual.started, CBData.PlanoMedida.started, CBData.EstratLocal.started,
				CBData.Pessoal.started, CBData.Rendas.started, CBData.Servicos.started };
		for (int i = 0; i < started.length; i++)
			assertTrue("block " + i, started[i]);
		CBTabela[] t = { CBData.Estatistica, CBData.EnquadraLog, CBData.EstratLocal, CBData.PlanoAnual, CBData.PlanoGlobal,
				CBData.PlanoMedida, CBData.Pessoal };
		CTabela[] l = { CTabelas.Estatistica, CTabelas.EnquadraLog, CTabelas.EstratLocal, CTabelas.PlanoAnual, CTabelas.PlanoGlobal,
				CTabelas.PlanoMedida, CTabelas.Pessoal };
		for (int i = 0; i < t.length; i++) {
			// Each table shows exactly the rows of its CTabelas list, and there are at least four.
			assertTrue(t[i].tag, l[i].all.size() >= 4);
			assertEquals(t[i].tag, l[i].all.size(), t[i].handler.j.getRowCount());
		}
		// totalELD is used as the row index of the total row; in PlanoGlobal that row has code 39.
		assertEquals(6, CBData.PlanoAnual.totalELD);
		assertEquals("39", CBData.PlanoGlobal.getColValue("codigo", CBData.PlanoGlobal.totalELD));
	}

	@Test
	public void typingFillsTheComputedRowsAndTheRates() {
		Ui.edt(() -> {
			CBData.clear();
			type(CBData.Estatistica, "1", "valor", "100");
			type(CBData.Estatistica, "2", "valor", "250");
			type(CBData.Estatistica, "3", "valor", "50");
			type(CBData.PlanoAnual, "1", "feader_v", "300");
			type(CBData.PlanoAnual, "1", "d_publica_v", "400");
			type(CBData.PlanoAnual, "1", "d_privada_v", "100");
			type(CBData.PlanoAnual, "2", "feader_v", "700");
			type(CBData.PlanoAnual, "2", "d_publica_v", "600");
			type(CBData.PlanoAnual, "2", "d_privada_v", "400");
			type(CBData.Pessoal, "1", "valor", "2500");
			type(CBData.Pessoal, "4", "valor", "900.5");
		});
		// Row 4 is the sum 100+250+50=400, and at row index 3 it cannot be edited.
		assertEquals(400, val(CBData.Estatistica, "4", "valor"), 0);
		assertFalse(CBData.Estatistica.handler.j.getModel().isCellEditable(3, CBData.Estatistica.getColIndex("valor")));
		CBTabela p = CBData.PlanoAnual;
		// Row 9 holds the column sums: feader 300+700=1000, public 400+600=1000, private
		// 100+400=500.
		assertEquals(1000, val(p, "9", "feader_v"), 0);
		assertEquals(1000, val(p, "9", "d_publica_v"), 0);
		assertEquals(500, val(p, "9", "d_privada_v"), 0);
		// custo_tot_v matches d_publica_v plus d_privada_v: 400+100=500 in row 1 and 1000+500=1500
		// in row 9.
		assertEquals(500, val(p, "1", "custo_tot_v"), 0);
		assertEquals(1500, val(p, "9", "custo_tot_v"), 0);
		// Each _p column is the row's share of row 9 in the same column: 300/1000 gives 30,
		// 100/500 gives 20, and 500/1500 gives 33.33, kept to two decimals.
		assertEquals(30, val(p, "1", "feader_p"), 0);
		assertEquals(40, val(p, "1", "d_publica_p"), 0);
		assertEquals(20, val(p, "1", "d_privada_p"), 0);
		assertEquals(33.33, val(p, "1", "custo_tot_p"), 0);
		// taxa_comp_1 is 300/400 (feader over public) = 75, and taxa_comp_2 is 400/500 (public
		// over total) = 80.
		assertEquals(75, val(p, "1", "taxa_comp_1"), 0);
		assertEquals(80, val(p, "1", "taxa_comp_2"), 0);
		assertEquals(100, val(p, "9", "feader_p"), 0);
		// 2500 + 900.5 = 3400.5.
		assertEquals(3400.5, val(CBData.Pessoal, "9", "valor"), 0);
	}

	@Test
	public void validationListsTheRequiredFieldsOfEachGalPage() {
		Ui.edt(() -> {
			CBData.clear();
			fmeMain.frame.validar();
		});
		List<String> listed = new ArrayList<String>();
		// An entry whose third element is null counts as a page entry, and its first element
		// indexes Load to give that page's tag.
		for (Object e : fmeMain.frame.erros)
			if (((Object[]) e)[2] == null)
				listed.add(((fmePagina) fmeFrame.Load.get((Integer) ((Object[]) e)[0])).tag);
		for (String t : new String[] { "IdentiRaca", "C2_Capacidade", "C3_Implantacao", "C4_Experiencia", "D1_Caracteriza",
				"D2_Diagnostico", "D3_Estrategia", "D4_Objectivos", "D5_Plano", "D6_Financeiro" })
			assertTrue(t + " in " + listed, listed.contains(t));
		assertEquals("Ra\u00e7a abrangida", fields("IdentiRaca"));
		assertEquals("dispositivos lista instalacoes existente adquirir", fields("C2_Capacidade"));
		assertEquals("implantacao", fields("C3_Implantacao"));
		assertEquals("experiencia", fields("C4_Experiencia"));
		assertEquals("contexto areas fisica lista", fields("D1_Caracteriza"));
		assertEquals("lista", fields("D2_Diagnostico"));
		assertEquals("lista descricao coerencia mecanismos animacao", fields("D3_Estrategia"));
		assertEquals("lista", fields("D4_Objectivos"));
		// D5_Plano asks for four tables. One feader value in PlanoAnual row 3 removes one of them,
		// and a Pessoal value removes D6's only entry.
		assertEquals("lista lista lista lista", fields("D5_Plano"));
		assertEquals("lista", fields("D6_Financeiro"));
		Ui.edt(() -> {
			type(CBData.PlanoAnual, "3", "feader_v", "10");
			type(CBData.Pessoal, "2", "valor", "10");
		});
		assertEquals("lista lista lista", fields("D5_Plano"));
		assertEquals("", fields("D6_Financeiro"));
	}

	@Test
	public void aFilledGalPageIsSavedClearedAndOpenedAgain() throws Exception {
		File f = File.createTempFile("gal", ".zip");
		f.deleteOnExit();
		JTextArea area = ((Frame_C4_Experiencia) fmeFrame.Paginas.getPage("C4_Experiencia")).getJTextArea_Experiencia();
		String text = "Gest\u00e3o do LEADER+ no territ\u00f3rio, de 2001 a 2008.";
		Ui.edt(() -> {
			CBData.clear();
			area.setText(text);
			// vldOnline after setText copies the text into the field's v, as leaving the field
			// would.
			CBData.Experiencia.getByName("experiencia").vldOnline();
			type(CBData.PlanoAnual, "4", "feader_v", "1250.5");
			type(CBData.PlanoAnual, "4", "d_publica_v", "2000");
			assertTrue(fmeMain.frame.save_file(f));
			// clear must empty both the text area and the table cell before the file is opened.
			CBData.clear();
		});
		assertEquals("", area.getText());
		assertEquals("", CBData.PlanoAnual.getColValue("feader_v", 3));
		Ui.edt(() -> assertTrue(fmeMain.frame.open_file(f)));
		assertEquals(text, area.getText());
		assertEquals(text, CBData.Experiencia.getByName("experiencia").v);
		assertEquals(1250.5, val(CBData.PlanoAnual, "4", "feader_v"), 0);
		assertEquals(2000, val(CBData.PlanoAnual, "4", "d_publica_v"), 0);
		// With one filled row, the total row equals that row, and feader_p of row 4 is 100.
		assertEquals(1250.5, val(CBData.PlanoAnual, "9", "feader_v"), 0);
		assertEquals(100, val(CBData.PlanoAnual, "4", "feader_p"), 0);
		assertEquals(2000, val(CBData.PlanoAnual, "4", "custo_tot_v"), 0);
		assertEquals("", fields("C4_Experiencia"));
	}
}
