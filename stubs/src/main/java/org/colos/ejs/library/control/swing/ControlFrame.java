// Stand-in for the framework's frame: a JFrame, or a JPanel under the replace name.
package org.colos.ejs.library.control.swing;

import java.awt.*;
import javax.swing.*;
import org.colos.ejs.library.control.*;
import org.opensourcephysics.display.OSPRuntime;

public class ControlFrame extends ControlWindow {
  protected ControlElement init(EjsControl control, String name) {
    object = name.equals(control.replaceName) ? new JPanel() : new JFrame();
    return super.init(control, name);
  }
  protected void set(String property, Object value) {
    String[] size = String.valueOf(value).split(",");
    Component component = (Component) object;
    if (property.equals("title") && object instanceof Frame) ((Frame) object).setTitle((String) value);
    else if (property.equals("size")) {
      component.setPreferredSize(new Dimension(Integer.parseInt(size[0]), Integer.parseInt(size[1])));
      component.setSize(component.getPreferredSize());
    }
    else if (property.equals("exit") && object instanceof JFrame) ((JFrame) object).setDefaultCloseOperation(
      Boolean.parseBoolean((String) value) && !OSPRuntime.isLauncherMode() ? JFrame.EXIT_ON_CLOSE : JFrame.DISPOSE_ON_CLOSE);
    else super.set(property, value);
  }
}
