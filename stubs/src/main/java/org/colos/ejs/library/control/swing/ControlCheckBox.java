// Stand-in for the framework's check box.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

public class ControlCheckBox extends org.colos.ejs.library.control.ControlElement {
  public ControlCheckBox() {
    JCheckBox box = new JCheckBox();
    box.addActionListener(e -> {
      write("variable", box.isSelected());
      act(box.isSelected() ? "actionon" : "actionoff");
    });
    object = box;
  }
  protected void set(String property, Object value) {
    if (property.equals("variable")) ((JCheckBox) object).setSelected((Boolean) value);
    else super.set(property, value);
  }
}
