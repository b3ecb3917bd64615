/*
 * Tests the location and breed combos, the actions table, the partners table and the Plano
 * financeiro in the started program, with all data cleared before each test. Each edit goes
 * through a combo or a table model on the event thread, so the program's own listeners fill codes
 * and derived columns as they would for a user. plan sets up one scenario (district, dates, breed)
 * that the action tests build on. The Plano financeiro is then read back to check how it groups
 * actions and sums their support, and validar is called to check which rows are reported as
 * incomplete.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JComboBox;
import javax.swing.table.TableModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The location lists, the breed, the actions table and the Plano financeiro. */
public class TablesTest {

	@BeforeClass
	public static void start() {
		Ui.start();
	}

	@Before
	public void clear() {
		// Clearing the data and the seen dialog texts keeps each test from seeing another test's
		// edits or dialogs.
		Ui.edt(CBData::clear);
		Ui.seen.clear();
	}

	static void select(JComboBox c, String item) {
		// setSelectedItem fires the combo's listeners just as a pick by the user would.
		Ui.edt(() -> c.setSelectedItem(item));
	}

	static String items(JComboBox c) {
		StringBuilder sb = new StringBuilder();
		// Each item is followed by '|', so an empty first item gives a leading '|':
		// "|Lisboa|Sintra|" is an empty entry and two names.
		for (int i = 0; i < c.getItemCount(); i++)
			sb.append(c.getItemAt(i)).append('|');
		return sb.toString();
	}

	/** Edits a cell of a table as the user does, through the table's model. */
	static void set(CBTabela t, int row, String col, String v) {
		// Going through the model lets the table's own handlers run; the column is found by name
		// and turned into its model index.
		TableModel m = t.handler.j.getModel();
		Ui.edt(() -> m.setValueAt(v, row, t.getColIndex(col)));
	}

	/** The list offered when a combo cell is edited. */
	static String editList(CBTabela t, int row, String col) {
		String r[] = { "" };
		Ui.edt(() -> {
			JTable_Tip j = t.handler.j;
			// editCellAt takes a view column, so the model index is converted first.
			j.editCellAt(row, j.convertColumnIndexToView(t.getColIndex(col)));
			r[0] = items((JComboBox) j.getEditorComponent());
			// Cancelling closes the editor without writing a value into the cell.
			j.getCellEditor().cancelCellEditing();
		});
		return r[0];
	}

	@Test
	public void locationListsNarrowEachOtherAndFillTheNuts() {
		Frame_B1_Promotor p = CBData.Promotor.PAG;
		select(p.getJComboBox_Distrito(), "Lisboa");
		// Picking a district narrows the concelho list to that district's concelhos, after an
		// empty entry.
		assertEquals("|Lisboa|Sintra|", items(p.getJComboBox_Concelho()));
		select(p.getJComboBox_Concelho(), "Lisboa");
		assertEquals("|Ajuda|Alcântara|", items(p.getJComboBox_Freguesia()));
		// The NUT descriptions are already filled once the concelho is chosen.
		assertEquals("Lisboa", CBData.Promotor.getByName("nut2_d").v);
		assertEquals("Grande Lisboa", CBData.Promotor.getByName("nut3_d").v);
		select(p.getJComboBox_Freguesia(), "Alcântara");
		// The codes nest: freguesia 110602 starts with concelho 1106, which starts with district
		// 11.
		assertEquals("110602", CBData.Promotor.getByName("freguesia").v);
		assertEquals("1106", CBData.Promotor.getByName("concelho").v);
		assertEquals("11", CBData.Promotor.getByName("distrito").v);

		// An empty district widens the concelho list back to many entries.
		select(p.getJComboBox_Distrito(), "");
		assertTrue(p.getJComboBox_Concelho().getItemCount() > 10);

		Frame_PlaneamentoAccao a = CBData.Associado.PAG;
		select(a.getJComboBox_Distrito(), "Évora");
		assertEquals("|Évora|Montemor-o-Novo|", items(a.getJComboBox_Concelho()));
		// Picking only a freguesia, with no concelho chosen, still fills the concelho code and the
		// NUTs.
		select(a.getJComboBox_Freguesia(), "Cabrela");
		assertEquals("0708", CBData.Associado.getByName("concelho").v);
		assertEquals("Alentejo", CBData.Associado.getByName("nut2_d").v);
		assertEquals("Alentejo Central", CBData.Associado.getByName("nut3_d").v);

		// The other lists of the page are loaded as well.
		assertTrue(p.getJComboBox_CodAct().getItemCount() > 3);
		assertTrue(p.getJComboBox_CaracJur().getItemCount() > 3);
		assertTrue(p.getJComboBox_SitIVA().getItemCount() > 2);
	}

