// Stand-in for the framework's two-state button.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

public class ControlTwoStateButton extends org.colos.ejs.library.control.ControlElement {
  private boolean on = true;
  private String imageOn, imageOff;

  public ControlTwoStateButton() {
    object = new JButton();
    ((JButton) object).addActionListener(e -> act(on ? "actionOn" : "actionOff"));
  }
  protected void set(String property, Object value) {
    if (property.equals("imageOn")) imageOn = (String) value;
    else if (property.equals("imageOff")) imageOff = (String) value;
    else if (property.equals("variable")) on = (Boolean) value;
    else super.set(property, value);
    if ((on ? imageOn : imageOff) != null) image(on ? imageOn : imageOff);
  }
}
