package fme;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a candidatura file into the blocks through CBData.xml_parser: each element's path is
 * begun and ended, and the text of each element without children is handed on as its value.
 */
class CParse extends DefaultHandler {
	/**
	 * Paths begin with two slashes: element b inside root a is "//a/b".
	 */
	private String path = "/";
	private Stack text = new Stack();
	private boolean leaf = false;

	public void startElement(String uri, String localName, String qName, Attributes atts) {
		path += "/" + qName;
		text.push(new StringBuffer());
		// A start sets leaf and any end clears it. So only an element with no child element still
		// has it set at its own end.
		leaf = true;
		CBData.xml_parser.xmlBegin(path);
	}

	public void characters(char[] ch, int start, int length) {
		// Text outside any element has no buffer and is dropped.
		if (!text.isEmpty())
			((StringBuffer) text.peek()).append(ch, start, length);
	}

	public void endElement(String uri, String localName, String qName) {
		String v = text.pop().toString();
		if (leaf)
			CBData.xml_parser.xmlValue(path, qName, v);
		leaf = false;
		CBData.xml_parser.xmlEnd(path);
		// Drops the last segment, back to the parent's path.
		path = path.substring(0, path.lastIndexOf('/'));
	}
}
