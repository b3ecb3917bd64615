package fme;

/**
 * One validation message: an error, or a warning when type is 'W'. In the text, %o stands for
 * the required-field phrase, %L for the table line and %T for the column title.
 */
class CHValid_Msg {
	String campo = null;
	TabError cell = null;
	char type = 'E';
	String text;

	CHValid_Msg(String campo, String text) {
		this(campo, 'E', text);
	}

	CHValid_Msg(String campo, char type, String text) {
		this.campo = campo;
		this.type = type;
		this.text = text;
	}

	/** A required cell left empty. */
	CHValid_Msg(TabError cell) {
		this(cell, "Linha %L - %T - %o");
	}

	CHValid_Msg(TabError cell, String text) {
		this.cell = cell;
		this.text = text;
	}

	String getText() {
		// %o is replaced first, so a message without a cell still gets its phrase.
		String s = text.replace("%o", "Preenchimento obrigatório");
		if (cell != null) {
			// Rows count from 1 for the user: row 0 shows as Linha 1.
			s = s.replace("%L", Integer.toString(cell.row + 1));
			String t = cell.tab.cols[cell.col].title;
			// Markup in the title turns to spaces: "Valor<br>total" reads "Valor total".
			s = s.replace("%T", t == null ? "" : t.replaceAll("<[^>]*>", " ").trim());
		}
		return s;
	}

	public String toString() {
		return (type == 'W' ? "Aviso: " : "") + getText();
	}
}
