package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.HashMap;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JWindow;

/**
 * Prints a page: its content scaled to the paper width, split over as many sheets as it needs,
 * with a header (the page title), footers (measure, page, promoter) and a DRAFT mark while
 * fmeFrame.Draf_image is set.
 */
class CHPrint implements Printable {
	/** A4 sheet with 1.25 cm margins. */
	static PageFormat pf = a4();
	/** While set, print_page adds the page to this book instead of printing it. */
	static Book book = null;
	/** Window never shown, holding the pages that are not on screen so that they are laid out. */
	static JWindow holder = null;

	DefaultFrame page;
	/** Width the content exceeds its panel by (a table wider than its scroll pane). */
	int dx_expand = 0;
	double scale = 1;
	int margem_x = 10;
	int margem_y = 50;
	String header = "";
	String footer_medida = "";
	String footer_pag = "";
	String footer_promotor = "";
	/** Index of this page's first sheet in the job. */
	int first = 0;
	/** The page's content drawn at twice its size, drawn scaled on each sheet. */
	BufferedImage image = null;

	static PageFormat a4() {
		PageFormat f = new PageFormat();
		Paper p = new Paper();
		// A4 in points (1/72 inch) is 595 x 842; margins of 36 leave 523 = 595 - 72 wide and 770 =
		// 842 - 72 high.
		p.setSize(595, 842);
		p.setImageableArea(36, 36, 523, 770);
		f.setPaper(p);
		return f;
	}

	CHPrint(DefaultFrame page) {
		this.page = page;
	}

	/** Lays the page out at its own size, ready to be drawn, whether or not it is shown. */
	void start() {
		// A page never shown is not laid out; the hidden window, made displayable by addNotify,
		// lets it be laid out without showing it.
		if (!page.isDisplayable()) {
			if (holder == null) {
				holder = new JWindow();
				holder.getContentPane().setLayout(null);
				holder.addNotify();
			}
			holder.getContentPane().add(page);
		}
		Dimension d = page.getPreferredSize();
		// The page is never shrunk below its current size.
		page.setSize(Math.max(d.width, page.getWidth()), Math.max(d.height, page.getHeight()));
		page.validate();
	}

