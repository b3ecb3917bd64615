package fme;

import java.util.StringTokenizer;

/**
 * Handler of a table of fixed rows taken from a lookup table: per row, whether it is typed into
 * (row_editable), the type that checks it (row_vld) and the formula that computes it
 * (row_autocalc): the codes of the rows it adds up, as "1+2+3" or "9-8".
 */
class CHTabQuadro extends CHTabela {
	boolean row_editable[] = new boolean[0];
	CFType row_vld[] = new CFType[0];
	String row_autocalc[] = new String[0];

	/** Sizes the per-row settings to the rows of the table, all rows typed into. */
	void start_rows() {
		int n = tab.dados.size();
		row_editable = new boolean[n];
		row_vld = new CFType[n];
		row_autocalc = new String[n];
		for (int i = 0; i < n; i++)
			row_editable[i] = true;
	}

	boolean isEditable(int row, int col) {
		// A row with a formula is never typed into, whatever row_editable says. Rows beyond the
		// arrays fall back to the column's setting alone.
		return super.isEditable(row, col) && (row >= row_editable.length || row_editable[row])
				&& (row >= row_autocalc.length || row_autocalc[row] == null);
	}

	CFType getVld(int row, int col) {
		// The row's type replaces the column's only where the column has a type, so untyped
		// columns stay plain text.
		if (row < row_vld.length && row_vld[row] != null && tab.cols[col].vld != null)
			return row_vld[row];
		return super.getVld(row, col);
	}

	/** Index of the row whose key is code, or -1. */
	int row_of(String code) {
		// With no key column, column 0 holds the row codes.
		int k = tab.keyCol < 0 ? 0 : tab.keyCol;
		for (int i = 0; i < tab.dados.size(); i++)
			if (((String[]) tab.dados.elementAt(i))[k].equals(code))
				return i;
		return -1;
	}

	/** Computes, in every typed number column, each row that has a formula. */
	void autocalc() {
		for (int i = 0; i < row_autocalc.length && i < tab.dados.size(); i++) {
			if (row_autocalc[i] == null)
				continue;
			for (int c = 0; c < tab.cols.length; c++) {
				// Only number columns written and read back (xml_mode 3) are summed. The key
				// column and labels are left alone.
				if (c == tab.keyCol || tab.cols[c].xml_mode != 3 || !(tab.cols[c].vld instanceof CFTypeNumber))
					continue;
				double total = 0;
				boolean any = false;
				// Delimiters come back as tokens, so the sign before each code is seen: "9-8"
				// gives 9, -, 8.
				StringTokenizer st = new StringTokenizer(row_autocalc[i], "+-", true);
				int sign = 1;
				while (st.hasMoreTokens()) {
					String t = st.nextToken().trim();
					if (t.equals("+"))
						sign = 1;
					else if (t.equals("-"))
						sign = -1;
					else {
						int r = row_of(t);
						// Unknown codes and empty cells are skipped. When none has a value the
						// result is "" rather than 0. Formula rows are computed top down, so a
						// formula naming a later formula row reads that row's previous value.
						if (r >= 0 && ((String[]) tab.dados.elementAt(r))[c].length() > 0) {
							total += sign * _lib.to_double(((String[]) tab.dados.elementAt(r))[c]);
							any = true;
						}
					}
				}
				((String[]) tab.dados.elementAt(i))[c] = any ? _lib.to_string(_lib.round(total)) : "";
			}
		}
		refresh();
	}
}
