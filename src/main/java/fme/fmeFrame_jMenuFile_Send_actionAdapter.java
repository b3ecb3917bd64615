/*
 * Forwards the Send menu item's action events unchanged to the send handler of the frame it was
 * built with.
 */
package fme;

import java.awt.event.ActionEvent;

class fmeFrame_jMenuFile_Send_actionAdapter implements java.awt.event.ActionListener
{
	fmeFrame adaptee;

	fmeFrame_jMenuFile_Send_actionAdapter(fmeFrame adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jMenuFile_Send_actionPerformed(e);
	}
}
