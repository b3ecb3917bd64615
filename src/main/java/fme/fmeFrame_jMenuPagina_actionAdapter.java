/*
 * Forwards page menu action events unchanged to the frame's jMenuPagina handler, keeping the frame
 * passed in.
 */
package fme;

import java.awt.event.ActionEvent;

class fmeFrame_jMenuPagina_actionAdapter implements java.awt.event.ActionListener
{
	fmeFrame adaptee;

	fmeFrame_jMenuPagina_actionAdapter(fmeFrame adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jMenuPagina_actionPerformed(e);
	}

}
