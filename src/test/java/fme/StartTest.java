/*
 * Drives the running program through Ui: it is started once, then the tests check its state right
 * after start, that each item of the page menu shows its page, the About text, and exit with
 * unsaved changes. Tests run in name order, so the one starting with a sees the start state before
 * other tests change it, and the one starting with z runs last because it asks the program to
 * exit. Dialogs are answered by Ui's watcher from the queued answers, and their texts are read
 * through Ui.last.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.Component;
import java.security.Permission;
import java.util.Calendar;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The program starts with its pages, every page opens whole, Acerca, Sair (last). */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest {

	@BeforeClass
	public static void start() {
		Ui.start();
	}

	@Test
	public void aStartsWithPagesInScopeAndTheApplicationYear() {
		assertTrue(fmeMain.frame.isShowing());
		String tags = "";
		for (Object p : fmeFrame.Load)
			tags += ((fmePagina) p).tag + " ";
		// Each tag is followed by one space, so the expected string ends with a space after the
		// last page.
		assertEquals("Params B1_Promotor B2_Declara C1_Normas PlaneamentoAccao PFinanceiro Doc2 ", tags);
		assertEquals(7, fmeMain.frame.jList_Paginas.getModel().getSize());
		assertSame(fmeFrame.Paginas.getPage("Params"), fmeMain.frame.jScrollPane_Pagina.getViewport().getView());
		// The application year is filled at start with the current calendar year.
		assertEquals(Integer.toString(Calendar.getInstance().get(Calendar.YEAR)), CBData.Promotor.getByName("ano_cand").v);
		assertFalse(CBData.IRR.started);
		assertFalse(CBData.Capacidade.started);
	}

	@Test
	public void everyPageOpensWholeFromThePageMenu() {
		JMenu menu = fmeMain.frame.jMenuPagina;
		// Menu items and loaded pages match by index, which the loop below relies on.
		assertEquals(fmeFrame.Load.size(), menu.getItemCount());
		for (int i = 0; i < menu.getItemCount(); i++) {
			JMenuItem item = menu.getItem(i);
			Ui.edt(item::doClick);
			fmePagina p = (fmePagina) fmeFrame.Load.get(i);
			Component shown = fmeMain.frame.jScrollPane_Pagina.getViewport().getView();
			assertSame(p.caption, p.frame, shown);
			assertEquals(p.tag, fmeFrame.Paginas.getTag());
			// A page counts as opened whole when its view is at least 600 wide and more than 200
			// high.
			assertTrue(p.caption, shown.getWidth() >= 600 && shown.getHeight() > 200);
			assertTrue(p.caption, p.frame.getContentPane().getComponentCount() > 0);
		}
	}

	@Test
	public void aboutShowsTheVersion() {
		Ui.edt(() -> fmeMain.frame.jMenuHelp_About_actionPerformed(null));
		assertTrue(Ui.last(), Ui.last().contains("4.01 de 2014-08-20"));
	}

	@Test
	public void zExitAsksToSaveChangesAndEnds() {
		// Kept so that the finally block can put back the previous security manager.
		SecurityManager sm = System.getSecurityManager();
		final int[] status = { -1 };
		// Allows every permission but records the exit status and throws, so System.exit does not
		// end the test JVM.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {
			}

			public void checkExit(int s) {
				status[0] = s;
				throw new SecurityException("exit");
			}
		});
		try {
			CBData.setDirty();
			// Cancel on the save prompt must leave the program running, so the status stays -1.
			Ui.answer(Integer.valueOf(JOptionPane.CANCEL_OPTION));
			Ui.edt(() -> fmeMain.frame.jMenuFile_Exit_actionPerformed(null));
			assertTrue(Ui.last().contains("não foram guardadas"));
			assertEquals(-1, status[0]);
			// No discards the changes and goes on to exit with status 0; the refused exit comes
			// back from edt as a RuntimeException.
			Ui.answer(Integer.valueOf(JOptionPane.NO_OPTION));
			try {
				Ui.edt(() -> fmeMain.frame.jMenuFile_Exit_actionPerformed(null));
			} catch (RuntimeException e) {
				// the exit refused by the test's security manager
			}
			assertEquals(0, status[0]);
		} finally {
			System.setSecurityManager(sm);
		}
	}
}
