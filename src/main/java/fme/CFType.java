package fme;

/**
 * Type of a field or column: turns typed text into the value kept in the file (setText, getString)
 * and back into the text shown (setString, getText).
 */
abstract class CFType {

	/** Takes typed text; false when refused, with a message when interact is true. */
	abstract boolean setText(String _t, boolean interact);

	/** Takes the value as kept in the file. */
	abstract boolean setString(String s);

	abstract String getText();

	abstract String getString();

	/**
	 * By default every key is taken; subclasses narrow it to the characters their format uses.
	 */
	boolean acceptKey(char c) {
		return true;
	}
}
