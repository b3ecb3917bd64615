/*
 * Table cell renderer that centres text horizontally; the alignment is set once, at construction.
 */
package fme;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/** Table cells centred. */
class DefaultTableCellRenderer_CENTER extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;

	DefaultTableCellRenderer_CENTER() {
		setHorizontalAlignment(SwingConstants.CENTER);
	}
}
