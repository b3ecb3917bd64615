package fme;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringBufferInputStream;
import java.nio.charset.Charset;
import java.security.spec.KeySpec;
import java.util.Stack;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.swing.JOptionPane;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * controlador de mecanismos de serializaçao/leitura.
 */
class XMLParser {
	class xml_tag_handler {
		/**path no ficheiro xml que identifica o tag*/
		public String path;
		/**CBData respectivo ao dito tag*/
        public XMLDataHandler handler;
		xml_tag_handler(String path, XMLDataHandler handler) {
			this.path=path;this.handler=handler;
		}
	}
	/**
	 * Instancia os mecanismos de parsing respectivos as componentes seleccionadas para o formulario
	 * @param d CBData root
	 */
	XMLParser(CBData d) {
		String dt="//"+d.tag;
		this.cdata=d;
		tlist.add(new xml_tag_handler(dt, d));
		if (CBData.Params.started)
			tlist.add(new xml_tag_handler(dt+"/Params", CBData.Params));
		if (CBData.Promotor.started) {
			tlist.add(new xml_tag_handler(dt+"/Promotor", CBData.Promotor));
			if (CBData.Parcerias.started)
				tlist.add(new xml_tag_handler(dt+"/Promotor/Parceria", CBData.Parcerias));
		}
		if (CBData.Declara.started)
			tlist.add(new xml_tag_handler(dt+"/Declara", CBData.Declara));
		if (CBData.Normas.started)
			tlist.add(new xml_tag_handler(dt+"/Normas", CBData.Normas));
		if (CBData.Datas.started)
			tlist.add(new xml_tag_handler(dt+"/Datas", CBData.Datas));
		if (CBData.EspecieRaca.started)
			tlist.add(new xml_tag_handler(dt+"/EspecieRaca", CBData.EspecieRaca));
		if (CBData.Planeamento.started)
			tlist.add(new xml_tag_handler(dt+"/Planeamento", CBData.Planeamento));
		if (CBData.Associado.started)
			tlist.add(new xml_tag_handler(dt+"/Associado", CBData.Associado));
		if (CBData.Documentos.started)
			tlist.add(new xml_tag_handler(dt+"/Documentos", CBData.Documentos));
		if (CBData.IRR.started)
			tlist.add(new xml_tag_handler(dt+"/IRR", CBData.IRR));
		if (CBData.PFinanceiro2.started)
			tlist.add(new xml_tag_handler(dt+"/PFinanceiro2", CBData.PFinanceiro2));
		if (CBData.Capacidade.started) {
			tlist.add(new xml_tag_handler(dt+"/Capacidade", CBData.Capacidade));
			if (CBData.Disponivel.started)
				tlist.add(new xml_tag_handler(dt+"/Capacidade/Disponivel", CBData.Disponivel));
			if (CBData.Contratar.started)
				tlist.add(new xml_tag_handler(dt+"/Capacidade/Contratar", CBData.Contratar));
		}
		if (CBData.Implantacao.started)
			tlist.add(new xml_tag_handler(dt+"/Implantacao", CBData.Implantacao));
		if (CBData.Experiencia.started)
			tlist.add(new xml_tag_handler(dt+"/Experiencia", CBData.Experiencia));
		if (CBData.Caracteriza.started) {
			tlist.add(new xml_tag_handler(dt+"/Caracteriza", CBData.Caracteriza));
			if (CBData.Estatistica.started)
				tlist.add(new xml_tag_handler(dt+"/Caracteriza/Estatistica", CBData.Estatistica));
		}
		if (CBData.Diagnostico.started)
			tlist.add(new xml_tag_handler(dt+"/Diagnostico", CBData.Diagnostico));
		if (CBData.Estrategia.started) {
			tlist.add(new xml_tag_handler(dt+"/Estrategia", CBData.Estrategia));
			if (CBData.EnquadraLog.started)
				tlist.add(new xml_tag_handler(dt+"/Estrategia/EnquadraLog", CBData.EnquadraLog));
		}
		if (CBData.Objectivos.started)
			tlist.add(new xml_tag_handler(dt+"/Objectivos", CBData.Objectivos));
		if (CBData.PlanoGlobal.started || CBData.PlanoAnual.started || CBData.PlanoMedida.started || CBData.EstratLocal.started) {
			tlist.add(new xml_tag_handler(dt+"/Plano", CBData.Plano));
			if (CBData.PlanoGlobal.started)
				tlist.add(new xml_tag_handler(dt+"/Plano/PlanoGlobal", CBData.PlanoGlobal));
			if (CBData.PlanoAnual.started)
				tlist.add(new xml_tag_handler(dt+"/Plano/PlanoAnual", CBData.PlanoAnual));
			if (CBData.PlanoMedida.started)
				tlist.add(new xml_tag_handler(dt+"/Plano/PlanoMedida", CBData.PlanoMedida));
			if (CBData.EstratLocal.started)
				tlist.add(new xml_tag_handler(dt+"/Plano/EstratLocal", CBData.EstratLocal));
		}
		if (CBData.Pessoal.started || CBData.Rendas.started || CBData.Servicos.started) {
			tlist.add(new xml_tag_handler(dt+"/Financeiro", CBData.Financeiro));
			if (CBData.Pessoal.started)
				tlist.add(new xml_tag_handler(dt+"/Financeiro/Pessoal", CBData.Pessoal));
			if (CBData.Rendas.started)
				tlist.add(new xml_tag_handler(dt+"/Financeiro/Rendas", CBData.Rendas));
			if (CBData.Servicos.started)
				tlist.add(new xml_tag_handler(dt+"/Financeiro/Servicos", CBData.Servicos));
		}
	}

