package fme;

import java.util.Vector;

/**
 * Data block of a table: its columns (cols), its rows (dados, each a String[] of the values kept
 * in the file) and the handler that shows them in a JTable_Tip. Tables with a key column (keyCol)
 * have fixed rows, matched by key when a file is opened.
 */
abstract class CBTabela extends XMLDataHandler {
	boolean started = false;
	CHTabColModel cols[] = null;
	/** Rows as String[]; empty while the page is out of scope. */
	Vector dados = new Vector();
	CHTabela handler = null;
	GroupableTableHeaderUI ui = null;
	/**
	 * -1 when the table has no key column, so its rows are not fixed.
	 */
	int keyCol = -1;
	/** Number of rows the table starts with. */
	int df_nlines = 0;
	/** Row being read from a file. */
	private String[] xml_row = null;

	public String getPagina() {
		return null;
	}

	/** Called after each edit of a cell, with its value before (x). */
	void on_update(String colname, int nRow, String v, String x) {
	}

	/** Fills the list of a filtered combo column (set_col_comboF) before its cell is edited. */
	void _filter_populate(int col, SteppedComboBox cbo, int row) {
	}

	/**
	 * Replaces all rows with n empty ones and makes n the count that clear() goes back to.
	 */
	void init_dados(int n) {
		df_nlines = n;
		dados = new Vector();
		for (int i = 0; i < n; i++)
			on_add_row();
	}

	void init_handler(JTable_Tip j) {
		init_handler(new CHTabela(), j);
	}

	void init_handler(CHTabela h, JTable_Tip j) {
		handler = h;
		h.init(this, j);
	}

	int getColIndex(String name) {
		for (int i = 0; i < cols.length; i++)
			if (cols[i].name.equals(name))
				return i;
		return -1;
	}

	String getColValue(String name, int row) {
		int c = getColIndex(name);
		// An unknown column or a row past the end reads as an empty string.
		if (c < 0 || row >= dados.size())
			return "";
		return ((String[]) dados.elementAt(row))[c];
	}

	/** Sets a cell, adding rows when row is past the last one. */
	void setColValue(String name, int row, String v) {
		int c = getColIndex(name);
		if (c < 0)
			return;
		// With 2 rows, setting row 4 first adds rows 2, 3 and 4. A null value is stored as an
		// empty string.
		while (row >= dados.size())
			on_add_row();
		((String[]) dados.elementAt(row))[c] = v == null ? "" : v;
		if (handler != null)
			handler.refresh();
	}

	void on_add_row() {
		on_add_row(dados.size());
	}

	void on_add_row(int at) {
		// Every cell starts as an empty string, so the row checks can trim it without a null test.
		String row[] = new String[cols.length];
		for (int i = 0; i < row.length; i++)
			row[i] = "";
		dados.insertElementAt(row, at);
		if (handler != null)
			handler.refresh();
	}

	/**
	 * Clears the values of a row; a row of fixed rows keeps its key and labels (the columns neither
	 * typed into nor computed as numbers).
	 */
	void clearRow1(int row) {
		String r[] = (String[]) dados.elementAt(row);
		for (int i = 0; i < cols.length; i++)
			if (i != keyCol && (keyCol < 0 || cols[i].editable || cols[i].vld != null))
				r[i] = "";
		if (handler != null)
			handler.refresh();
	}

	/** True when no typed cell of the row holds a value. */
	boolean isEmptyRow(int row) {
		String r[] = (String[]) dados.elementAt(row);
		// Only typed columns that are both written to and read from the file (xml_mode 3) count;
		// key and computed cells do not.
		for (int i = 0; i < cols.length; i++)
			if (i != keyCol && cols[i].xml_mode == 3 && cols[i].editable && r[i].trim().length() > 0)
				return false;
		return true;
	}

	boolean isEmpty() {
		for (int i = 0; i < dados.size(); i++)
			if (!isEmptyRow(i))
				return false;
		return true;
	}

