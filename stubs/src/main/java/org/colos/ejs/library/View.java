// Stand-in for the framework's view interface.
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  java.awt.Component getComponent(String name);
  ControlElement getConfigurableElement(String name);
  void update();
}
