package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Insert adds a row below the selected one, Delete removes the selected row, in tables whose rows
 * are not fixed.
 */
class TableKeyListener extends KeyAdapter {
	CBTabela tab;

	TableKeyListener(CBTabela tab) {
		this.tab = tab;
	}

	public void keyPressed(KeyEvent e) {
		// Tables with a key column, CHTabQuadro tables and tables with no handler ignore both
		// keys.
		if (tab.keyCol >= 0 || tab.handler instanceof CHTabQuadro || tab.handler == null)
			return;
		int row = tab.handler.j.getSelectedRow();
		if (e.getKeyCode() == KeyEvent.VK_INSERT) {
			// Editing stops first, so a value being typed is kept before the rows shift.
			tab.stop_editing();
			// With no row selected, the new row goes at the end.
			tab.on_add_row(row < 0 ? tab.dados.size() : row + 1);
			CBData.setDirty();
			e.consume();
		} else if (e.getKeyCode() == KeyEvent.VK_DELETE && row >= 0 && !tab.handler.j.isEditing()) {
			tab.dados.removeElementAt(row);
			// A row is added back whenever removal leaves fewer than df_nlines.
			if (tab.dados.size() < tab.df_nlines)
				tab.on_add_row();
			tab.handler.refresh();
			CBData.setDirty();
			e.consume();
		}
	}
}
