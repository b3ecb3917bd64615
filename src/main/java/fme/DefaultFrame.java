package fme;

import java.awt.Dimension;
import java.util.HashMap;

import javax.swing.JInternalFrame;
import javax.swing.plaf.basic.BasicInternalFrameUI;

/**
 * Base of the pages: an internal frame without title bar, shown in the main window's page area.
 */
public class DefaultFrame extends JInternalFrame {
	private static final long serialVersionUID = 1L;

	/** Set by print_page, used by print. */
	CHPrint print_handler = null;
	/** Page params of the page list. */
	HashMap params = new HashMap();

	public DefaultFrame() {
		// Removing the north pane leaves the page with no title bar. Other UIs keep theirs.
		if (getUI() instanceof BasicInternalFrameUI)
			((BasicInternalFrameUI) getUI()).setNorthPane(null);
	}

	public void set_params(HashMap params) {
		this.params = params;
	}

	public Dimension getPreferredSize() {
		// The preferred size is the size set, so layouts keep the page at its setSize.
		return getSize();
	}
}
