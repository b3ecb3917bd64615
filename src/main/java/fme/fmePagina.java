package fme;

import java.util.HashMap;

/**
 * A page of the page list: its tag, class, caption ("B1 - Title"), scope letters and params, and
 * the page itself once mounted.
 */
class fmePagina {
	String tag;
	String clazz;
	String caption;
	/**
	 * Scope letters, tested by CBData.no_ambito when mounting.
	 */
	String ambito;
	HashMap params = new HashMap();
	/**
	 * Null until the page is mounted.
	 */
	DefaultFrame frame = null;
}
