package fme;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Vector;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the settings files: {@code <config name="key" value="v"/>} settings (hconfig) and
 * {@code <pagina tag="" class="" caption="" ambito="">} pages, with their {@code <param>}s. A file
 * in the working folder is read in place of the one of the same name in the jar; later files add
 * to and override earlier ones.
 */
class CParseConfig extends DefaultHandler {
	static HashMap hconfig = new HashMap();
	/** The page list, as fmePagina without their pages. */
	static Vector paginas = new Vector();

	private fmePagina pagina = null;

	static void load(String[] files) throws Exception {
		// Each load starts afresh; settings and pages of an earlier load are dropped.
		hconfig = new HashMap();
		paginas = new Vector();
		for (int i = 0; i < files.length; i++) {
			File f = new File(files[i]);
			// A file in the working folder is read in place of the jar's copy of the same name.
			InputStream in = f.exists() ? new FileInputStream(f) : CParseConfig.class.getResourceAsStream("/" + files[i]);
			if (in == null)
				throw new Exception("Ficheiro de configuração " + files[i] + " não encontrado.");
			// A new handler per file, so pagina starts null in each file.
			SAXParserFactory.newInstance().newSAXParser().parse(in, new CParseConfig());
			in.close();
		}
	}

	public void startElement(String uri, String localName, String qName, Attributes a) {
		if (qName.equals("config"))
			hconfig.put(a.getValue("name"), a.getValue("value"));
		else if (qName.equals("pagina")) {
			pagina = new fmePagina();
			pagina.tag = a.getValue("tag");
			pagina.clazz = a.getValue("class");
			pagina.caption = a.getValue("caption");
			pagina.ambito = a.getValue("ambito");
			int i;
			// A page whose tag is already listed is replaced in place and keeps its position. New
			// tags go at the end.
			for (i = 0; i < paginas.size(); i++)
				if (((fmePagina) paginas.elementAt(i)).tag.equals(pagina.tag))
					break;
			if (i < paginas.size())
				paginas.set(i, pagina);
			else
				paginas.add(pagina);
		} else if (qName.equals("param") && pagina != null)
			pagina.params.put(a.getValue("name"), a.getValue("value"));
	}

	public void endElement(String uri, String localName, String qName) {
		if (qName.equals("pagina"))
			pagina = null;
	}
}
