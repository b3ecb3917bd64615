package fme;

import java.io.ByteArrayOutputStream;

import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.StreamPrintService;
import javax.print.StreamPrintServiceFactory;
import javax.print.attribute.AttributeSet;

/**
 * Test printer: a PostScript print service writing into memory, found by PrinterJob through
 * META-INF/services, so that printing runs as on a machine with a printer.
 */
public class TestPrinter extends PrintServiceLookup {
	static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	static StreamPrintService service = null;

	/**
	 * Made once on first use and shared, so every lookup gives the same service writing into out.
	 * The first PostScript stream factory found is taken.
	 */
	static synchronized PrintService service() {
		if (service == null)
			service = StreamPrintServiceFactory.lookupStreamPrintServiceFactories(null, "application/postscript")[0].getPrintService(out);
		return service;
	}

	/** Sheets printed since the last reset. */
	static int sheets() {
		String ps = out.toString();
		int n = 0;
		// Each printed page carries one %%Page: comment in the PostScript, so counting them counts
		// sheets; two pages give 2.
		for (int i = ps.indexOf("%%Page:"); i >= 0; i = ps.indexOf("%%Page:", i + 1))
			n++;
		return n;
	}

	public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes) {
		return new PrintService[] { service() };
	}

	public PrintService[] getPrintServices() {
		return new PrintService[] { service() };
	}

	public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes) {
		// No multi-document service is offered.
		return new MultiDocPrintService[0];
	}

	public PrintService getDefaultPrintService() {
		return service();
	}
}
