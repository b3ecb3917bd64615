package fme;

import java.awt.Window;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Test helper run in a child JVM: starts the program through fmeMain.main with the given
 * arguments, prints and closes (OK) each option dialog it shows ("DIALOG text"), and prints
 * "STARTED" once fmeMain.main has returned with the main window showing. With -Dsave=file it
 * then saves a name with accents to the file, opens it again and prints "OPENED name".
 */
public class ChildMain {
	public static void main(String[] args) {
		// Panes are told apart by identity, so each dialog is printed once, then closed.
		Set<JOptionPane> done = Collections.newSetFromMap(new IdentityHashMap<>());
		Thread w = new Thread(() -> {
			while (true) {
				try {
					// Polls every 100 ms.
					Thread.sleep(100);
					for (Window d : Window.getWindows()) {
						JOptionPane p = d instanceof JDialog && d.isShowing() ? Ui.find(d, JOptionPane.class) : null;
						// seen first, then closed from the next look on, while it still shows
						if (p != null && !done.add(p))
							Ui.close(p, Integer.valueOf(JOptionPane.OK_OPTION));
						else if (p != null)
							System.out.println("DIALOG " + Ui.text(d));
					}
				} catch (Exception e) {
					// An error is printed and polling goes on, since windows can close in the
					// middle of a look.
					e.printStackTrace();
				}
			}
		}, "dialog-closer");
		// Daemon, so this thread never keeps the JVM from ending.
		w.setDaemon(true);
		w.start();
		fmeMain.main(args);
		// Printed after fmeMain.main returns. Dialogs shown during start have been printed and
		// closed by the thread.
		System.out.println("STARTED " + fmeMain.frame.isShowing());
		String save = System.getProperty("save");
		if (save != null) // saves a name with accents, opens the file again, prints the name and ends
			javax.swing.SwingUtilities.invokeLater(() -> {
				try {
					CBData.Promotor.getByName("nome").setStringValue("Associação");
					fmeMain.frame.save_file(new java.io.File(save));
					fmeMain.frame.open_file(new java.io.File(save));
					System.out.println("OPENED " + CBData.Promotor.getByName("nome").v);
				} finally {
					// Exits even when a step throws, so the parent never waits on this JVM.
					System.exit(0);
				}
			});
	}
}
