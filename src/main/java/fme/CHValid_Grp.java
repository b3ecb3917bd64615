package fme;

import java.util.Vector;

/**
 * Messages of one block (or of one page, holding the groups of its blocks), under a caption.
 */
class CHValid_Grp {
	String caption;
	/** Block whose fields the messages name; null for a page's group. */
	XMLDataHandler dh = null;
	Vector msgs = new Vector();
	Vector grps = new Vector();

	CHValid_Grp(String caption) {
		this.caption = caption;
	}

	CHValid_Grp(XMLDataHandler dh, String caption) {
		this.dh = dh;
		this.caption = caption;
	}

	void add_msg(CHValid_Msg msg) {
		msgs.add(msg);
	}

	void add_grp(CHValid_Grp grp) {
		// Null groups, as pages with nothing to check return, are not added.
		if (grp != null)
			grps.add(grp);
	}

	/** Number of messages here and in the groups below, errors only when no_w. */
	int count(boolean no_w) {
		int n = 0;
		for (int i = 0; i < msgs.size(); i++)
			if (!no_w || ((CHValid_Msg) msgs.elementAt(i)).type != 'W')
				n++;
		for (int i = 0; i < grps.size(); i++)
			n += ((CHValid_Grp) grps.elementAt(i)).count(no_w);
		return n;
	}
}