	/**
	 * Inicia das tags. Seleccionar o CBData correcto quando a leitura atinge uma <nova tag /Promotor, ...>. O comportamento do metodo depende do
	 * estado em que o parsing se encontra.
	 * @param path tag que identifica a componente para o parsing
	 */
	public void xmlBegin(String path) {
		for (int i=0;i<tlist.size();i++) {
			String s=((xml_tag_handler)tlist.elementAt(i)).path;
			if (path.equals(s)) {
				stk.push(tlist.elementAt(i));
				return;
			}
		}
		XMLDataHandler h=((xml_tag_handler)stk.peek()).handler.getHandler(path);
		if(h!=null)
		{
			stk.push(new xml_tag_handler(path, h));
			return;
		}
		((xml_tag_handler)stk.peek()).handler.xmlBegin(path);
	}

	/**
	 * Termina leitura de dados de seccao. Termina parsing da componente seleccionada.
	 * 
	 * @param path tag que identifica a componente para o parsing
	 */
	public void xmlEnd(String path) {
		String s=((xml_tag_handler)stk.peek()).path;
		if (path.equals(s))
		{
			stk.pop();
			return;
		}
		((xml_tag_handler)stk.peek()).handler.xmlEnd(path);
	}

	/**
	 * Processa campo de dados, indicado pelo parâmetro <code>tag</code>, e com o respectivo valor indicado por <code>v</code>. 
	 * O metodo sera executado dentro da componente seleccionada e seleccionara o campo respectivo para que seja modificado.
	 * 
	 * @param path tag que identifica a componente para o parsing
	 * @param tag nome do campo de dados
	 * @param v valor do campo de dados
	 */
	public void xmlValue(String path, String tag, String v) {
		if (stk.size()<1) return; // pilha ainda vazia: nenhuma componente seleccionada
		((xml_tag_handler)stk.peek()).handler.xmlValue(path, tag, v);
	}

	/**
	 * Inicia produçao de quadro de dados que contem a componente seleccionada. Inicia de seguida a presisao da componente.
	 * @param path tag que identifica a componente para o parsing
	 * @return tag e unidade de dados
	 */
	public String xmlSave(String path) {
		int i;
		String xml;
		for (i=0;i<tlist.size();i++) {
			String s=((xml_tag_handler)tlist.elementAt(i)).path;
			if (path.equals(s)) break;
		}
		if (i==tlist.size()) return "?";
		if (!((xml_tag_handler)tlist.elementAt(i)).handler.enabled) return "";
		xml=((xml_tag_handler)tlist.elementAt(i)).handler.xmlPrintBegin();
		xml+=((xml_tag_handler)tlist.elementAt(i)).handler.xmlPrint();
		for (int k=0;k<tlist.size();k++) {
			String s=((xml_tag_handler)tlist.elementAt(k)).path;
			if (s.startsWith(path) && s.lastIndexOf('/')==path.length())
				xml+=xmlSave(s);
		}
		xml+=((xml_tag_handler)tlist.elementAt(i)).handler.xmlPrintEnd();
		return xml;
	}