	@Test
	public void breedFillsItsDataAndFrisiaShowsTheAssociate() {
		JComboBox raca = CBData.EspecieRaca.PAG.getJComboBox_EspecieRaca();
		// One pick of the breed fills its code, description, threat status, class and species.
		select(raca, "Bovinos - Alentejana");
		assertEquals("1001", CBData.EspecieRaca.getByName("raca").v);
		assertEquals("Bovinos - Alentejana", CBData.EspecieRaca.getByName("raca_d").v);
		assertEquals("Não ameaçada", CBData.EspecieRaca.getByName("extincao_d").v);
		assertEquals("3", CBData.EspecieRaca.getByName("grau_d").v);
		assertEquals("Bovinos", CBData.EspecieRaca.getByName("especie_d").v);
		// The associate panel stays hidden for Alentejana and shows for Frísia.
		assertFalse(CBData.EspecieRaca.PAG.getJPanel_Associado().isVisible());
		select(raca, "Bovinos - Frísia");
		assertTrue(CBData.EspecieRaca.PAG.getJPanel_Associado().isVisible());
	}

	/** Promoter in the Alentejo, dates 2014-03-01..2015-06-30, breed Alentejana (type 1, class 3). */
	static void plan() {
		// The Évora district places the promoter in the Alentejo, as the Associado checks above
		// show for Évora.
		select(CBData.Promotor.PAG.getJComboBox_Distrito(), "Évora");
		select(CBData.Promotor.PAG.getJComboBox_Concelho(), "Évora");
		FieldsTest.type(CBData.Datas, "data_ini", "2014-03-01");
		FieldsTest.type(CBData.Datas, "data_fim", "2015-06-30");
		select(CBData.EspecieRaca.PAG.getJComboBox_EspecieRaca(), "Bovinos - Alentejana");
	}

	@Test
	public void actionsAreListedByTheBreedsSpeciesAndComputedByTheirModel() {
		plan();
		CBTabela_Planeamento t = CBData.Planeamento;
		String ops = editList(t, 0, "op_d");
		assertTrue(ops, ops.startsWith("|Gestão do livro genealógico"));
		assertTrue(ops, ops.contains("Contraste leiteiro"));
		assertFalse(ops, ops.contains("Aquisição de equipamento"));
		// The years offered are those the dates span: 2014-03-01 to 2015-06-30 gives 2014 and
		// 2015.
		assertEquals("|2014|2015|", editList(t, 0, "ano_d"));

		set(t, 0, "op_d", "Gestão do livro genealógico ou registo zootécnico");
		// Choosing the action fills its code and its model.
		assertEquals("110", t.getColValue("op", 0));
		assertEquals("E1", t.getColValue("mod", 0));
		set(t, 0, "ano_d", "2014");
		set(t, 0, "n_animais", "8000");
		// 8000 animals cost 96000, 12 each here, and the 80% support gives 96000 × 0.8 = 76800.
		assertEquals(96000, _lib.to_double(t.getColValue("custo_d", 0)), 0.001);
		assertEquals("80", t.getColValue("percApoio_d", 0));
		assertEquals(76800, _lib.to_double(t.getColValue("apoio_d", 0)), 0.001);

		set(t, 1, "op_d", "Elaboração do programa de conservação ou melhoramento");
		set(t, 1, "ano_d", "2015");
		set(t, 1, "n_animais", "1");
		assertEquals("G", t.getColValue("mod", 1));
		// Under model G one unit costs 5000, and the support equals the cost.
		assertEquals(5000, _lib.to_double(t.getColValue("custo_d", 1)), 0.001);
		assertEquals(5000, _lib.to_double(t.getColValue("apoio_d", 1)), 0.001);

		set(t, 2, "op_d", "Controlo de performance");
		set(t, 2, "ano_d", "2014");
		set(t, 2, "n_animais", "100");
		assertEquals("R", t.getColValue("mod", 2));
		// 100 animals cost 2908, and 80% of that gives 2326.4.
		assertEquals(2908, _lib.to_double(t.getColValue("custo_d", 2)), 0.001);
		assertEquals(2326.4, _lib.to_double(t.getColValue("apoio_d", 2)), 0.001);

		CBTabela_PFinanceiro f = CBData.PFinanceiro;
		// Row 0 of the Plano financeiro is the species heading in html, with the action rows below
		// it.
		assertEquals("<html><center><b>Bovinos</b></center></html>", f.getColValue("accao_d", 0));
		assertEquals("Gestão do livro genealógico ou registo zootécnico", f.getColValue("accao_d", 1));
		// valor_1 holds the first year (2014) and valor_2 the second (2015).
		assertEquals(76800, _lib.to_double(f.getColValue("valor_1", 1)), 0.001);
		assertEquals(5000, _lib.to_double(f.getColValue("valor_2", 2)), 0.001);
		// The last row totals every support: 76800 + 5000 + 2326.4 = 84126.4.
		assertEquals(76800 + 5000 + 2326.4, _lib.to_double(f.getColValue("valor_total", f.dados.size() - 1)), 0.001);
		assertEquals(7, f.handler.j.getColumnCount());

		set(t, 3, "op_d", "Avaliação genética dos reprodutores");
		set(t, 3, "ano_d", "2015");
		set(t, 3, "n_animais", "10");
		assertEquals("E3", t.getColValue("mod", 3));
		// Under E3, 10 units cost 120, and 80% of that gives 96.
		assertEquals(120, _lib.to_double(t.getColValue("custo_d", 3)), 0.001);
		assertEquals(96, _lib.to_double(t.getColValue("apoio_d", 3)), 0.001);

		set(t, 4, "op_d", "Contraste leiteiro");
		// Row 5 (index 4) has an action but neither year nor quantity, so both are listed, while
		// the complete row 1 is not.
		fmeMain.frame.validar();
		String list = FieldsTest.listed();
		assertTrue(list, list.contains("Campo obrigatório de preenchimento, coluna Ano na Linha 5"));
		assertTrue(list, list.contains("coluna Quantidade na Linha 5"));
		assertFalse(list, list.contains("Linha 1"));
	}

