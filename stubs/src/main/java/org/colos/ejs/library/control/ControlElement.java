// Stand-in for the framework's view element: literal or linked properties, and actions.
package org.colos.ejs.library.control;

import java.awt.*;
import java.util.*;
import javax.swing.*;

public abstract class ControlElement {
  protected EjsControl control;
  protected Object object;
  private String position;
  private final Map<String, String> links = new LinkedHashMap<>(), actions = new HashMap<>();

  protected ControlElement init(EjsControl control, String name) {
    this.control = control;
    return this;
  }
  public Object getObject() { return object; }
  public ControlElement setProperty(String property, String value) {
    if (value.startsWith("%") || control.variables.containsKey(value)) links.put(property, value);
    else set(property, value);
    return this;
  }
  void refresh() {
    links.forEach((property, value) ->
      set(property, value.startsWith("%") ? call(value.substring(1, value.length() - 1)) : control.variables.get(value)));
  }
  private Object call(String method) {
    Object target = control.targets.get(method.substring(0, method.indexOf('.')));
    try { return target.getClass().getMethod(method.substring(method.indexOf('.') + 1, method.indexOf('('))).invoke(target); }
    catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
  }
  protected void act(String action) {
    if (!actions.containsKey(action)) return;
    call(actions.get(action));
    control.update();
  }
  // Writes what the user gave into the view variable of the property, and so into the model.
  protected void write(String property, Object value) {
    String variable = links.get(property);
    if (variable == null) return;
    control.setValue(variable, value);
    control.read(variable);
  }
  protected void add(ControlElement child) { container().add((Component) child.object, child.position); }
  private Container container() {
    return object instanceof RootPaneContainer ? ((RootPaneContainer) object).getContentPane() : (Container) object;
  }
  protected void image(String path) {
    if (getClass().getResource(path) != null) ((AbstractButton) object).setIcon(new ImageIcon(getClass().getResource(path)));
    else ((AbstractButton) object).setText(path.replaceAll(".*/|\\..*", ""));
  }
  protected void set(String property, Object value) {
    String text = String.valueOf(value);
    if (property.startsWith("action")) actions.put(property, text);
    else if (property.equals("parent")) control.getElement(text).add(this);
    else if (property.equals("position")) position = Character.toUpperCase(text.charAt(0)) + text.substring(1);
    else if (property.equals("tooltip")) ((JComponent) object).setToolTipText(text);
    else if (property.equals("image")) image(text);
    else if (property.equals("text") && object instanceof JLabel) ((JLabel) object).setText(text);
    else if (property.equals("text")) ((AbstractButton) object).setText(text);
    else if (property.equals("layout")) container().setLayout(text.equals("border") ? new BorderLayout() : new FlowLayout());
  }
}
