/*
 * Forwards the About menu item's action events unchanged to the about handler of the frame it was
 * built with.
 */
package fme;

import java.awt.event.ActionEvent;

class fmeFrame_jMenuHelp_About_ActionAdapter implements java.awt.event.ActionListener
{
	fmeFrame adaptee;

	fmeFrame_jMenuHelp_About_ActionAdapter(fmeFrame adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jMenuHelp_About_actionPerformed(e);
	}

}
