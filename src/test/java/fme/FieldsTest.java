/*
 * Drives the Promotor page's fields, its Isolada and Parceria check boxes, the declaration text
 * and Validar through the static CBData registers and the main frame, all started once by
 * Ui.start. Each test begins from CBData.clear and an emptied Ui.seen, so the message checks made
 * through Ui.last and listed see only what that test produced. type sets a field's text and calls
 * vldOnline inside Ui.edt, and hands the result back through a one-element array because a lambda
 * cannot assign a local. focused polls the keyboard focus owner, and listed and index read the
 * error list that validar fills.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.KeyboardFocusManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The Promotor's fields and checks, the declaration, Validar. */
public class FieldsTest {

	@BeforeClass
	public static void start() {
		Ui.start();
	}

	@Before
	public void clear() {
		// CBData is static, so values typed by an earlier test would otherwise carry over into
		// this one.
		Ui.edt(CBData::clear);
		Ui.seen.clear();
	}

	/** Types a text into a field and leaves it, as the user does; true when it is kept. */
	static boolean type(CBRegisto reg, String tag, String text) {
		CHCampo_Text f = (CHCampo_Text) reg.getByName(tag);
		boolean ok[] = { false };
		Ui.edt(() -> {
			// The text is set before vldOnline so the check reads what the user typed. A refused
			// value leaves v as it was: after 12345678 is refused, v is still empty.
			f.jcomp.setText(text);
			ok[0] = f.vldOnline();
		});
		return ok[0];
	}

	@Test
	public void promotorFieldsRefuseWrongValuesAsTyped() {
		CBRegisto p = CBData.Promotor;
		// 123456780 has nine digits and is still refused with the invalid-NIF message, so the
		// length alone does not make a NIF valid.
		assertFalse(type(p, "nif", "123456780"));
		assertTrue(Ui.last().contains("NIF inserido não é válido"));
		assertFalse(type(p, "nif", "12345678"));
		assertEquals("", p.getByName("nif").v);
		assertTrue(type(p, "nif", "123456789"));
		assertEquals("123456789", p.getByName("nif").v);

		assertFalse(type(p, "nifap", "12a4"));
		assertTrue(type(p, "nifap", "1234567"));
		assertFalse(type(p, "email", "geral@associacao"));
		assertTrue(type(p, "email", "geral@associacao.pt"));
		assertFalse(type(p, "cod_postal", "1000-01"));
		assertTrue(type(p, "cod_postal", "1000-001"));
		assertFalse(type(p, "telefone", "21345678"));
		assertTrue(type(p, "telefone", "213456789"));
		// 2010-02-30 has the right shape but is refused, so the check rejects a day past the end
		// of its month and does not only match the pattern.
		assertFalse(type(p, "data_const", "2010-02-30"));
		assertTrue(type(p, "data_const", "2010-02-28"));
		assertEquals("2010-02-28", p.getByName("data_const").v);

		// The allowed years sit in the static VLD_ANO_CAND and are set here so the message's
		// bounds are known: 2013 lies below 2014 and is refused, while 2015 lies inside the range.
		CFLib.VLD_ANO_CAND.ano_inicial = 2014;
		CFLib.VLD_ANO_CAND.ano_final = 2030;
		assertFalse(type(p, "ano_cand", "2013"));
		assertTrue(Ui.last().contains("2014 e 2030"));
		assertTrue(type(p, "ano_cand", "2015"));
		assertEquals("2015", p.getByName("ano_cand").v);
		// A kept change marks the form as dirty.
		assertTrue(CBData.dirty);
	}

	@Test
	public void isoladaParceriaTogglesThePartnerPanels() {
		Frame_B1_Promotor pag = CBData.Promotor.PAG;
		// Parceria stores 0 in pessoa_sc and shows the partner panel, and Isolada stores 1 and
		// hides it.
		Ui.edt(pag.getJCheckBox_Parceria()::doClick);
		assertEquals("0", CBData.Promotor.getByName("pessoa_sc").v);
		assertTrue(pag.getJPanel_Parceiras().isVisible());
		Ui.edt(pag.getJCheckBox_Isolada()::doClick);
		assertEquals("1", CBData.Promotor.getByName("pessoa_sc").v);
		assertFalse(pag.getJPanel_Parceiras().isVisible());
		// After clear, pessoa_sc holds no value and the Isolada box must not stay selected.
		Ui.edt(CBData::clear);
		assertEquals("", CBData.Promotor.getByName("pessoa_sc").v);
		assertFalse(pag.getJCheckBox_Isolada().isSelected());
	}

	@Test
	public void theNameGoesIntoTheDeclarationAndTheGestora() {
		// Typing the name once must reach both the declaration panel and gestora_parceria.
		assertTrue(type(CBData.Promotor, "nome", "Associação de Criadores"));
		String all = Ui.text(CBData.Declara.PAG.getJPanel_Declara());
		assertTrue(all, all.contains("Associação de Criadores"));
		assertEquals("Associação de Criadores", CBData.Promotor.getByName("gestora_parceria").v);
		assertTrue(CBData.Declara.PAG.jLabel_Notas.getText().contains("(1) Ou entidade reconhecida"));
	}

