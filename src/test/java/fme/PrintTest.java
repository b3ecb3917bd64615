/*
 * Prints through the frame's Imprimir and Imprimir página actions and checks the result by
 * rendering a sheet's Printable into an image at twice the point size of CHPrint.pf, then counting
 * dark and red pixels in bands of rows. TestPrinter.out collects what a job sent and is reset
 * before each test and after each page, and TestPrinter.sheets reports how many sheets it holds.
 * fmeFrame.Draf_image decides whether the red DRAFT mark is drawn. ink maps a component's
 * rectangle onto its page's sheet using the handler's margins, scale and sheet height, so a test
 * can check that this part was printed.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

import javax.imageio.ImageIO;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Imprimir and Imprimir página, DRAFT unless the file is unchanged since it was sent. */
public class PrintTest {

	@BeforeClass
	public static void start() {
		Ui.start();
	}

	@Before
	public void clear() {
		Ui.edt(CBData::clear);
		Ui.seen.clear();
		TestPrinter.out.reset();
	}

	/** A page rendered at 2 pixels a point. */
	static BufferedImage render(Printable p, int i) throws PrinterException {
		PageFormat pf = CHPrint.pf;
		BufferedImage img = new BufferedImage((int) pf.getWidth() * 2, (int) pf.getHeight() * 2, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, img.getWidth(), img.getHeight());
		// Scaling after the white fill lets the printable draw in points, while the fill already
		// covers every pixel.
		g.scale(2, 2);
		assertEquals(Printable.PAGE_EXISTS, p.print(g, pf, i));
		g.dispose();
		return img;
	}

	/** Pixels in a band of rows that are dark, and that are red (the DRAFT mark). */
	static int[] count(BufferedImage img, int y0, int y1) {
		int n[] = { 0, 0 };
		for (int y = y0; y < y1; y++)
			for (int x = 0; x < img.getWidth(); x++) {
				// A pixel is dark when r+g+b is under 200, for example (60,60,60) gives 180. It is
				// red when red is over 200 and green and blue are under 190, so (255,180,180)
				// counts and white does not. A pixel may be neither.
				int rgb = img.getRGB(x, y), r = (rgb >> 16) & 255, g = (rgb >> 8) & 255, b = rgb & 255;
				if (r + g + b < 200)
					n[0]++;
				if (r > 200 && g < 190 && b < 190)
					n[1]++;
			}
		return n;
	}

	@Test
	public void everyPageRendersWithHeaderFooterAndDraft() throws Exception {
		FieldsTest.type(CBData.Promotor, "nome", "Associação de Criadores");
		for (Object o : fmeFrame.Load) {
			fmePagina p = (fmePagina) o;
			Ui.edt(() -> fmeMain.frame.select_page(fmeFrame.Load.indexOf(p)));
			fmeFrame.Draf_image = true;
			Ui.edt(() -> fmeMain.frame.jMenuFile_ImprimirPagina_actionPerformed(null));
			assertEquals(_lib.get_titulo(p.caption), p.frame.print_handler.header);
			assertEquals(p.frame.print_handler.n_sheets(), TestPrinter.sheets());
			BufferedImage img = render((Pagina_Base) p.frame, 0);
			ImageIO.write(img, "png", new File("target/print-" + p.tag + ".png"));
			int h = img.getHeight();
			// Ink is required in a band near the top, in the upper third and in a band near the
			// bottom, and the whole sheet must carry over 2000 red pixels.
			assertTrue(p.tag, count(img, 72, 128)[0] > 100);
			assertTrue(p.tag, count(img, 180, h / 3)[0] > 500);
			assertTrue(p.tag, count(img, h - 110, h - 90)[0] > 100);
			assertTrue(p.tag, count(img, 0, h)[1] > 2000);
			// Params, C1_Normas and PFinanceiro are not expected to carry the promotor's name in
			// the footer.
			if (!p.tag.equals("Params") && !p.tag.equals("C1_Normas") && !p.tag.equals("PFinanceiro"))
				assertEquals(p.tag, "Associação de Criadores", p.frame.print_handler.footer_promotor);
			fmeFrame.Draf_image = false;
			// Without Draf_image, the same sheet has no red pixel at all.
			assertEquals(p.tag, 0, count(render((Pagina_Base) p.frame, 0), 0, h)[1]);
			TestPrinter.out.reset();
		}
	}

	/** Dark pixels printed where the part r of c lies, on the sheets of c's page. */
	static int ink(Component c, Rectangle r) throws Exception {
		DefaultFrame page = (DefaultFrame) SwingUtilities.getAncestorOfClass(DefaultFrame.class, c);
		CHPrint h = page.print_handler;
		Rectangle p = SwingUtilities.convertRectangle(c, r, page.getContentPane());
		// Sheet index from the top of the rectangle: with a sheet height of 700 and p.y of 1500,
		// it is sheet 2 at offset 100.
		int sheet = (int) (p.y / h.sheet_height());
		// Point position on the sheet: 36 plus the handler's margin plus the scaled place, and for
		// y also minus 10 and minus the sheets before.
		double x = 36 + h.margem_x + p.x * h.scale, y = 36 + h.margem_y - 10 + (p.y - sheet * h.sheet_height()) * h.scale;
		// Doubled to pixels to match render; a zero-sized area yields no ink.
		int w = (int) (2 * p.width * h.scale), ht = (int) (2 * p.height * h.scale);
		if (w <= 0 || ht <= 0)
			return 0;
		// h.first is the job index of the page's first sheet, so the sheet is rendered by its
		// place in the whole job.
		return count(render(h, h.first + sheet).getSubimage((int) (2 * x), (int) (2 * y), w, ht), 0, ht)[0];
	}

