// Stand-in for the framework's panel.
package org.colos.ejs.library.control.swing;

public class ControlPanel extends org.colos.ejs.library.control.ControlElement {
  public ControlPanel() { object = new javax.swing.JPanel(); }
}
