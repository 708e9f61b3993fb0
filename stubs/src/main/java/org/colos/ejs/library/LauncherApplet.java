// Stand-in for the framework's applet: takes a view window's content in.
package org.colos.ejs.library;

import java.awt.*;
import javax.swing.*;

public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  public Frame getParentFrame() { return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this); }
  public void captureWindow(Model model, String name) {
    Component component = model._getView().getComponent(name);
    if (component instanceof RootPaneContainer) {
      model._getView().getConfigurableElement(name).setProperty("visible", "false");
      component = ((RootPaneContainer) component).getContentPane();
    }
    getContentPane().add(component);
  }
}
