package fme;

/**
 * One column of a data table. xml_mode tells how the column goes to the file: 2 = written, 1 = read
 * back, so 3 for typed columns and keys, 2 for labels and computed columns, 0 for fixed texts.
 */
class CHTabColModel {
	String name;
	String title;
	int xml_mode;
	boolean editable;
	boolean visible;
	CFType vld;

	/**
	 * vld checks and formats the column's cells. When it is null, the text is shown and stored as
	 * typed.
	 */
	CHTabColModel(String name, String title, int xml_mode, boolean editable, boolean visible, CFType vld) {
		this.name = name;
		this.title = title;
		this.xml_mode = xml_mode;
		this.editable = editable;
		this.visible = visible;
		this.vld = vld;
	}
}
