package fme;

import java.util.Vector;

/**
 * Data block of plain fields (Campos) bound to the components of one page.
 */
abstract class CBRegisto extends XMLDataHandler {
	/** True once the block has found its page and built its fields. */
	boolean started = false;
	Vector Campos = new Vector();

	/**
	 * Blocks bound to a page return its name; this one returns null.
	 */
	public String getPagina() {
		return null;
	}

	/**
	 * The first field whose tag equals name exactly, or null when none does.
	 */
	CHCampo getByName(String name) {
		for (int i = 0; i < Campos.size(); i++) {
			CHCampo c = (CHCampo) Campos.elementAt(i);
			if (c.tag.equals(name))
				return c;
		}
		return null;
	}

	/** Copies what the components show into the fields. */
	void extract() {
		for (int i = 0; i < Campos.size(); i++)
			((CHCampo) Campos.elementAt(i)).extract();
	}

	void clear() {
		for (int i = 0; i < Campos.size(); i++)
			((CHCampo) Campos.elementAt(i)).clear();
	}

	/** Called with the tag of a field whose value changed. */
	void on_update(String tag) {
	}

	/** Extra XML written after a field, e.g. the designation of a code. */
	String on_xml(String tag) {
		return "";
	}

	/** The designation of the field's code in tab, as {@code <d i="tag">design</d>}. */
	String on_xml_d(String tag, CTabela tab) {
		CHCampo c = getByName(tag);
		// A field that is absent or empty writes no designation element.
		if (c == null || c.v.length() == 0)
			return "";
		return "<d i=\"" + tag + "\">" + xmlText(tab.getDesign(c.v)) + "</d>\n";
	}

	/**
	 * Each field is written in the order of Campos, followed by whatever on_xml adds for its tag.
	 */
	public String xmlPrint() {
		String xml = "";
		for (int i = 0; i < Campos.size(); i++) {
			CHCampo c = (CHCampo) Campos.elementAt(i);
			xml += xmlElement(c.tag, c.v);
			xml += on_xml(c.tag);
		}
		return xml;
	}

	/**
	 * A value whose tag matches no field is ignored; path is not used here.
	 */
	public void xmlValue(String path, String tag, String v) {
		CHCampo c = getByName(tag);
		if (c != null)
			c.setStringValue(v);
	}

	/** Checks a free text: required when obrig, and at most max characters. */
	CHValid_Grp validar_texto(CHValid_Grp err_list, String tag, boolean obrig, int max) {
		CHCampo c = getByName(tag);
		if (c == null)
			return err_list;
		if (obrig && c.isEmpty())
			err_list.add_msg(new CHValid_Msg(tag, "Texto - %o"));
		// The length limit is checked even when the text is not required.
		if (c.v.length() > max)
			err_list.add_msg(new CHValid_Msg(tag, "Texto com " + c.v.length() + " caracteres, excede o limite de " + max));
		return err_list;
	}
}
