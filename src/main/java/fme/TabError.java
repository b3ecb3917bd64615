package fme;

/** A cell of a table named by a validation message. */
class TabError {
	int row;
	int col;
	CBTabela tab;

	/**
	 * Stores the table and cell as given; nothing is checked.
	 */
	TabError(int row, int col, CBTabela tab) {
		this.row = row;
		this.col = col;
		this.tab = tab;
	}
}