	/** Ink in the heading and in the first row of a table's last column. */
	static int[] lastColumn(JTable t) throws Exception {
		// The heading lies above row 0, so its rectangle starts at -hh in table coordinates.
		Rectangle r = t.getCellRect(0, t.getColumnCount() - 1, true);
		int hh = t.getTableHeader().getHeight();
		return new int[] { ink(t, new Rectangle(r.x, -hh, r.width, hh)), ink(t, r) };
	}

	@Test
	public void pagesNeverShownPrintWholeWithTheFullWidthOfTheirTables() throws Exception {
		FileTest.fill();
		File f = File.createTempFile("candidatura", ".zip");
		assertTrue(fmeMain.frame.save_file(f));
		// The form is reconfigured and reopened before the full print, so the pages come from the
		// open rather than from being shown.
		Ui.edt(() -> fmeMain.frame.reconfig(fmeMain.Config));
		Ui.edt(() -> assertTrue(fmeMain.frame.open_file(f)));
		Ui.edt(() -> fmeMain.frame.jMenuFile_Imprimir_actionPerformed(null));
		javax.swing.JTextField email = CBData.Promotor.PAG.getJTextField_RespEMail();
		assertTrue(ink(email, new Rectangle(email.getSize())) > 100);
		javax.swing.JPanel b2 = CBData.Declara.PAG.getJPanel_Declara();
		assertTrue(ink(b2, new Rectangle(b2.getSize())) > 5000);
		javax.swing.JTextArea c1 = CBData.Normas.PAG.getJTextArea_Admissao();
		assertTrue(ink(c1, new Rectangle(0, 0, c1.getWidth(), 20)) > 500);
		javax.swing.JCheckBox visto = CBData.Documentos.PAG.getJCheckBox_Visto();
		assertTrue(ink(visto, new Rectangle(visto.getSize())) > 15);
		int d[] = lastColumn(CBData.Planeamento.handler.j), e[] = lastColumn(CBData.PFinanceiro.handler.j);
		assertTrue(d[0] > 80 && d[1] > 10);
		assertTrue(e[0] > 200 && e[1] > 25);
	}

	@Test
	public void imprimirPrintsEveryPageInOneJob() {
		Ui.edt(() -> fmeMain.frame.jMenuFile_Imprimir_actionPerformed(null));
		int sheets = 0;
		for (Object o : fmeFrame.Load) {
			CHPrint h = ((fmePagina) o).frame.print_handler;
			// Each page starts at the count of sheets of all pages before it, so one job numbers
			// its sheets continuously.
			assertEquals(sheets, h.first);
			sheets += h.n_sheets();
		}
		assertEquals(sheets, TestPrinter.sheets());
		// After printing, the caption shown belongs to the current page in Load.
		assertEquals(fmeFrame.Paginas.getCaption(), ((fmePagina) fmeFrame.Load.get(fmeFrame.Paginas.current)).caption);
	}

	@Test
	public void aSentFilePrintsWithoutDraftUntilChanged() throws Exception {
		FileTest.fill();
		// exportado and T are set before saving, so the reopened file counts as sent.
		CBData.exportado = "1";
		CBData.T = "T786000000-00000001";
		File f = File.createTempFile("enviada", ".zip");
		assertTrue(fmeMain.frame.save_file(f));
		Ui.edt(CBData::clear);
		Ui.edt(() -> assertTrue(fmeMain.frame.open_file(f)));
		fmeFrame_jMenuFile_ImprimirPagina_actionAdapter adapter = new fmeFrame_jMenuFile_ImprimirPagina_actionAdapter(fmeMain.frame);
		Ui.edt(() -> adapter.actionPerformed(null));
		// Opened unchanged, the file prints one sheet with no red mark and a message about the
		// submitted candidatura.
		assertTrue(Ui.last(), Ui.last().contains("Impressão da candidatura submetida"));
		assertFalse(fmeFrame.Draf_image);
		assertEquals(1, TestPrinter.sheets());
		assertEquals(0, count(render(fmeMain.frame.current_page().print_handler, 0), 0, 1684)[1]);

		// Any typed change turns the next print back to DRAFT, with a message about the changes.
		FieldsTest.type(CBData.Promotor, "morada", "Outra morada");
		Ui.edt(() -> adapter.actionPerformed(null));
		assertTrue(Ui.last(), Ui.last().contains("Foram efetuadas alterações"));
		assertTrue(fmeFrame.Draf_image);
	}
}
