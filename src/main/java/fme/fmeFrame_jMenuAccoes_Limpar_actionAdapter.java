/*
 * Forwards the menu action for clearing everything to the frame's
 * jMenuAccoes_Limpar_actionPerformed handler.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class fmeFrame_jMenuAccoes_Limpar_actionAdapter implements ActionListener {
  fmeFrame adaptee;

  fmeFrame_jMenuAccoes_Limpar_actionAdapter(fmeFrame adaptee) {
    this.adaptee = adaptee;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuAccoes_Limpar_actionPerformed(e);
  }
}