	/**
	 * Carrega os dados dum ficheiro temporario, antes de inicializar a componente especifica.
	 * @param nome nome do ficheiro de dados
	 */
	public void loadFromTemp(String nome) {
		try {
			File xml = fmeMain.tempFile(nome + ".xml");
			if (!xml.exists()) throw new IOException();
			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser sp = spf.newSAXParser();
			sp.parse(xml, new CParse());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Cria um ficheiro temporario com dados em formato de saida que seguem a tag. A tag ira criar um quadro com dados criticos necessario para
	 * saber qual a componente especifica a carregar.
	 * @param path tag que identifica a componente para o parsing
	 * @param nome nome do respectivo ficheiro the formato xml
	 */
	public void saveInTemp(String path, String nome) {
		try {
			FileOutputStream fos = new FileOutputStream(fmeMain.tempFile(nome + ".xml"));
			fos.write(encrypt("<?xml version='1.0' encoding='ISO-8859-1'?>\n"+new String(xmlSave(path).getBytes(Charset.forName("ISO-8859-1")), Charset.forName("ISO-8859-1"))));
			fos.flush();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
			// saveInFile reports it, and does not zip the file
			throw new RuntimeException(e);
		}
	}

	/**
	 * Gravaçao de dados. Produçao do ficheiro de dados
	 * 
	 * @param file ficheiro destino
	 * @return Ok
	 */
	public boolean saveInFile(File file) {
		try {
			saveInTemp("//" + cdata.tag, "candidatura_isolada");
			zip(fmeMain.TempFolder, file);

			CBData.dirty = false;
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Erro '" + e.getMessage() + "' ao guardar o ficheiro.");
		}
		return false;
	}

	/**
	 * versao codificada do ficheiro de gravaçao.
	 * @param buffer dados no formato de saida. XML Data.
	 * @return dados codificados. Encrypted Data.
	 */
	private byte[] encrypt(String buffer) {
		try {
			Cipher cipher = Cipher.getInstance("DES");
			KeySpec ks = new DESKeySpec("".getBytes("UTF8"));
			SecretKeyFactory kf = SecretKeyFactory.getInstance("DES");
			SecretKey ky = kf.generateSecret(ks);
			cipher.init(Cipher.ENCRYPT_MODE, ky);
			
			byte[] enc = cipher.doFinal(buffer.getBytes("UTF8"));
			return enc;
		} catch (Exception ex) {
			// no key: the text is written as it is, which decrypt reads back
			return buffer.getBytes(Charset.forName("ISO-8859-1"));
		}
	}

	/**
	 * Descodifica ficheiro de dados.
	 * @param xml ficheiro.
	 * @return dados no formato de saida. XML data.
	 */
	private static String decrypt(File xml) {
		String original_data=null;
		try {			
			// the file is read first, so that the plain text is at hand when the key fails
			long file_length=xml.length();
			System.out.println("file length: "+file_length);

			byte[] buffer = new byte[(int)file_length];
			FileInputStream rdr = new FileInputStream(xml);
			rdr.read(buffer,0,(int)file_length);
			rdr.close();
			original_data = new String(buffer, Charset.forName("ISO-8859-1"));

			Cipher cipher = Cipher.getInstance("DES");
			KeySpec ks = new DESKeySpec("".getBytes("UTF8"));
			SecretKeyFactory kf = SecretKeyFactory.getInstance("DES");
			SecretKey ky = kf.generateSecret(ks);
			cipher.init(Cipher.DECRYPT_MODE, ky);
			String decrypted= new String(cipher.doFinal(buffer),"UTF8");
			System.out.println(decrypted);
			return new String(decrypted.getBytes(Charset.forName("ISO-8859-1")), Charset.forName("ISO-8859-1"));
		} catch (Exception ex) {
			ex.printStackTrace();
			
		}
		System.out.println(original_data);
		return new String(original_data.getBytes(Charset.forName("ISO-8859-1")), Charset.forName("ISO-8859-1"));
	}

	/**
	 * Cria um ficheiro temporario (ficheiro xml compilado). A informaçao do ficheiro nao sera codificada.
	 * @param path tag que identifica a componente para o parsing
	 * @param nome nome do respectivo ficheiro the formato xml
	 */
	public void saveInTempUncrypted(String path, String nome) {
		try {
			
			FileWriter out = new FileWriter(fmeMain.tempFile(nome + ".xml"));
			out.write("<?xml version='1.0' encoding='ISO-8859-1'?>\n");
			out.write(xmlSave(path));
			out.flush();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void saveInZip(ZipOutputStream out, File source, String soFar) throws Exception {
		if (!source.isDirectory()) {
			out.putNextEntry(new ZipEntry(soFar + source.getName()));
			InputStream in = new FileInputStream(source);
			int count;
			byte data[] = new byte[2048];
			while ((count = in.read(data)) != -1)
				out.write(data, 0, count);
			in.close();
			return;
		}
		File[] list = source.listFiles();
		String soNew = soFar + source.getName() + File.separator;
		for (int i = 0; i < list.length; i++)
			saveInZip(out, list[i], soNew);
	}

	/**
	 * Compilaçao de ficheiros temporarios em formato zip. 
	 * Compilaçao da estrutura de directorios do repositorio temporario, e de todos os respectivos ficheiros.
	 * @param dir localizaçao origem na estrutura de directorios
	 * @param zip localizaçao do ficheiro zip
	 * @throws Exception
	 */
	public static void zip(File dir, File zip) throws Exception {
		File temp = new File(zip.getCanonicalPath() + ".temp");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(temp));
		for (File z : dir.listFiles())
			saveInZip(out, z, "");
		out.close();
		if (zip.exists()) zip.delete();
		if (!temp.renameTo(zip)) throw new IOException();
	}

	/**
	 * Extrai estrutura de ficheiros contidos na compilacao zip. 
	 * Cria estrutura de directorios e extrai ficheiros respectivos, de forma iterativa.
	 * @param zip localizaçao do ficheiro zip
	 * @param dir directoia destino
	 * @throws Exception
	 */
	public static void unzip(File zip, File dir) throws Exception {
		String tempSlash = dir.getCanonicalPath() + File.separator;
		ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
		ZipEntry entry;
		while ((entry = in.getNextEntry()) != null) {
			File target = new File(tempSlash + entry.getName());
			// ignora entradas que ficariam fora da directoria destino
			if (!target.getCanonicalPath().startsWith(tempSlash)) continue;
			if (entry.isDirectory()) {
				target.mkdirs();
				continue;
			}
			File par = target.getParentFile();
			if (!par.exists()) par.mkdirs();
			OutputStream out = new FileOutputStream(target);
			int count;
			byte data[] = new byte[2048];
			while ((count = in.read(data)) > 0)
				out.write(data, 0, count);
			out.close();
		}
		in.close();
	}

	/**
	 * Extrai ficheiro compilado para directoria repositoria temporaria.
	 * Descodifica o ficheiro xml como e descrito na tag do mesmo ficheiro. A componente fara uma leitura dos dados: <?xml
	 * version='1.0' encoding='ISO-8859-1'?>
	 * @param file ficheiro
	 * @throws Exception
	 */
	public static void Open(File file) throws Exception {
		File xml;
		if (!file.exists()) {
			JOptionPane.showMessageDialog(null, file.getCanonicalPath() + "\nO ficheiro n\u00e3o foi encontrado!");
			return;
		}
		unzip(file, fmeMain.TempFolder);
		String tempSlash = fmeMain.TempFolder.getCanonicalPath() + File.separator;
		xml = new File(tempSlash + "candidatura_isolada" + ".xml");
		if (xml.exists()) {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser sp = spf.newSAXParser();
			sp.parse(new StringBufferInputStream(decrypt(xml)), new CParse());
			if (CBData.componente.equals(fmeMain.componente)) return;
		}
		throw new Exception("Formato de ficheiro inadequado, utilize outro formul\u00e1rio.");
	}

	/**
	 * Representação da componente seleccionada, no ambito do aplicativo. CBData
	 */
	CBData cdata;
	/**tags de identificação nos ficheiros xml*/
	Vector tlist=new Vector();
	/**em pilha guarda informaçao sobre a componente seleccionada*/
	Stack stk= new Stack();
}
