package fme;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Test helper: starts the program through fmeMain once per test JVM, runs actions on the event
 * thread, and answers the modal dialogs the program shows from a watcher thread, keeping their
 * texts.
 */
class Ui {
	/** Texts of the dialogs shown and closed so far. */
	static final List<String> seen = Collections.synchronizedList(new ArrayList<String>());
	/**
	 * Answers for the next dialogs: a JOptionPane option (Integer: YES_OPTION etc., or the index
	 * of the dialog's own options) or a File for a chooser (null cancels it).
	 */
	static final LinkedList<Object> answers = new LinkedList<Object>();
	private static Thread watcher = null;
	/**
	 * Weak keys, so closed dialogs can be collected; a window is acted on only from its second
	 * sighting.
	 */
	private static final Set<Window> showing = Collections.newSetFromMap(new WeakHashMap<Window, Boolean>());
	/**
	 * The value chosen for a pane, kept so a retried close neither takes another answer nor
	 * records the text twice.
	 */
	private static final Map<JOptionPane, Object> given = new WeakHashMap<JOptionPane, Object>();

	/** Gives a dialog its value; set again while it still shows, should the first be lost. */
	static void close(JOptionPane pane, Object value) {
		SwingUtilities.invokeLater(() -> {
			// Reset first: the value is a bound property, and setting the same value again fires
			// no change, so a retry would not close the dialog.
			pane.setValue(JOptionPane.UNINITIALIZED_VALUE);
			pane.setValue(value);
		});
	}

	static synchronized void start() {
		if (watcher == null) {
			watcher = new Thread(Ui::watch, "dialog-watcher");
			watcher.setDaemon(true);
			watcher.start();
		}
		// The program is created once per JVM; later calls reuse the frame.
		if (fmeMain.frame == null)
			new fmeMain(false, false, false);
	}

	/** Runs on the event thread and waits, dialogs included. */
	static void edt(Runnable r) {
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			// The cause of the event-thread failure is rethrown, so an assertion or exception
			// raised inside shows as itself.
			throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
		}
	}

	static void answer(Object... a) {
		synchronized (answers) {
			for (Object o : a)
				answers.add(o);
		}
	}

	static String last() {
		// Empty string when no dialog has been seen.
		return seen.isEmpty() ? "" : seen.get(seen.size() - 1);
	}

	static String all() {
		// Iterating a synchronized list needs its lock.
		synchronized (seen) {
			return String.join("\n", seen);
		}
	}

	private static void watch() {
		while (true) {
			try {
				Thread.sleep(40);
				for (Window w : Window.getWindows()) {
					if (!(w instanceof JDialog) || !w.isShowing())
						continue;
					// The print dialog is recognised by its class name and answered with its Print
					// button.
					if (w.getClass().getName().equals("sun.print.ServiceDialog")) {
						// the print dialog: print to the test printer (TestPrinter)
						for (JButton b : all(w, JButton.class))
							if (b.getText().equals("Print"))
								SwingUtilities.invokeLater(b::doClick);
						Thread.sleep(200);
						continue;
					}
					JOptionPane pane = find(w, JOptionPane.class);
					JFileChooser fc = find(w, JFileChooser.class);
					if (pane == null && fc == null)
						continue;
					if (!showing.contains(w)) {
						// acts from the next look on, once the dialog's modal loop runs
						showing.add(w);
						continue;
					}
					if (fc != null) {
						Object a;
						synchronized (answers) {
							a = answers.isEmpty() ? null : answers.removeFirst();
						}
						// A chooser takes a File; null, or no answer queued, cancels it. Any other
						// answer fails the cast, which the outer catch prints.
						final File f = (File) a;
						SwingUtilities.invokeLater(() -> {
							if (f == null)
								fc.cancelSelection();
							else {
								fc.setSelectedFile(f);
								fc.approveSelection();
							}
						});
					} else {
						Object value = given.get(pane);
						if (value == null) {
							Object a;
							synchronized (answers) {
								a = answers.isEmpty() ? null : answers.removeFirst();
							}
							seen.add(text(w));
							// An option index picks one of the dialog's own options; with no answer
							// queued the dialog is closed (its default option when it has options).
							value = a != null ? a : Integer.valueOf(JOptionPane.CLOSED_OPTION);
							if (pane.getOptions() != null)
								value = a != null ? pane.getOptions()[(Integer) a] : pane.getInitialValue();
							given.put(pane, value);
						}
						close(pane, value);
					}
					// Pauses after each dialog it acts on, so the close has time to run before the
					// next look.
					Thread.sleep(200);
				}
			} catch (Exception e) {
				// A failure is printed and the watch goes on; the thread never ends.
				e.printStackTrace();
			}
		}
	}

	static <T> List<T> all(Component c, Class<T> k) {
		List<T> l = new ArrayList<T>();
		if (k.isInstance(c))
			l.add(k.cast(c));
		if (c instanceof Container)
			for (Component x : ((Container) c).getComponents())
				l.addAll(all(x, k));
		return l;
	}

	static <T> T find(Component c, Class<T> k) {
		if (k.isInstance(c))
			return k.cast(c);
		if (c instanceof Container)
			for (Component x : ((Container) c).getComponents()) {
				T t = find(x, k);
				if (t != null)
					return t;
			}
		return null;
	}

	/** The texts of the labels and text areas of a window, html left out. */
	static String text(Component c) {
		StringBuilder sb = new StringBuilder();
		if (c instanceof JLabel && ((JLabel) c).getText() != null)
			sb.append(((JLabel) c).getText()).append(' ');
		// The text field inside an editable combo box is left out.
		if (c instanceof JTextComponent && !(c.getParent() instanceof javax.swing.JComboBox))
			sb.append(((JTextComponent) c).getText()).append(' ');
		if (c instanceof Container)
			for (Component x : ((Container) c).getComponents())
				sb.append(text(x));
		// Tags become spaces and runs of spaces become one: "<html><b>A</b>  B</html>" gives "A
		// B".
		return sb.toString().replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
	}

	/** Waits until a dialog whose text has s was shown; returns its text. */
	static String waitFor(String s, long ms) {
		long end = System.currentTimeMillis() + ms;
		// Returns null on timeout or interrupt.
		while (System.currentTimeMillis() < end) {
			synchronized (seen) {
				for (String t : seen)
					if (t.contains(s))
						return t;
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return null;
			}
		}
		return null;
	}
}
