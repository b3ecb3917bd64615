/*
 * Forwards the File menu exit action to the frame's jMenuFile_Exit_actionPerformed handler.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class fmeFrame_jMenuFile_Exit_ActionAdapter implements ActionListener {
  fmeFrame adaptee;

  fmeFrame_jMenuFile_Exit_ActionAdapter(fmeFrame adaptee) {
    this.adaptee = adaptee;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuFile_Exit_actionPerformed(e);
  }
}
