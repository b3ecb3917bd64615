/*
 * Tests the program's -update, -cleanup and -showmsg arguments end to end in child JVMs. Two jars
 * are built from the same target/classes: app/fme.jar, and a newer one marked only by newer.txt,
 * which a Stub server serves as the update. Each test runs fme.ChildMain from app with its
 * arguments and reads the child's printed lines (STARTED, DIALOG), the files left in app and the
 * server's /count. Name order makes a update, then b clean up what a left, then c stop the server
 * and update again.
 */
package fme;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * -update, -cleanup -showmsg, run in child JVMs from a jar of the program in a temp
 * folder (its working folder), against the replacement of the servers serving a newer jar.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class UpdateTest {
	/**
	 * These static fields are shared by the tests, which depend on each other's leftovers through
	 * them.
	 */
	static File tmp, app, jar, newer;
	static Stub server;

	@BeforeClass
	public static void start() throws Exception {
		tmp = Files.createTempDirectory("update").toFile();
		app = new File(tmp, "app");
		new File(tmp, "srv").mkdirs();
		app.mkdirs();
		jar = jar(new File(app, "fme.jar"), false);
		newer = jar(new File(tmp, "srv/fme.jar"), true);
		// The server keeps its data in kept and serves the marked jar as the update.
		server = new Stub(new File(tmp, "kept"), newer);
		// Writes cfg-default.xml into app, pointed at this server's port.
		server.cfg(app);
		// the child's helpers (ChildMain, Ui), copied so that the child does not depend on the build folder
		File tc = new File(tmp, "tc/fme");
		tc.mkdirs();
		// The \b lets Ui.class and its nested classes such as Ui$1.class match, alongside
		// ChildMain's.
		for (File f : new File(Stub.HOME, "target/test-classes/fme").listFiles())
			if (f.getName().matches("(ChildMain|Ui)\\b.*\\.class"))
				Files.copy(f.toPath(), new File(tc, f.getName()).toPath());
	}

	@AfterClass
	public static void stop() throws Exception {
		// The null check covers a setup that failed before the server was started.
		if (server != null)
			server.stop();
		Stub.delete(tmp);
	}

	/** A jar of the program (target/classes, Main-Class fme.fmeMain); the newer one has newer.txt. */
	static File jar(File f, boolean marked) throws Exception {
		Manifest m = new Manifest();
		m.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
		m.getMainAttributes().put(Attributes.Name.MAIN_CLASS, "fme.fmeMain");
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(f), m)) {
			add(out, new File(Stub.HOME, "target/classes"), "");
			if (marked) {
				out.putNextEntry(new JarEntry("newer.txt"));
				// Only the presence of this entry is checked, by isNewer; the classes are the
				// same, so the program's own version text does not change.
				out.write("4.02".getBytes());
			}
		}
		return f;
	}

	static void add(JarOutputStream out, File dir, String path) throws Exception {
		// Entry names are built with '/' relative to target/classes, as jar paths need.
		for (File f : dir.listFiles())
			if (f.isDirectory())
				add(out, f, path + f.getName() + "/");
			else {
				out.putNextEntry(new JarEntry(path + f.getName()));
				out.write(Files.readAllBytes(f.toPath()));
			}
	}

	static boolean isNewer(File f) throws Exception {
		try (JarFile j = new JarFile(f)) {
			return j.getEntry("newer.txt") != null;
		}
	}

	/**
	 * Runs the program from app/fme.jar in app with the arguments, until its window shows (the
	 * child prints STARTED), then ends it; returns what it printed.
	 */
	static String run(String... args) throws Exception {
		File log = new File(tmp, "child.log");
		// The child's output is read back as ISO-8859-1, so its encoding is set to match for the
		// accented dialog texts.
		ProcessBuilder pb = new ProcessBuilder(Stub.java(), "-Dfile.encoding=ISO-8859-1", "-cp",
				jar.getPath() + File.pathSeparator + new File(tmp, "tc"), "fme.ChildMain");
		pb.command().addAll(Arrays.asList(args));
		Process p = pb.directory(app).redirectErrorStream(true).redirectOutput(log).start();
		try {
			String out = "";
			// The log is polled every 200 ms for up to 60 s, until STARTED appears or the child
			// ends.
			for (long end = System.currentTimeMillis() + 60000; p.isAlive() && System.currentTimeMillis() < end && !out.contains("STARTED"); Thread.sleep(200))
				out = new String(Files.readAllBytes(log.toPath()), "ISO-8859-1");
			// The log is read once more so the asserts see everything printed up to this point.
			out = new String(Files.readAllBytes(log.toPath()), "ISO-8859-1");
			// "STARTED true" with the child still alive means its window showed and it did not
			// exit.
			assertTrue(out, out.contains("STARTED true"));
			assertTrue(out, p.isAlive());
			return out;
		} finally {
			// The child is always ended, and up to 10 s is waited, before the next test touches
			// the files.
			p.destroy();
			p.waitFor(10, TimeUnit.SECONDS);
		}
	}

	@Test
	public void aUpdateReplacesTheJarWithTheServedOne() throws Exception {
		// After the update, app/fme.jar is the served jar, the old one sits in fme_run.jar, and
		// form.zip and data/fme.jar are left; no dialog is shown and nothing is counted yet.
		String out = run("-update");
		assertFalse(out, out.contains("DIALOG"));
		assertTrue(isNewer(jar));
		File run = new File(app, "fme_run.jar");
		assertTrue(run.isFile());
		assertFalse(isNewer(run));
		assertTrue(new File(app, "form.zip").isFile());
		assertTrue(isNewer(new File(app, "data/fme.jar")));
		assertEquals("0", server.get("/count"));
	}

	@Test
	public void bCleanupRemovesWhatTheUpdateLeftAndShowmsgCountsTheDownload() throws Exception {
		String out = run("-cleanup", "-showmsg");
		// The version shown is still 4.01, since the newer jar holds the same classes; the
		// download is now counted once.
		assertTrue(out, out.contains("DIALOG O formulário foi atualizado para a versão 4.01 de 2014-08-20"));
		assertFalse(new File(app, "fme_run.jar").exists());
		assertFalse(new File(app, "form.zip").exists());
		assertFalse(new File(app, "data").exists());
		assertTrue(isNewer(jar));
		assertEquals("1", server.get("/count"));
	}

	@Test
	public void cWithTheReplacementStoppedUpdateFailsAndTheProgramStillStarts() throws Exception {
		// With the server stopped, the update cannot download, so the jar keeps its exact bytes
		// and nothing is left behind.
		server.stop();
		byte[] before = Files.readAllBytes(jar.toPath());
		String out = run("-update");
		assertTrue(out, out.contains("DIALOG Não foi possível actualizar o formulário"));
		assertArrayEquals(before, Files.readAllBytes(jar.toPath()));
		assertFalse(new File(app, "fme_run.jar").exists());
		assertFalse(new File(app, "form.zip").exists());
	}
}