	/**
	 * An action planned in two years is one row of the Plano financeiro, under its breed's heading,
	 * which holds the breed's sums; an action with no quantity yet keeps its row and is no hindrance.
	 */
	@Test
	public void thePlanoFinanceiroGroupsEachActionByYearUnderItsBreed() {
		plan();
		CBTabela_Planeamento t = CBData.Planeamento;
		set(t, 0, "op_d", "Gestão do livro genealógico ou registo zootécnico");
		set(t, 0, "ano_d", "2014");
		set(t, 0, "n_animais", "8000");
		set(t, 1, "op_d", "Controlo de performance");
		set(t, 1, "ano_d", "2014");
		set(t, 2, "op_d", "Elaboração do programa de conservação ou melhoramento");
		set(t, 2, "ano_d", "2015");
		set(t, 2, "n_animais", "1");
		set(t, 3, "op_d", "Gestão do livro genealógico ou registo zootécnico");
		set(t, 3, "ano_d", "2015");
		set(t, 3, "n_animais", "100");

		// Only rows 0, 2 and 3 have a quantity, so only they get a support.
		double a0 = _lib.to_double(t.getColValue("apoio_d", 0)), a2 = _lib.to_double(t.getColValue("apoio_d", 2)), a3 = _lib.to_double(t.getColValue("apoio_d", 3));
		CBTabela_PFinanceiro f = CBData.PFinanceiro;
		// The breed heading row holds the breed's sums by year: 2014 has row 0 only, and 2015 has
		// rows 2 and 3.
		assertEquals(a0, _lib.to_double(f.getColValue("valor_1", 0)), 0.001);
		assertEquals(a2 + a3, _lib.to_double(f.getColValue("valor_2", 0)), 0.001);
		// The heading row shows no count total.
		assertEquals("", f.getColValue("n_accoes_total", 0));
		assertEquals("Gestão do livro genealógico ou registo zootécnico", f.getColValue("accao_d", 1));
		// Rows 0 and 3 share an action, so they make one row, with 8000 in 2014 and 100 in 2015.
		assertEquals("8000", f.getColValue("n_accoes_1", 1));
		assertEquals("100", f.getColValue("n_accoes_2", 1));
		assertEquals(a0 + a3, _lib.to_double(f.getColValue("valor_total", 1)), 0.001);
		assertEquals("Controlo de performance", f.getColValue("accao_d", 2));
		assertEquals("Elaboração do programa de conservação ou melhoramento", f.getColValue("accao_d", 3));
		int last = f.dados.size() - 1;
		assertEquals(a0 + a2 + a3, _lib.to_double(f.getColValue("valor_total", last)), 0.001);
		// The count total is 8000 + 1 + 100 = 8101.
		assertEquals("8101", f.getColValue("n_accoes_total", last));
		set(t, 3, "ano_d", "2014");
		// Once row 3 is also in 2014, the grand total falls to a0 + a2.
		assertEquals(a0 + a2, _lib.to_double(f.getColValue("valor_total", f.dados.size() - 1)), 0.001);
		set(t, 2, "op_d", "Avaliação genética dos reprodutores");
		// After row 2 switches action, the grand total falls to a0.
		assertEquals(a0, _lib.to_double(f.getColValue("valor_total", f.dados.size() - 1)), 0.001);

		fmeMain.frame.validar();
		String list = FieldsTest.listed();
		// Row 2 (index 1) still has no quantity, and validar reports it.
		assertTrue(list, list.contains("coluna Quantidade na Linha 2"));
	}

