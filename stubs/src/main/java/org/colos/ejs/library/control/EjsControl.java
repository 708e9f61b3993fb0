// Stand-in for the framework's view base: elements, action targets, view variables.
package org.colos.ejs.library.control;

import java.awt.*;
import java.util.*;
import org.colos.ejs.library.*;

public class EjsControl implements View {
  private static int defaultScreen;
  public final String replaceName;
  final Map<String, Object> targets = new HashMap<>(), variables = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }
  public EjsControl(Simulation simulation, String replaceName, Frame replaceOwnerFrame) { this.replaceName = replaceName; }
  public void addTarget(String name, Object target) { targets.put(name, target); }
  public ControlElement addElement(ControlElement element, String name) {
    elements.put(name, element);
    return element.init(this, name);
  }
  public ControlElement getElement(String name) { return elements.get(name); }
  public ControlElement getConfigurableElement(String name) { return getElement(name); }
  public Component getComponent(String name) { return (Component) getElement(name).getObject(); }
  public void setValue(String name, Object value) { variables.put(name, value); }
  public int getInt(String name) { return ((Number) variables.get(name)).intValue(); }
  public boolean getBoolean(String name) { return (Boolean) variables.get(name); }
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.refresh();
  }
  protected void propagateValues() { }
  public void read(String name) { }
}
