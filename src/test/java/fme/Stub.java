package fme;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Test helper: runs stubs/FormServer.java as a child process on a free loopback port. */
class Stub {
	static final File HOME = new File(System.getProperty("user.dir"));
	final int port;
	final Process p;

	/** Starts the replacement keeping its candidaturas in data, serving jar (or none) as the update. */
	Stub(File data, File jar) throws Exception {
		// Port 0 picks a free port; the socket is closed again so the child can bind it.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		// Launched as a single source file, with the data folder passed as a system property.
		ProcessBuilder pb = new ProcessBuilder(java(), "-Dstubs.data=" + data, new File(HOME, "stubs/FormServer.java").getPath(),
				Integer.toString(port));
		if (jar != null)
			pb.command().add(jar.getPath());
		p = pb.redirectErrorStream(true).redirectOutput(new File(data.getParentFile(), "server-" + port + ".log")).start();
		// Ends the child should the test JVM stop before stop() is called.
		Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
		// Polls up to 300 × 100 ms, about 30 s; get gives null until the child answers.
		for (int i = 0; i < 300 && !"0".equals(get("/count")); i++)
			Thread.sleep(100);
		if (!"0".equals(get("/count")))
			throw new IllegalStateException("the replacement did not start");
	}

	static String java() {
		return new File(System.getProperty("java.home"), "bin/java").getPath();
	}

	/** GETs a path of the replacement; null when it cannot be reached. */
	String get(String path) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
			c.setConnectTimeout(2000);
			return new String(c.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
		} catch (Exception e) {
			return null;
		}
	}

	/** Writes stubs/cfg-default.xml, pointed at this port, into dir. */
	File cfg(File dir) throws Exception {
		String s = new String(Files.readAllBytes(new File(HOME, "stubs/cfg-default.xml").toPath()), StandardCharsets.UTF_8);
		File f = new File(dir, "cfg-default.xml");
		// The default configuration names port 8223; this instance's port replaces it.
		Files.write(f.toPath(), s.replace("127.0.0.1:8223", "127.0.0.1:" + port).getBytes(StandardCharsets.UTF_8));
		return f;
	}

	static void delete(File f) {
		File[] l = f.listFiles();
		// Children first, since a folder must be empty to be deleted; listFiles is null for a
		// plain file, which ends the recursion.
		for (int i = 0; l != null && i < l.length; i++)
			delete(l[i]);
		f.delete();
	}

	void stop() throws InterruptedException {
		p.destroy();
		p.waitFor();
	}
}
