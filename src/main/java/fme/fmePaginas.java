package fme;

import java.util.Vector;

/**
 * The pages mounted in the main window (fmeFrame.Paginas) and the one shown.
 */
class fmePaginas {
	Vector paginas;
	int current = 0;

	fmePaginas(Vector paginas) {
		this.paginas = paginas;
	}

	/**
	 * First page with this tag, or null. Every page must have a tag.
	 */
	fmePagina get(String tag) {
		for (int i = 0; i < paginas.size(); i++)
			if (((fmePagina) paginas.elementAt(i)).tag.equals(tag))
				return (fmePagina) paginas.elementAt(i);
		return null;
	}

	/** The page of a tag, or null when it is not mounted. */
	DefaultFrame getPage(String tag) {
		fmePagina p = get(tag);
		return p == null ? null : p.frame;
	}

	String getCaption() {
		// Empty with no pages. Otherwise current must be a valid index.
		return paginas.size() == 0 ? "" : ((fmePagina) paginas.elementAt(current)).caption;
	}

	String getCaption(String tag) {
		fmePagina p = get(tag);
		return p == null ? "" : p.caption;
	}

	/**
	 * Empty with no pages, like getCaption.
	 */
	String getTag() {
		return paginas.size() == 0 ? "" : ((fmePagina) paginas.elementAt(current)).tag;
	}
}
