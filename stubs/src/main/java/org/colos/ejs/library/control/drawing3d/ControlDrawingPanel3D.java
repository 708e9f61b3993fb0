// Stand-in for the framework's 3D panel, not a renderer: draws its elements seen along z.
package org.colos.ejs.library.control.drawing3d;

import java.awt.Graphics;
import java.util.*;
import javax.swing.JPanel;
import org.colos.ejs.library.control.ControlElement;

public class ControlDrawingPanel3D extends ControlElement {
  public int implementation;
  private final List<ControlPoints3D> drawables = new ArrayList<>();

  public ControlDrawingPanel3D() {
    object = new JPanel() {
      protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        double scale = Math.min(getWidth(), getHeight()) / 2.2;
        for (ControlPoints3D drawable : drawables) {
          int size = (int) Math.max(3, 2 * drawable.radius * scale);
          for (int i = 0; drawable.visible && drawable.points != null && i < drawable.points.length; i++) {
            g.setColor(drawable.colors[i]);
            g.fillOval((int) (getWidth() / 2 + drawable.points[i][0] * scale) - size / 2,
              (int) (getHeight() / 2 - drawable.points[i][1] * scale) - size / 2, size, size);
          }
        }
      }
    };
  }
  protected void add(ControlElement child) { drawables.add((ControlPoints3D) child); }
  protected void set(String property, Object value) {
    if (property.equals("implementation")) implementation = (Integer) value;
    else super.set(property, value);
    ((JPanel) object).repaint();
  }
}
