// A stand-in for the servers the form talks to, which cannot be had here. Written from the form's
// calls only (CHEnvio, fmeMain.validaCand and -showmsg, FormUpdater), on 127.0.0.1:
//   POST /atend-cand/atend_crypt.php  keeps the candidatura, answers a reference T#########-########
//   GET  /validacoes/validaSubmissaoCandidatura2232/<nif>/<aviso>/<raca>/<yyyy.MM.dd-HH:mm:ss>[/<nif>]
//        answers 0 (already kept for that NIF and breed), ano:<year> (not this year) or 1
//   GET  //validacoes/formDownloadIncrement/...  counts a download; GET /count gives the count
//   GET  /form/form.zip  a zip holding the jar given as the second argument (404 without one)
// The balcao addresses are served at / and under /balcao/ (see handle).
// Run: java stubs/FormServer.java <port> [<jar>]; -Dstubs.data=<folder> (default stubs-data)
// is where each candidatura is also written, as <T>.xml.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Year;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class FormServer {
	/** A kept candidatura: its reference, promoter's NIF, breed, associate's NIF. */
	record Cand(String t, String nif, String raca, String assoc) {
	}

	static final List<Cand> kept = new CopyOnWriteArrayList<>();
	static final AtomicInteger seq = new AtomicInteger(), downloads = new AtomicInteger();
	static File data, jar;

	public static void main(String[] args) throws Exception {
		int port = Integer.parseInt(args[0]);
		jar = args.length > 1 ? new File(args[1]) : null;
		data = new File(System.getProperty("stubs.data", "stubs-data"));
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		s.createContext("/", FormServer::handle);
		s.start();
		System.out.println("FormServer on 127.0.0.1:" + port + (jar != null ? ", serving " + jar : ""));
	}

	static void handle(HttpExchange x) {
		try {
			// Repeated slashes count as one. The JDK's server refuses a request target that starts
			// with "//" (the counter's address when balcao has no path), so the balcao calls are
			// also served under /balcao, e.g. balcao = http://127.0.0.1:8223/balcao.
			String p = x.getRequestURI().getRawPath().replaceAll("/+", "/").replaceFirst("^/balcao/", "/");
			String[] seg = p.split("/");
			if (p.equals("/atend-cand/atend_crypt.php") && x.getRequestMethod().equals("POST"))
				reply(x, 200, submit(x.getRequestBody().readAllBytes()));
			else if (p.startsWith("/validacoes/validaSubmissaoCandidatura2232/") && seg.length >= 7)
				reply(x, 200, check(seg[3], seg[5], seg[6], seg.length > 7 ? seg[7] : null));
			else if (p.startsWith("/validacoes/formDownloadIncrement/")) {
				downloads.incrementAndGet();
				reply(x, 200, "OK");
			} else if (p.equals("/count"))
				reply(x, 200, Integer.toString(downloads.get()));
			else if (p.equals("/form/form.zip") && jar != null && jar.isFile())
				reply(x, 200, zip());
			else
				reply(x, 404, "Not found");
		} catch (Exception e) {
			e.printStackTrace();
			try {
				reply(x, 500, "Erro: " + e);
			} catch (Exception ignored) {
			}
		} finally {
			x.close();
		}
	}

	/** Keeps a candidatura and answers its new reference, or a refusal text. */
	static synchronized String submit(byte[] xml) throws Exception {
		Document d;
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			d = f.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
		} catch (Exception e) {
			return "Pedido recusado: o conte\u00fado n\u00e3o \u00e9 XML v\u00e1lido.";
		}
		Element root = d.getDocumentElement();
		String nif = text(root, "Promotor", "nif");
		if (!root.getTagName().equals("fme") || nif.isEmpty())
			return "Pedido recusado: o conte\u00fado n\u00e3o \u00e9 uma candidatura (sem NIF do promotor).";
		String subst = text(root, "Header", "T_subst");
		if (!subst.isEmpty() && !kept.removeIf(c -> c.t().equalsIgnoreCase(subst)))
			return "Pedido recusado: a refer\u00eancia a substituir " + subst + " n\u00e3o existe.";
		long secs = System.currentTimeMillis() / 1000 - 1_000_000_000L;
		String t = String.format("T%09d-%08d", secs, seq.incrementAndGet());
		data.mkdirs();
		Files.write(new File(data, t + ".xml").toPath(), xml);
		kept.add(new Cand(t, nif, text(root, "EspecieRaca", "raca"), text(root, "Associado", "nif")));
		System.out.println("Kept " + t + " NIF " + nif);
		return t;
	}

	/** The text of the first child tag of the first block tag, or "". */
	static String text(Element root, String block, String tag) {
		NodeList b = root.getElementsByTagName(block);
		if (b.getLength() == 0)
			return "";
		NodeList v = ((Element) b.item(0)).getElementsByTagName(tag);
		return v.getLength() == 0 ? "" : v.item(0).getTextContent().trim();
	}

	/** 0 when kept for that NIF and breed (and associate, when named), ano:<year>, else 1. */
	static String check(String nif, String raca, String date, String assoc) {
		for (Cand c : kept)
			if (c.nif().equals(nif) && c.raca().equals(raca) && (assoc == null || assoc.equals(c.assoc())))
				return "0";
		String year = Integer.toString(Year.now().getValue());
		return date.startsWith(year + ".") ? "1" : "ano:" + year;
	}

	static byte[] zip() throws Exception {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		try (ZipOutputStream z = new ZipOutputStream(b)) {
			z.putNextEntry(new ZipEntry(jar.getName()));
			z.write(Files.readAllBytes(jar.toPath()));
			z.closeEntry();
		}
		return b.toByteArray();
	}

	static void reply(HttpExchange x, int code, String s) throws Exception {
		x.getResponseHeaders().set("Content-Type", "text/plain; charset=ISO-8859-1");
		reply(x, code, s.getBytes(StandardCharsets.ISO_8859_1));
	}

	static void reply(HttpExchange x, int code, byte[] b) throws Exception {
		x.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
		x.getResponseBody().write(b);
	}
}
