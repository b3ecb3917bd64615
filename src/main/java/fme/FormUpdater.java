package fme;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;

/**
 * Replaces the form's jar by the newer version served at CBData.balcao + "/form/form.zip".
 */
class FormUpdater {

	/**
	 * Downloads form.zip into the working folder, unpacks it into ./data, sets the running jar
	 * aside as NAME_run.jar and puts the new jar in its place; throws when any step fails.
	 */
	void replaceJar() throws Exception {
		// The settings are loaded and applied before CBData.balcao is read.
		CParseConfig.load(new String[] { "cfg-default.xml", "fme-default.xml" });
		CBData.hconfig();

		File form = new File("form.zip");
		InputStream in = new URL(CBData.balcao + "/form/form.zip").openStream();
		FileOutputStream out = new FileOutputStream(form);
		byte data[] = new byte[4096];
		int n;
		while ((n = in.read(data)) != -1)
			out.write(data, 0, n);
		out.close();
		in.close();

		File dir = new File("./data");
		dir.mkdirs();
		XMLParser.unzip(form, dir);
		File jar = null;
		String names[] = dir.list();
		// If the zip holds several jars, the last one dir.list returns is taken.
		for (int i = 0; names != null && i < names.length; i++)
			if (names[i].endsWith(".jar"))
				jar = new File(dir, names[i]);
		if (jar == null)
			throw new Exception("form.zip não contém o formulário");

		// The code source path is URL-encoded. Decoding turns %20 back into spaces.
		File running = new File(URLDecoder.decode(getClass().getProtectionDomain().getCodeSource().getLocation().getPath(), "UTF-8"));
		if (!running.isFile())
			throw new Exception("O formulário não está a correr de um ficheiro jar");
		// NAME.jar is set aside as NAME_run.jar. A leftover one is deleted first so the rename has
		// a free target.
		File run = new File(running.getPath().replace(".jar", "_run.jar"));
		if (run.exists())
			run.delete();
		if (!running.renameTo(run))
			throw new Exception("Não foi possível pôr de parte " + running);
		// The new jar takes the running jar's original name.
		FileUtil.copy(jar, running);
	}
}
