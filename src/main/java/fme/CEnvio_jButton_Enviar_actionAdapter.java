package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Enviar button click to the dialog that owns it.
 */
class CEnvio_jButton_Enviar_actionAdapter implements ActionListener {
  CEnvio adaptee;

  CEnvio_jButton_Enviar_actionAdapter(CEnvio adaptee) {
    this.adaptee = adaptee;
  }
  //Invoked when a action occurs.
  public void actionPerformed(ActionEvent e) {
    // Runs on the Swing event thread, so the dialog may touch its components directly.
    adaptee.jButton_Enviar_actionPerformed(e);
  }
}
