package fme;

import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * Table of a page: header of the given height and a tip telling how rows are added and removed.
 */
class JTable_Tip extends JTable {
	private static final long serialVersionUID = 1L;

	/** Data block shown. */
	CBTabela tab = null;

	JTable_Tip(int header_height) {
		setFont(fmeFrame.letra);
		setRowSelectionAllowed(true);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		getTableHeader().setReorderingAllowed(false);
		// Columns stay in place and keep their widths.
		getTableHeader().setResizingAllowed(false);
		getTableHeader().setFont(fmeFrame.letra);
		getTableHeader().setPreferredSize(new Dimension(10, header_height));
		// Columns keep their set widths; a table wider than its view is not squeezed to fit.
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	}

	JTable_Tip(int header_height, int tip_height, JPanel panel) {
		this(header_height);
		// The tip tells the keys TableKeyListener handles.
		setToolTipText("<html>Insert: acrescentar uma linha<br>Delete: remover a linha seleccionada</html>");
	}

	JTable_Tip(int header_height, int tip_height, JPanel panel, int tip_y, int tip_right) {
		this(header_height, tip_height, panel);
	}
}
