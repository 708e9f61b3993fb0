// Stand-in for the framework's button.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

public class ControlButton extends org.colos.ejs.library.control.ControlElement {
  public ControlButton() {
    object = new JButton();
    ((JButton) object).addActionListener(e -> act("action"));
  }
}
