/*
 * Supplies one shared renderer and an inner editor class for table cells of wrapped text. Both get
 * their text area from the static area() factory, so they wrap at word boundaries in the same
 * font, and both show a null cell value as an empty string.
 */
package fme;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Renderer and editor of table cells holding text of several lines.
 */
class JTableMultiLineSupport {

	/**
	 * One text area is refilled and returned for every cell painted, and its background follows
	 * the row's selection state.
	 */
	TableCellRenderer renderer = new TableCellRenderer() {
		JTextArea area = area();

		public Component getTableCellRendererComponent(JTable table, Object value, boolean sel, boolean focus, int row, int column) {
			area.setText(value == null ? "" : value.toString());
			area.setBackground(sel ? table.getSelectionBackground() : table.getBackground());
			return area;
		}
	};

	static JTextArea area() {
		JTextArea a = new JTextArea();
		a.setLineWrap(true);
		a.setWrapStyleWord(true);
		a.setFont(fmeFrame.letra);
		return a;
	}

	class Editor extends AbstractCellEditor implements TableCellEditor {
		private static final long serialVersionUID = 1L;
		JTextArea area = area();
		JScrollPane scroll = new JScrollPane(area);

		public Object getCellEditorValue() {
			return area.getText();
		}

		/**
		 * The editor's area sits in a scroll pane, and the edited value always comes back as a
		 * String.
		 */
		public Component getTableCellEditorComponent(JTable table, Object value, boolean sel, int row, int column) {
			area.setText(value == null ? "" : value.toString());
			return scroll;
		}
	}
}
