// Stand-in for the framework's label.
package org.colos.ejs.library.control.swing;

public class ControlLabel extends org.colos.ejs.library.control.ControlElement {
  public ControlLabel() { object = new javax.swing.JLabel(); }
}