	@Test
	public void changingTheBreedAsksBeforeClearingTheActions() {
		plan();
		set(CBData.Planeamento, 0, "op_d", "Gestão do livro genealógico ou registo zootécnico");
		set(CBData.Planeamento, 0, "ano_d", "2014");
		set(CBData.Planeamento, 0, "n_animais", "100");
		// The action planned above gives the Plano financeiro a non-empty total before the breed
		// change.
		assertTrue(CBData.PFinanceiro.getColValue("valor_total", 1).length() > 0);
		JComboBox raca = CBData.EspecieRaca.PAG.getJComboBox_EspecieRaca();
		// Answer 1 refuses the warning, so the breed stays 1001 and the actions stay.
		Ui.answer(1);
		select(raca, "Bovinos - Barrosã");
		assertTrue(Ui.last().contains("vai apagar o quadro das Ações"));
		assertEquals("1001", CBData.EspecieRaca.getByName("raca").v);
		assertFalse(CBData.Planeamento.isEmpty());
		// Answer 0 accepts: the breed becomes 1004, and the actions table is emptied.
		Ui.answer(0);
		select(raca, "Bovinos - Barrosã");
		assertEquals("1004", CBData.EspecieRaca.getByName("raca").v);
		assertTrue(CBData.Planeamento.isEmpty());
		noPlan();
	}

	/** The Plano financeiro has no action and no amount. */
	static void noPlan() {
		// Every cell of every row must be an empty string.
		for (Object r : CBData.PFinanceiro.dados)
			for (String c : (String[]) r)
				assertEquals("", c);
	}

	/** Presses a key on the first row of a table. */
	static void key(JTable_Tip j, int code) {
		// The first row is selected, and each key listener is called directly with a pressed
		// event.
		Ui.edt(() -> {
			j.setRowSelectionInterval(0, 0);
			for (KeyListener l : j.getKeyListeners())
				l.keyPressed(new KeyEvent(j, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
		});
	}

	@Test
	public void partnersTakeNamesAndNifsAndRowsAreAddedAndRemoved() {
		CBTabela_Parcerias t = CBData.Parcerias;
		JTable_Tip j = t.handler.j;
		set(t, 0, "nome", "Associação A");
		set(t, 0, "nif", "500000000");
		assertEquals("500000000", t.getColValue("nif", 0));
		Ui.edt(() -> {
			// Typing an invalid NIF into the cell at view row 1, column 1 makes stopCellEditing
			// fail and shows a message; cancelling then leaves the cell as it was.
			assertTrue(j.editCellAt(1, 1));
			((javax.swing.JTextField) j.getEditorComponent()).setText("123456780");
			assertFalse(j.getCellEditor().stopCellEditing());
			j.getCellEditor().cancelCellEditing();
		});
		assertTrue(Ui.last().contains("NIF inserido não é válido"));
		// Insert with row 0 selected adds an empty row at index 1, so the table grows from 3 rows
		// to 4.
		key(j, KeyEvent.VK_INSERT);
		assertEquals(4, t.dados.size());
		assertEquals("", t.getColValue("nome", 1));
		// Delete on row 0 removes the filled row, leaving three rows, all empty.
		key(j, KeyEvent.VK_DELETE);
		assertEquals(3, t.dados.size());
		assertTrue(t.isEmpty());
	}
}
