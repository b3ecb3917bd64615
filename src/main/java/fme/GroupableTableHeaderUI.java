package fme;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableColumnModel;

/**
 * Table header of several rows, whose cells may span columns and rows. Columns are counted as
 * shown (hidden columns left out).
 */
class GroupableTableHeaderUI extends BasicTableHeaderUI {
	/**
	 * Must be at least 1, since paint divides the header height by it.
	 */
	int n_rows = 1;
	JTable table = null;
	Vector cells = new Vector();
	JLabel label = new JLabel();

	/** The header is split into n rows of equal height. */
	void setHeaderRows(int n, JTable j) {
		n_rows = n;
		table = j;
		label.setHorizontalAlignment(SwingConstants.CENTER);
		label.setFont(fmeFrame.letra);
		label.setBorder(fmeFrame.bordo_simples);
		label.setOpaque(true);
	}

	/** A cell at column col and header row row, over span_c columns and span_r rows. */
	void add_col(int col, int row, int span_c, int span_r, String text) {
		cells.add(new Object[] { new int[] { col, row, span_c, span_r }, text });
	}

	public void paint(Graphics g, JComponent c) {
		TableColumnModel cm = header.getColumnModel();
		// Whole-pixel row height. The remainder of the division goes to the cells that reach the
		// last row.
		int rh = header.getHeight() / n_rows;
		label.setBackground(header.getBackground());
		label.setForeground(Color.black);
		for (int i = 0; i < cells.size(); i++) {
			Object cell[] = (Object[]) cells.elementAt(i);
			int p[] = (int[]) cell[0];
			// Cells that start past the shown columns are skipped. A span running past the last
			// column is cut there.
			if (p[0] >= cm.getColumnCount())
				continue;
			int x = 0, w = 0;
			for (int k = 0; k < p[0]; k++)
				x += cm.getColumn(k).getWidth();
			for (int k = p[0]; k < p[0] + p[2] && k < cm.getColumnCount(); k++)
				w += cm.getColumn(k).getWidth();
			// A cell reaching the bottom row takes all the height left, e.g. height 50 and 3 rows
			// give rh 16, so a cell from row 1 down gets 50 - 16 = 34.
			int h = p[1] + p[3] >= n_rows ? header.getHeight() - p[1] * rh : p[3] * rh;
			Rectangle r = new Rectangle(x, p[1] * rh, w, h);
			String text = (String) cell[1];
			// Plain text is wrapped in HTML so the label centres it and breaks it over lines.
			label.setText(text.startsWith("<html>") ? text : "<html><center>" + text + "</center></html>");
			// One label stamps every cell, so its text must be set before each paint.
			rendererPane.paintComponent(g, label, header, r.x, r.y, r.width, r.height, true);
		}
	}
}
