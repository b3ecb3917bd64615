package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Print button click to the dialog that owns it.
 */
class CEnvio_jButton_Print_actionAdapter implements ActionListener {
  CEnvio adaptee;

  CEnvio_jButton_Print_actionAdapter(CEnvio adaptee) {
    this.adaptee = adaptee;
  }
  //Invoked when a action occurs.
  public void actionPerformed(ActionEvent e) {
    // Runs on the Swing event thread, so the dialog may touch its components directly.
    adaptee.jButton_Print_actionPerformed(e);
  }
}
