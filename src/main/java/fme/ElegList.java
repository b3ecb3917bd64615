package fme;

import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The declarations of a lookup table (code, text, note) laid out in a page's panel, one row each,
 * answered Sim or Não through a CHCampo_Opt named prefix + code in the block dh.
 */
class ElegList {
	CBRegisto dh;
	CTabela tab;
	JPanel panel;
	int left, width, all_width, one_width;
	/** Height of all the rows. */
	int height = 0;
	/** Lines of notes, and their text. */
	int n_notas = 0;
	String notas = "";
	Vector labels = new Vector();
	Vector boxes = new Vector();

	ElegList(CBRegisto dh, CTabela tab, JPanel panel, int y, String prefix, int left, int width, int all_width, int one_width) {
		this.dh = dh;
		this.tab = tab;
		this.panel = panel;
		this.left = left;
		this.width = width;
		this.all_width = all_width;
		this.one_width = one_width;
		int nota = 0;
		for (int i = 0; i < tab.data_table.size(); i++) {
			String row[] = (String[]) tab.data_table.elementAt(i);
			JLabel l = new JLabel("<html>" + row[1] + "</html>");
			l.setFont(fmeFrame.letra);
			l.setVerticalAlignment(SwingConstants.TOP);
			l.setBorder(fmeFrame.bordo_simples);
			panel.add(l);
			labels.add(l);
			JCheckBox sim = new JCheckBox(), nao = new JCheckBox(), clear = new JCheckBox();
			ButtonGroup g = new ButtonGroup();
			g.add(sim);
			g.add(nao);
			// clear joins the group but is never added to the panel. Selecting it leaves Sim and
			// Não both unchecked, which the group cannot do otherwise.
			g.add(clear);
			panel.add(sim);
			panel.add(nao);
			boxes.add(new JCheckBox[] { sim, nao });
			// Each answer is stored under prefix + code, S for the first box and N for the second.
			CHCampo_Opt opt = new CHCampo_Opt(prefix + row[0], new String[] { "S", "N" }, dh);
			opt.addComponent(sim);
			opt.addComponent(nao);
			opt.dummy = clear;
			opt.nome = "Declaração " + (i + 1);
			dh.Campos.add(opt);
			if (row.length > 2 && row[2].length() > 0) {
				// Note numbers count only the rows that have a note.
				notas += (n_notas > 0 ? "<br>" : "") + "(" + (++nota) + ") " + row[2];
				// Each 150 characters of a note add a line: a 320-character note counts 3.
				n_notas += 1 + row[2].length() / 150;
			}
		}
		refresh(y);
	}

	/** Lays the rows out from y down; each row is as high as its text needs. */
	void refresh(int y) {
		int top = y;
		// The text takes the width left after the answer columns.
		int w = width - all_width;
		for (int i = 0; i < labels.size(); i++) {
			JLabel l = (JLabel) labels.elementAt(i);
			String text = ((String[]) tab.data_table.elementAt(i))[1];
			// Estimates 6 pixels a character and 13 a line, plus 8. 200 characters with w = 310
			// give 1 + 1200/300 = 5 lines, 73 pixels. Math.max keeps the divisor at least 1.
			int h = 8 + 13 * (1 + text.length() * 6 / Math.max(1, w - 10));
			l.setBounds(left, y, w + 1, h);
			JCheckBox b[] = (JCheckBox[]) boxes.elementAt(i);
			// Each 20-pixel box is centred in its one_width column and on the row.
			b[0].setBounds(left + w + (one_width - 20) / 2, y + (h - 20) / 2, 20, 20);
			b[1].setBounds(left + w + one_width + (one_width - 20) / 2, y + (h - 20) / 2, 20, 20);
			// Rows overlap by one pixel so neighbouring borders are drawn once.
			y += h - 1;
		}
		height = y - top + 1;
	}
}
