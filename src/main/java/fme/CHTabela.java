package fme;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Shows a CBTabela in its JTable_Tip (j): the model over tab.dados, the width, renderer and editor
 * of each column. An edit is checked by the column's type and handed to tab.on_update.
 */
class CHTabela {
	CBTabela tab = null;
	JTable_Tip j = null;
	/** Width the column fractions of set_col_* are taken from. */
	int width = 0;
	Model model = null;

	void init(CBTabela _tab, JTable_Tip _j) {
		tab = _tab;
		j = _j;
		j.tab = tab;
		model = new Model();
		j.setModel(model);
		// Typing on a cell starts the edit with the focus in the editor, and leaving the table
		// commits it.
		j.setSurrendersFocusOnKeystroke(true);
		j.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		// Hidden columns leave the view only. Every col argument in this class stays a model index
		// into tab.cols.
		for (int c = tab.cols.length - 1; c >= 0; c--)
			if (!tab.cols[c].visible)
				j.removeColumn(j.getColumnModel().getColumn(j.convertColumnIndexToView(c)));
	}

	boolean isEditable(int row, int col) {
		return tab.cols[col].editable;
	}

	/** Type that checks a cell. */
	CFType getVld(int row, int col) {
		return tab.cols[col].vld;
	}

	/** Redraws the table; the rows keep their heights unless rows were added or removed. */
	void refresh() {
		if (j == null)
			return;
		// With the same row count an update keeps row heights. An empty table always rebuilds,
		// since there is no range 0 to -1.
		if (j.getRowCount() == tab.dados.size() && tab.dados.size() > 0)
			model.fireTableRowsUpdated(0, tab.dados.size() - 1);
		else
			model.fireTableDataChanged();
	}

	/** Ends the edit in progress, keeping the value typed. */
	void stop_editing() {
		if (j != null && j.isEditing())
			j.getCellEditor().stopCellEditing();
	}

	/** The view column of a model column; null when the column is hidden. */
	TableColumn column(int col) {
		// convertColumnIndexToView gives -1 for a column removed from the view.
		int c = j.convertColumnIndexToView(col);
		return c < 0 ? null : j.getColumnModel().getColumn(c);
	}

	/** Sets the width of a shown column; false when the column is hidden. */
	boolean set_width(int col, double w) {
		TableColumn tc = column(col);
		if (tc == null)
			return false;
		// w is a fraction of width: 0.25 with width 600 gives 150 pixels. Both widths are set so
		// the column takes it at once.
		tc.setPreferredWidth((int) (w * width));
		tc.setWidth((int) (w * width));
		return true;
	}

	void set_col_text(int col, double w, String align) {
		if (!set_width(col, w))
			return;
		column(col).setCellRenderer(new Renderer(col, align));
		column(col).setCellEditor(new Editor(col, new JTextField(), align));
	}

	void set_col_text_area(int col, double w, JTableMultiLineSupport mls) {
		if (!set_width(col, w))
			return;
		column(col).setCellRenderer(mls.renderer);
		column(col).setCellEditor(mls.new Editor());
	}

	/** A list of the values in column showcol of ctab. */
	void set_col_comboS(int col, double w, String align, CTabela ctab, int showcol, int popup_width) {
		if (!set_width(col, w))
			return;
		SteppedComboBox cbo = new SteppedComboBox();
		cbo.setPopupWidth(popup_width);
		// Filled once from the rows in force now. A later filter on ctab does not change this
		// list.
		ctab._populateComboBox(cbo, showcol);
		column(col).setCellRenderer(new Renderer(col, align));
		column(col).setCellEditor(new DefaultCellEditor(cbo));
	}

	/** A list filled by tab._filter_populate each time the cell is edited. */
	void set_col_comboF(final int col, double w, String align, CTabela ctab, int showcol, int popup_width) {
		if (!set_width(col, w))
			return;
		final SteppedComboBox cbo = new SteppedComboBox();
		cbo.setPopupWidth(popup_width);
		column(col).setCellRenderer(new Renderer(col, align));
		column(col).setCellEditor(new DefaultCellEditor(cbo) {
			public Component getTableCellEditorComponent(JTable table, Object value, boolean sel, int row, int column) {
				// Refilled before every edit, so the choices follow the row being edited.
				tab._filter_populate(col, cbo, row);
				return super.getTableCellEditorComponent(table, value, sel, row, column);
			}
		});
	}