	/**
	 * The cells of a row that mask marks 'R' (required) and are empty; null when the row is empty
	 * or complete.
	 */
	TabError[] isIncompletAll(int row, String mask) {
		if (isEmptyRow(row))
			return null;
		String r[] = (String[]) dados.elementAt(row);
		Vector v = new Vector();
		// A mask shorter than the row leaves the later columns unchecked.
		for (int i = 0; i < mask.length() && i < r.length; i++)
			if (mask.charAt(i) == 'R' && r[i].trim().length() == 0)
				v.add(new TabError(row, i, this));
		if (v.size() == 0)
			return null;
		return (TabError[]) v.toArray(new TabError[v.size()]);
	}

	/** Computes the rows that have a formula (CHTabQuadro.row_autocalc). */
	void autocalc() {
		if (handler instanceof CHTabQuadro)
			((CHTabQuadro) handler).autocalc();
	}

	void after_open() {
		autocalc();
		if (handler != null)
			handler.refresh();
	}

	void stop_editing() {
		if (handler != null)
			handler.stop_editing();
	}

	void clear() {
		stop_editing();
		// Tables with fixed rows keep their rows and keys and are then recomputed; other tables go
		// back to df_nlines empty rows.
		if (keyCol >= 0) {
			for (int i = 0; i < dados.size(); i++)
				clearRow1(i);
			autocalc();
		} else if (cols != null)
			init_dados(df_nlines);
		if (handler != null)
			handler.refresh();
	}

	// XML ------------------------------------------------------------

	public String xmlPrint() {
		String xml = "";
		for (int i = 0; i < dados.size(); i++) {
			// Empty rows of a table without a key are not written; fixed rows are always written.
			if (keyCol < 0 && isEmptyRow(i))
				continue;
			String r[] = (String[]) dados.elementAt(i);
			xml += "<row>\n";
			// Bit 2 of xml_mode marks the columns written to the file.
			for (int c = 0; c < cols.length; c++)
				if ((cols[c].xml_mode & 2) != 0)
					xml += xmlElement(cols[c].name, r[c]);
			xml += "</row>\n";
		}
		return xml;
	}

	public void xmlBegin(String path) {
		// Each row element starts a new buffer of empty strings, so a column absent from the file
		// reads as empty.
		if (path.endsWith("/row")) {
			xml_row = new String[cols.length];
			for (int i = 0; i < xml_row.length; i++)
				xml_row[i] = "";
		}
	}

	public void xmlValue(String path, String tag, String v) {
		if (xml_row == null)
			return;
		int c = getColIndex(tag);
		// Bit 1 of xml_mode marks the columns read back; the other columns keep their value.
		if (c >= 0 && (cols[c].xml_mode & 1) != 0)
			xml_row[c] = v;
	}

	/** A row read is put in the row of the same key, or else in the first empty row. */
	public void xmlEnd(String path) {
		if (!path.endsWith("/row") || xml_row == null)
			return;
		// The buffer is released first, so values that come after this row are ignored until the
		// next row begins.
		String r[] = xml_row;
		xml_row = null;
		int at = -1;
		for (int i = 0; i < dados.size() && at < 0; i++)
			if (keyCol >= 0 ? ((String[]) dados.elementAt(i))[keyCol].equals(r[keyCol]) : isEmptyRow(i))
				at = i;
		// With a key, a row whose key matches no row is dropped; without a key, a new row is added
		// when no row is empty.
		if (at < 0) {
			if (keyCol >= 0)
				return;
			on_add_row();
			at = dados.size() - 1;
		}
		String d[] = (String[]) dados.elementAt(at);
		// The key column is never overwritten, so fixed rows keep their own keys.
		for (int c = 0; c < cols.length; c++)
			if ((cols[c].xml_mode & 1) != 0 && c != keyCol)
				d[c] = r[c];
	}
}