	/** Waits until c holds the focus. */
	static void focused(Object c) {
		// Up to 40 tries of 50 ms each, about two seconds, before the final assertSame fails.
		for (int i = 0; i < 40 && KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() != c; i++)
			Ui.edt(() -> sleep(50));
		assertSame(c, KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner());
	}

	@Test
	public void aListChoiceMadeJustBeforeValidarOrGuardarIsTaken() throws Exception {
		javax.swing.JComboBox cb = CBData.Promotor.PAG.getJComboBox_CaracJur();
		Ui.edt(() -> fmeMain.frame.select_page(fmeFrame.Load.indexOf(fmeFrame.Paginas.get("B1_Promotor"))));
		Ui.edt(cb::requestFocusInWindow);
		focused(cb);
		// The choice is made while the combo box holds focus, and validar runs at once, so the
		// value must be taken without the box first losing focus.
		Ui.edt(() -> cb.setSelectedItem("Associação"));
		fmeMain.frame.validar();
		assertFalse(listed().contains("Forma Jurídica"));
		// The second choice must reach the saved XML, where Cooperativa is written as carac_jur 2.
		Ui.edt(() -> cb.setSelectedItem("Cooperativa"));
		// Setting LastFile gives save a target, so it does not ask for a file.
		fmeMain.LastFile = java.io.File.createTempFile("candidatura", ".zip");
		Ui.edt(() -> assertTrue(fmeMain.frame.save(false)));
		assertTrue(fmeFrame.xml_text().contains("<carac_jur>2</carac_jur>"));
	}

	@Test
	public void validarListsRequiredFieldsByPageAndGoesToTheField() {
		int n = fmeMain.frame.validar();
		String list = listed();
		for (String s : new String[] { "B1 - Promotor", "Denominação - Preenchimento obrigatório", "B2 - Declaração",
				"C1 - Programa de Conservação", "Texto - Preenchimento obrigatório", "D - Cálculo da Ajuda",
				"Espécie - Raça", "F - Documentos", "Compromisso de organização do dossier" })
			assertTrue(s, list.contains(s));
		assertTrue(n > 20);

		// A future date only warns. validar returns one less because the required entry for
		// data_const goes away, while the warning is listed but not counted.
		FieldsTest.type(CBData.Promotor, "data_const", "2999-01-01");
		assertEquals(n - 1, fmeMain.frame.validar());
		assertTrue(listed().contains("Aviso: Data de Constituição posterior a hoje"));

		int at = index("Denominação");
		// Selecting an entry in the error list switches to its page and moves focus to its field.
		Ui.edt(() -> fmeMain.frame.jList_Erros.setSelectedIndex(at));
		assertEquals("B1_Promotor", fmeFrame.Paginas.getTag());
		focused(((CHCampo_Text) CBData.Promotor.getByName("nome")).jcomp);
		int nifap = index("NIFAP");
		Ui.edt(() -> fmeMain.frame.jList_Erros.setSelectedIndex(nifap));
		focused(((CHCampo_Text) CBData.Promotor.getByName("nifap")).jcomp);

		// Filling C1, every declaration answer (alternating S and N) and the F check box removes
		// those pages from the list. B1 stays because its other required fields are still empty.
		Ui.edt(() -> CBData.Normas.getByName("admissao").setStringValue("Programa de conservação da raça."));
		for (int i = 0; i < CBData.Declara.Campos.size(); i++)
			((CHCampo) CBData.Declara.Campos.get(i)).setStringValue(i % 2 == 0 ? "S" : "N");
		Ui.edt(() -> CBData.Documentos.getByName("manter").setStringValue("1"));
		fmeMain.frame.validar();
		list = listed();
		assertFalse(list, list.contains("C1 - Programa"));
		assertFalse(list, list.contains("B2 - Declaração"));
		assertFalse(list, list.contains("F - Documentos"));
		assertTrue(list, list.contains("B1 - Promotor"));
	}

	static void sleep(long ms) {
		try {
			// An interruption is ignored, and the caller simply polls again.
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}

	static String listed() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < fmeMain.frame.jList_Erros.getModel().getSize(); i++)
			sb.append(fmeMain.frame.jList_Erros.getModel().getElementAt(i)).append('\n');
		return sb.toString();
	}

	/**
	 * Returns the position of the first entry that contains s, or -1 when no entry does.
	 */
	static int index(String s) {
		for (int i = 0; i < fmeMain.frame.jList_Erros.getModel().getSize(); i++)
			if (fmeMain.frame.jList_Erros.getModel().getElementAt(i).toString().contains(s))
				return i;
		return -1;
	}
}
