/*
 * Runs Enviar end to end against a Stub server, with the tests in name order because each depends
 * on the last. Test a sends a valid form and keeps its reference in sent, which b, bb and d reuse.
 * Test c empties a required field, and d stops the server. The static fields and the single
 * program started by Ui.start carry state from one test to the next.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Enviar, against the replacement of the servers (stubs/FormServer.java). */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class EnviarTest {
	static final File CFG = new File(Stub.HOME, "cfg-default.xml");
	static File tmp, data;
	static Stub server;
	static String sent;

	@BeforeClass
	public static void start() throws Exception {
		// The temporary folder holds the saved candidatura and, under "kept", the files the stub
		// server stores.
		tmp = Files.createTempDirectory("enviar").toFile();
		data = new File(tmp, "kept");
		server = new Stub(data, null);
		server.cfg(Stub.HOME);
		Ui.start();
	}

	@AfterClass
	public static void stop() throws Exception {
		CFG.delete();
		if (server != null)
			server.stop();
		Stub.delete(tmp);
	}

	/** Fills every required field of the pages in scope, as the user would, for a promoter NIF. */
	static void fill(String nif) {
		// All edits run on the event thread. Row 0 of the planeamento table is filled through its
		// model, in columns 1, 5 and 6.
		Ui.edt(() -> {
			CBRegisto p = CBData.Promotor;
			String[][] v = { { "pessoa_sc", "1" }, { "nome", "Associação de Criadores do Alentejo" }, { "nif", nif }, { "nifap", "1234567" },
					{ "morada", "Rua da Praça, 1" }, { "localidade", "Évora" }, { "cod_postal", "7000-001" }, { "loc_postal", "Évora" },
					{ "freguesia", "110601" }, { "telefone", "266000000" }, { "email", "geral@acria.pt" }, { "carac_jur", "1" },
					{ "data_const", "2000-01-01" }, { "data_ini_act", "2000-02-01" }, { "aut_dados", "1" }, { "resp_nome", "Ana Sá" },
					{ "resp_funcao", "Técnica" }, { "resp_telefone", "912345678" }, { "resp_email", "ana@acria.pt" } };
			for (String[] f : v)
				p.getByName(f[0]).setStringValue(f[1]);
			for (Object c : CBData.Declara.Campos)
				((CHCampo) c).setStringValue("S");
			CBData.Normas.getByName("admissao").setStringValue("Programa de conservação aprovado em 2013.");
			CBData.Datas.getByName("data_ini").setStringValue("2014-03-01");
			CBData.Datas.getByName("data_fim").setStringValue("2015-06-30");
			CBData.EspecieRaca.getByName("raca").setStringValue("1001");
			javax.swing.table.TableModel m = CBData.Planeamento.handler.j.getModel();
			m.setValueAt("Gestão do livro genealógico ou registo zootécnico", 0, 1);
			m.setValueAt("2014", 0, 5);
			m.setValueAt("120", 0, 6);
			CBData.Documentos.getByName("manter").setStringValue("1");
		});
	}

	static CEnvio dialog() {
		for (Window w : Window.getWindows())
			if (w instanceof CEnvio && w.isShowing())
				return (CEnvio) w;
		return null;
	}

	/** Enviar from the menu; the sending dialog when it opens within ms, else null. */
	static CEnvio send(long ms) throws Exception {
		Ui.seen.clear();
		// Uses invokeLater instead of Ui.edt, so the test thread keeps running while modal dialogs
		// open; it then polls every 100 ms until ms have passed.
		SwingUtilities.invokeLater(() -> fmeMain.frame.jMenuFile_Send_actionPerformed(null));
		for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(100))
			if (dialog() != null)
				return dialog();
		return null;
	}

	static void close(CEnvio d) {
		Ui.edt(d.jButton_Cancel::doClick);
		assertNull(dialog());
	}

	@Test
	public void aValidFormIsSentKeptAndItsReceiptPrinted() throws Exception {
		fill("501234560");
		int[] n = { -1 };
		Ui.edt(() -> n[0] = fmeMain.frame.validar());
		assertEquals(fmeMain.frame.erros.toString(), 0, n[0]);
		File f = new File(tmp, "cand.zip");
		Ui.edt(() -> assertTrue(fmeMain.frame.save_file(f)));

		CEnvio d = send(10000);
		assertNotNull(Ui.all(), d);
		Ui.edt(d.jButton_Enviar::doClick);
		sent = d.jLabel_T.getText();
		assertTrue(sent, sent.matches(CBData.T_FMT));
		assertTrue(Ui.last(), Ui.last().contains("referência provisória " + sent));
		assertEquals(sent, CBData.T);
		assertEquals("1", CBData.exportado);
		// Characters 1 to 9 of the reference, with "1" put in front, parse as seconds since the
		// epoch and must be within 120 s of now.
		long secs = Long.parseLong("1" + sent.substring(1, 10));
		assertTrue(Math.abs(System.currentTimeMillis() / 1000 - secs) < 120);
		// The server keeps each candidatura as "<reference>.xml"; it is read as ISO-8859-1.
		String kept = new String(Files.readAllBytes(new File(data, sent + ".xml").toPath()), "ISO-8859-1");
		assertTrue(kept, kept.contains("<nif>501234560</nif>") && kept.contains("<raca>1001</raca>") && kept.contains("<fme"));

		// the receipt, as Imprimir in the dialog prints it
		Constructor<?> k = Class.forName("fme.CEnvio$Recibo").getDeclaredConstructors()[0];
		k.setAccessible(true);
		Printable r = (Printable) k.newInstance(d);
		PageFormat pf = new PageFormat();
		BufferedImage img = new BufferedImage((int) pf.getWidth(), (int) pf.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, img.getWidth(), img.getHeight());
		assertEquals(Printable.PAGE_EXISTS, r.print(g, pf, 0));
		assertEquals(Printable.NO_SUCH_PAGE, r.print(g, pf, 1));
		String day = new SimpleDateFormat("dd-MM-yyyy").format(new Date(secs * 1000));
		assertTrue(shows(img, "e obteve a referência provisória " + sent));
		assertTrue(shows(img, "O pedido de apoio foi recebido no dia " + day));
		assertTrue(shows(img, "NIF: 501234560"));
		assertFalse(shows(img, "NIF: 501234578"));
		close(d);
	}

	/** Whether text, drawn as the receipt draws it (black, SansSerif 10), is in the image. */
	static boolean shows(BufferedImage img, String text) {
		// Draws the text alone into a 700×30 strip and finds the box around its non-white pixels.
		// It then slides that box over the image, looking for an exact pixel match, which holds
		// only if the receipt draws with the same font, colour and rendering.
		BufferedImage t = new BufferedImage(700, 30, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = t.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 700, 30);
		g.setColor(Color.BLACK);
		g.setFont(new Font("SansSerif", Font.PLAIN, 10));
		g.drawString(text, 5, 20);
		int x0 = 700, y0 = 30, x1 = 0, y1 = 0;
		for (int y = 0; y < 30; y++)
			for (int x = 0; x < 700; x++)
				if (t.getRGB(x, y) != Color.WHITE.getRGB()) {
					x0 = Math.min(x0, x); y0 = Math.min(y0, y); x1 = Math.max(x1, x); y1 = Math.max(y1, y);
				}
		// The bounds keep the whole box inside the image at every offset.
		for (int y = 0; y + y1 - y0 < img.getHeight(); y++)
			next: for (int x = 0; x + x1 - x0 < img.getWidth(); x++) {
				for (int j = y0; j <= y1; j++)
					for (int i = x0; i <= x1; i++)
						if (t.getRGB(i, j) != img.getRGB(x + i - x0, y + j - y0))
							continue next;
				return true;
			}
		return false;
	}

	@Test
	public void bTheSameNifAndBreedIsRefusedAndTheBalcaoChecksTheYear() throws Exception {
		// Same NIF and breed as test a: no dialog opens within 3 s, and the refusal shows instead.
		assertNull(send(3000));
		assertNotNull(Ui.all(), Ui.waitFor("Já existe uma candidatura submetida para esta Raça com o mesmo NIF", 5000));
		Ui.edt(() -> {
		});
		assertNull(dialog());
		String check = "/validacoes/validaSubmissaoCandidatura2232/501234560/223A-2014/";
		int year = java.time.Year.now().getValue();
		// The stub answers "0" for the NIF and breed already sent this year, "1" for another breed
		// or NIF, and "ano:" plus the current year for a date in 2014.
		assertEquals("0", server.get(check + "1001/" + year + ".01.02-10:00:00"));
		assertEquals("1", server.get(check + "1002/" + year + ".01.02-10:00:00"));
		assertEquals("ano:" + year, server.get(check + "1002/2014.01.02-10:00:00"));
		assertEquals("1", server.get(check.replace("501234560", "501234578") + "1001/" + year + ".01.02-10:00:00"));
	}

	@Test
	public void bbAnEarlierCandidaturaIsReplaced() throws Exception {
		fill("501234586");
		CEnvio d = send(10000);
		assertNotNull(Ui.all(), d);
		assertTrue(d.jCheckBox_Confirmar.isShowing());
		Ui.edt(() -> {
			d.jCheckBox_Confirmar.setSelected(true);
			// The replaced reference is typed in lower case and still ends up as T_subst.
			d.jTextField_T_Subst.setText(sent.toLowerCase());
			d.jButton_Enviar.doClick();
		});
		assertNotEquals(sent, CBData.T);
		assertTrue(CBData.T.matches(CBData.T_FMT));
		assertEquals(sent, CBData.T_subst);
		// Once replaced, the earlier NIF and breed pass the check again.
		String check = "/validacoes/validaSubmissaoCandidatura2232/501234560/223A-2014/1001/" + java.time.Year.now().getValue() + ".01.02-10:00:00";
		assertEquals("1", server.get(check));
		sent = CBData.T;
		close(d);
	}

	@Test
	public void cAFormWithAnEmptyRequiredFieldIsNotSent() throws Exception {
		Ui.edt(() -> CBData.Normas.getByName("admissao").setStringValue(""));
		assertNull(send(3000));
		assertNotNull(Ui.all(), Ui.waitFor("A candidatura tem erros", 5000));
		Ui.edt(() -> {
		});
		assertNull(dialog());
		assertTrue(fmeMain.frame.erros.size() > 0);
		String listed = fmeMain.frame.jList_Erros.getModel().getElementAt(1).toString();
		assertTrue(listed, listed.contains("Texto - Preenchimento obrigatório"));
		// Still the two files from tests a and bb, so nothing was sent.
		assertEquals(2, data.list().length);
	}

	@Test
	public void dWithTheReplacementStoppedTheUserIsToldItCouldNotConnect() throws Exception {
		fill("501234578");
		CEnvio d = send(10000);
		assertNotNull(Ui.all(), d);
		// The stop comes after the dialog opened, so the dialog's own Enviar fails and the
		// reference stays as it was.
		server.stop();
		Ui.edt(d.jButton_Enviar::doClick);
		assertTrue(Ui.last(), Ui.last().contains("Não foi possível contactar o servidor"));
		assertEquals(sent, CBData.T);
		assertEquals(sent, d.jLabel_T.getText());
		close(d);

		// With the server down, the next Enviar stops at the balcão check with a connection error,
		// before any dialog opens.
		assertNull(send(3000));
		assertNotNull(Ui.all(), Ui.waitFor("Erro na ligação", 5000));
		Ui.edt(() -> {
		});
		assertNull(dialog());
		assertEquals(2, data.list().length);
	}
}
