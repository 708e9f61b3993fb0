// Stand-in for the framework's number field.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import javax.swing.JTextField;

public class ControlParsedNumberField extends org.colos.ejs.library.control.ControlElement {
  private DecimalFormat format = new DecimalFormat("0.###");

  public ControlParsedNumberField() {
    JTextField field = new JTextField(6);
    field.addActionListener(e -> {
      write("variable", Double.valueOf(field.getText()));
      act("action");
    });
    object = field;
  }
  protected void set(String property, Object value) {
    if (property.equals("format")) format = new DecimalFormat((String) value);
    else if (property.equals("editable")) ((JTextField) object).setEditable((Boolean) value);
    else if (property.equals("variable")) ((JTextField) object).setText(format.format(value));
    else super.set(property, value);
  }
}
