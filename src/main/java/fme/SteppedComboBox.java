/*
 * Lets a combo box's drop-down list open wider than the box: just before the list shows, its
 * preferred width becomes popup_width or the box's own width, whichever is larger, and its
 * preferred height is kept.
 */
package fme;

import java.awt.Dimension;

import javax.swing.JComboBox;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.basic.BasicComboPopup;

/** Combo box whose list may open wider than the box itself. */
class SteppedComboBox extends JComboBox {
	private static final long serialVersionUID = 1L;
	int popup_width = 0;

	SteppedComboBox() {
		setFont(fmeFrame.letra);
		addPopupMenuListener(new PopupMenuListener() {
			public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
				// The list's popup is taken as the first accessible child. Only a BasicComboPopup
				// is resized; any other child keeps its default size.
				Object p = getAccessibleContext().getAccessibleChild(0);
				if (p instanceof BasicComboPopup) {
					BasicComboPopup popup = (BasicComboPopup) p;
					Dimension d = popup.getPreferredSize();
					popup.setPreferredSize(new Dimension(Math.max(popup_width, getWidth()), d.height));
				}
			}

			public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
			}

			public void popupMenuCanceled(PopupMenuEvent e) {
			}
		});
	}

	void setPopupWidth(int w) {
		popup_width = w;
	}
}
