/*
 * Table cell renderer that aligns text right; the alignment is set once, at construction.
 */
package fme;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/** Table cells aligned right. */
class DefaultTableCellRenderer_RIGHT extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;

	DefaultTableCellRenderer_RIGHT() {
		setHorizontalAlignment(SwingConstants.RIGHT);
	}
}
