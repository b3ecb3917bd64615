/*
 * Takes empty text or an e-mail address whose domain ends in two or more letters.
 */
package fme;

class CFType_Email extends CFTypeText {

	boolean setText(String _t, boolean interact) {
		return check(_t, interact, _t.trim().matches("[\\w.%+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}"), "Endereço de e-mail inválido.");
	}
}
