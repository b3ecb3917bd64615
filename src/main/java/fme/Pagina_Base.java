package fme;

import java.awt.print.Printable;

/**
 * What the main window asks of every page.
 */
interface Pagina_Base extends Printable {
	/**
	 * fmeFrame calls this for the page shown, or for each page in turn into one print job.
	 */
	void print_page();

	/**
	 * Limpar página calls this, then marks the data changed.
	 */
	void clear_page();

	/** The page's validation messages, or null when it checks nothing. */
	CHValid_Grp validar_pg();
}
