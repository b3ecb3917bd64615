/*
 * Forwards the Open menu item's action events unchanged to the open handler of the frame it was
 * built with.
 */
package fme;

import java.awt.event.ActionEvent;

class fmeFrame_jMenuFile_Open_actionAdapter implements java.awt.event.ActionListener
{
	fmeFrame adaptee;

	fmeFrame_jMenuFile_Open_actionAdapter(fmeFrame adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jMenuFile_Open_actionPerformed(e);
	}
}