	static int alignment(String align) {
		if ("R".equals(align))
			return SwingConstants.RIGHT;
		if ("C".equals(align))
			return SwingConstants.CENTER;
		return SwingConstants.LEFT;
	}

	/** The value of a cell as shown: formatted by the cell's type. */
	String getText(int row, int col) {
		String s = ((String[]) tab.dados.elementAt(row))[col];
		CFType vld = getVld(row, col);
		// Empty cells are shown empty and never passed to the type.
		if (vld == null || s.length() == 0)
			return s;
		vld.setString(s);
		return vld.getText();
	}

	class Model extends AbstractTableModel {
		public int getRowCount() {
			return tab.dados.size();
		}

		public int getColumnCount() {
			return tab.cols.length;
		}

		public String getColumnName(int c) {
			String t = tab.cols[c].title == null ? "" : tab.cols[c].title;
			// A title with markup is wrapped as centred HTML. One already starting with <html> is
			// used as is.
			return t.contains("<") && !t.startsWith("<html>") ? "<html><center>" + t + "</center></html>" : t;
		}

		public Object getValueAt(int row, int col) {
			return ((String[]) tab.dados.elementAt(row))[col];
		}

		public boolean isCellEditable(int row, int col) {
			return isEditable(row, col);
		}

		public void setValueAt(Object value, int row, int col) {
			String v = value == null ? "" : value.toString();
			String x = ((String[]) tab.dados.elementAt(row))[col];
			// An edit ending with the same text marks nothing dirty and calls no on_update.
			if (v.equals(x))
				return;
			((String[]) tab.dados.elementAt(row))[col] = v;
			// Values set while a file is read do not mark the candidatura changed.
			if (!CBData.reading_xml)
				CBData.setDirty();
			// on_update gets the column name, the row, the new value and the old. The refresh
			// after it shows any cells it changed.
			tab.on_update(tab.cols[col].name, row, v, x);
			refresh();
		}
	}

	class Renderer extends DefaultTableCellRenderer {
		int col;

		Renderer(int col, String align) {
			this.col = col;
			setHorizontalAlignment(alignment(align));
			setVerticalAlignment(SwingConstants.TOP);
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean sel, boolean focus, int row, int column) {
			JLabel l = (JLabel) super.getTableCellRendererComponent(table, value, sel, focus, row, column);
			// The text shown is that of model column col formatted by its type; value is not used.
			l.setText(CHTabela.this.getText(row, col));
			l.setFont(fmeFrame.letra);
			return l;
		}
	}

	/** Text editor that refuses what the cell's type refuses and keeps its value form. */
	class Editor extends DefaultCellEditor {
		int col;
		CFType vld;

		Editor(int col, JTextField t, String align) {
			super(t);
			this.col = col;
			t.setHorizontalAlignment(alignment(align));
			t.setBorder(fmeFrame.bordo_simples);
			setClickCountToStart(1);
		}

		public Component getTableCellEditorComponent(JTable table, Object value, boolean sel, int row, int column) {
			// The type is taken per row, since a CHTabQuadro row can have its own.
			vld = getVld(row, col);
			// The editor starts from the formatted text, so the user edits the same form that is
			// shown.
			return super.getTableCellEditorComponent(table, getText(row, col), sel, row, column);
		}

		public Object getCellEditorValue() {
			String t = super.getCellEditorValue().toString();
			if (vld == null)
				return t;
			// Converts the typed text back to the stored form through the type.
			vld.setText(t, false);
			return vld.getString();
		}

		public boolean stopCellEditing() {
			String t = super.getCellEditorValue().toString();
			// A text the type refuses keeps the editor open and nothing is stored.
			if (vld != null && !vld.setText(t, true))
				return false;
			return super.stopCellEditing();
		}
	}

}