	BufferedImage image() {
		if (image == null) {
			HashMap<Component, Integer> widths = new HashMap<Component, Integer>();
			if (dx_expand > 0)
				expand(page.getContentPane(), widths);
			page.validate();
			Dimension d = page.getContentPane().getSize();
			// Drawn at twice the size so that it stays sharp when scaled onto the sheet; the size
			// is at least 1 because an image cannot be zero wide.
			image = new BufferedImage(Math.max(d.width, 1) * 2, Math.max(d.height, 1) * 2, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = image.createGraphics();
			g.setColor(Color.white);
			g.fillRect(0, 0, image.getWidth(), image.getHeight());
			g.scale(2, 2);
			page.getContentPane().printAll(g);
			g.dispose();
			// The widths changed by expand are put back, so the page on screen is not left
			// widened.
			for (Component c : widths.keySet())
				c.setSize(widths.get(c), c.getHeight());
			page.validate();
		}
		return image;
	}

	/**
	 * Widens each scroll pane whose view is wider than it, and what holds it, so that the whole
	 * view is drawn: dx_expand plus the pane's borders and scroll bar.
	 */
	void expand(Container c, HashMap<Component, Integer> widths) {
		for (Component k : c.getComponents()) {
			Component v = k instanceof JScrollPane ? ((JScrollPane) k).getViewport().getView() : null;
			// dx is how much wider the view is than its visible area; it is zero for anything that
			// is not a scroll pane.
			int dx = v == null ? 0 : v.getWidth() - ((JScrollPane) k).getViewport().getWidth();
			if (dx > 0) {
				// Every container up to the page's parent is widened only once, keeping its first
				// width so it can be restored.
				for (Component p = k; p != null && p != page.getParent(); p = p.getParent())
					if (!widths.containsKey(p)) {
						widths.put(p, p.getWidth());
						p.setSize(p.getWidth() + dx, p.getHeight());
					}
			} else if (k instanceof Container)
				expand((Container) k, widths);
		}
	}

	/** Scales so that a content of width w fills the printable width. */
	void scaleToWidth(int w) {
		// Content 1046 wide on the 523-point width gives a scale of 0.5.
		scale = pf.getImageableWidth() / w;
	}

	/** Height of content on one sheet, in page units. */
	double sheet_height() {
		// Leaves margem_y above and 30 below for the footer; at scale 0.5 a sheet holds (770 - 50
		// - 30) / 0.5 = 1380 units.
		return (pf.getImageableHeight() - margem_y - 30) / scale;
	}

	int n_sheets() {
		// The 0.02 lets a page run over by up to 2% of a sheet without adding a nearly empty
		// sheet: 1400 / 1380 = 1.0145 still gives one sheet.
		return Math.max(1, (int) Math.ceil(Math.max(page.getPreferredSize().height, 1) / sheet_height() - 0.02));
	}

	void print_page() {
		if (book != null) {
			// first is this page's offset in the book, so print can turn the job's page index into
			// its own sheet number.
			first = book.getNumberOfPages();
			book.append(this, pf, n_sheets());
			return;
		}
		first = 0;
		PrinterJob pj = PrinterJob.getPrinterJob();
		pj.setPrintable(this, pf);
		print(pj);
	}

	/** Asks for the printer and prints; a failure is told to the user. */
	static void print(PrinterJob pj) {
		try {
			if (pj.printDialog())
				pj.print();
		} catch (PrinterException e) {
			JOptionPane.showMessageDialog(null, "Erro ao imprimir: " + e.getMessage(), "Imprimir", JOptionPane.ERROR_MESSAGE);
		}
	}

	public int print(Graphics g, PageFormat f, int pageIndex) {
		int sheet = pageIndex - first;
		// Indexes outside this page's sheets belong to other pages of the book.
		if (sheet < 0 || sheet >= n_sheets())
			return NO_SUCH_PAGE;
		Graphics2D g2 = (Graphics2D) g.create();
		g2.translate(f.getImageableX(), f.getImageableY());
		int w = (int) f.getImageableWidth(), h = (int) f.getImageableHeight();
		g2.setColor(Color.black);
		g2.setFont(new Font("SansSerif", Font.BOLD, 11));
		g2.drawString(header == null ? "" : header, margem_x, 20);
		g2.drawLine(0, 28, w, 28);
		g2.setFont(new Font("SansSerif", Font.PLAIN, 8));
		g2.drawLine(0, h - 22, w, h - 22);
		g2.drawString(footer_medida == null ? "" : footer_medida, 0, h - 10);
		String pag = (footer_pag == null ? "" : footer_pag) + (n_sheets() > 1 ? " (" + (sheet + 1) + "/" + n_sheets() + ")" : "");
		g2.drawString(pag, (w - g2.getFontMetrics().stringWidth(pag)) / 2, h - 10);
		String prom = footer_promotor == null ? "" : footer_promotor;
		g2.drawString(prom, w - g2.getFontMetrics().stringWidth(prom), h - 10);

		Graphics2D c = (Graphics2D) g2.create();
		// Clips the content to the area between the header line and the footer line.
		c.clipRect(0, margem_y - 10, w, h - margem_y - 20);
		c.translate(margem_x, margem_y - 10);
		c.scale(scale, scale);
		// Shifts the image up by the height of the sheets already printed.
		c.translate(0, -sheet * sheet_height());
		// The doubled image is drawn at half size, back in page units.
		c.drawImage(image(), 0, 0, image.getWidth() / 2, image.getHeight() / 2, null);
		c.dispose();

		if (fmeFrame.Draf_image) {
			Graphics2D d = (Graphics2D) g2.create();
			d.setColor(new Color(200, 0, 0, 70));
			d.setFont(new Font("SansSerif", Font.BOLD, 110));
			d.translate(w / 2, h / 2);
			d.rotate(-Math.PI / 4);
			d.drawString("DRAFT", -d.getFontMetrics().stringWidth("DRAFT") / 2, 40);
			d.dispose();
		}
		g2.dispose();
		return PAGE_EXISTS;
	}
}
