package fme;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Vector;

import javax.swing.JComboBox;

/**
 * Lookup table read from the resource tabelas/NAME.txt: one row a line, columns separated by '|',
 * column 0 the code and column 1 the designation. A copy made from another table (the *F1 tables)
 * can be filtered; data_table holds the rows in force.
 */
class CTabela {
	String name;
	/** All the rows, as String[]. */
	Vector all = new Vector();
	/** The rows in force (all of them unless filtered). */
	Vector data_table = all;

	CTabela(String name) {
		this.name = name;
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(
					CTabela.class.getResourceAsStream("/tabelas/" + name + ".txt"), "UTF-8"));
			String line;
			while ((line = in.readLine()) != null)
				if (line.length() > 0 && !line.startsWith("#"))
					all.add(line.split("\\|", -1));
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** A copy of tab that can be filtered. */
	CTabela(CTabela tab) {
		name = tab.name;
		// The copy shares its rows with tab, so filtering the copy leaves tab's rows in force
		// untouched.
		all = tab.all;
		data_table = all;
	}

	/** Column out of the first row whose column col is value; "" when none. */
	String lookup(int col, String value, int out) {
		for (int i = 0; i < data_table.size(); i++) {
			String row[] = (String[]) data_table.elementAt(i);
			if (row[col].equals(value))
				return out < row.length ? row[out] : "";
		}
		return "";
	}

	String getDesign(String code) {
		return lookup(0, code, 1);
	}

	/** Code of an item of a list filled by _populateComboBox, where item 0 is blank. */
	String getCodeFromIndex(int idx) {
		// Item 0 is the blank, so item 1 is row 0 of the rows in force.
		if (idx < 1 || idx > data_table.size())
			return "";
		return ((String[]) data_table.elementAt(idx - 1))[0];
	}

	/** Row of a code, or -1. */
	int getIndexFromCode(String code) {
		// The index is within the rows in force and shifts with the filter. Its list item is this
		// index plus 1.
		for (int i = 0; i < data_table.size(); i++)
			if (((String[]) data_table.elementAt(i))[0].equals(code))
				return i;
		return -1;
	}

	/** Keeps the rows whose column col is value. */
	void set_filter(int col, String value) {
		data_table = new Vector();
		for (int i = 0; i < all.size(); i++)
			if (((String[]) all.elementAt(i))[col].equals(value))
				data_table.add(all.elementAt(i));
	}

	/** Keeps the rows whose code the relation table links to key (relation rows: key, code). */
	void set_filter(CTabela relacao, String key) {
		HashSet codes = new HashSet();
		// The relation rows are read from all, whatever filter relacao has.
		for (int i = 0; i < relacao.all.size(); i++) {
			String r[] = (String[]) relacao.all.elementAt(i);
			if (r[0].equals(key))
				codes.add(r[1]);
		}
		data_table = new Vector();
		for (int i = 0; i < all.size(); i++)
			if (codes.contains(((String[]) all.elementAt(i))[0]))
				data_table.add(all.elementAt(i));
	}

	void clear_filter() {
		data_table = all;
	}

	/** Leaves no row in force, so a list filled next is empty. */
	void clear_combo() {
		data_table = new Vector();
	}

	/** Fills a list with a blank item and the designations of the rows in force. */
	void _populateComboBox(JComboBox cbo) {
		_populateComboBox(cbo, 1);
	}

	/** The same with the key of the filter in force, which the rows in force already follow. */
	void _populateComboBox(JComboBox cbo, String key) {
		// key is not used here.
		_populateComboBox(cbo, 1);
	}

	/** Fills a list with a blank item and column col of the rows in force. */
	void _populateComboBox(JComboBox cbo, int col) {
		cbo.removeAllItems();
		cbo.addItem("");
		for (int i = 0; i < data_table.size(); i++)
			cbo.addItem(((String[]) data_table.elementAt(i))[col]);
	}
}
