package fme;

/**
 * Base of CBData and of every data block: the tag it is saved under and the hooks XMLParser and
 * CParse call while writing and reading the file.
 */
abstract class XMLDataHandler {
	String tag = null;
	/** A disabled block is left out of the file. */
	boolean enabled = true;

	/** Handler for a nested path, or null when the block reads it itself. */
	XMLDataHandler getHandler(String path) {
		// By default no nested handler, so the block receives every value itself.
		return null;
	}

	public void xmlBegin(String path) {
	}

	public void xmlValue(String path, String tag, String v) {
	}

	public void xmlEnd(String path) {
	}

	public String xmlPrintBegin() {
		return "<" + tag + ">\n";
	}

	public String xmlPrint() {
		return "";
	}

	public String xmlPrintEnd() {
		return "</" + tag + ">\n";
	}

	/** One element holding a value, with the XML special characters escaped. */
	static String xmlElement(String tag, String v) {
		return "<" + tag + ">" + xmlText(v) + "</" + tag + ">\n";
	}

	static String xmlText(String v) {
		if (v == null)
			return "";
		// & is escaped first so the & of &lt; and &gt; is not escaped again, e.g. "a<b&c" gives
		// "a&lt;b&amp;c". Quotes are left as they are.
		return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
