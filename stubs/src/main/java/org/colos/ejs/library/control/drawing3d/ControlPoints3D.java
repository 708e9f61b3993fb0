// Stand-in for the framework's 3D points: drawn as dots, or as spheres of a radius.
package org.colos.ejs.library.control.drawing3d;

import java.awt.Color;

public class ControlPoints3D extends org.colos.ejs.library.control.ControlElement {
  public double[][] points;
  public Color[] colors;
  public double radius;
  public boolean visible = true;

  public ControlPoints3D() { object = this; }
  protected void set(String property, Object value) {
    if (property.equals("points")) points = (double[][]) value;
    else if (property.equals("colors")) colors = (Color[]) value;
    else if (property.equals("visible")) visible = (Boolean) value;
    else if (property.equals("radius")) radius = (Double) value;
    else super.set(property, value);
  }
}
