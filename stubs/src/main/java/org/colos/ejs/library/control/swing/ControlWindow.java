// Stand-in for the framework's window: held back while setKeepHidden(true) holds.
package org.colos.ejs.library.control.swing;

import java.awt.Window;
import java.util.*;
import org.colos.ejs.library.control.ControlElement;

public abstract class ControlWindow extends ControlElement {
  private static boolean keepHidden;
  private static final List<Window> waiting = new ArrayList<>();

  public static void setKeepHidden(boolean hidden) {
    keepHidden = hidden;
    if (hidden) return;
    waiting.forEach(window -> window.setVisible(true));
    waiting.clear();
  }
  protected void set(String property, Object value) {
    if (!property.equals("visible")) { super.set(property, value); return; }
    if (!(object instanceof Window)) return;
    waiting.remove(object);
    if (keepHidden && value.equals("true")) waiting.add((Window) object);
    else ((Window) object).setVisible(value.equals("true"));
  }
}
