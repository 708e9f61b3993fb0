/*
 * Builds the window of the spiral simulation and keeps it in step with a FibonacciSpiral model.
 * The constructor hands itself to the model and registers the simulation and model as named
 * targets. It then resets the model and copies its fields into the view's variable table with
 * propagateValues. Only after that does createControl create the elements, whose property strings
 * name those variables, "_model." actions or %…% model methods. Edits flow back through read,
 * which copies a changed n or solid into the model. Elements are added parent-first, since each
 * "parent" property names an element created earlier.
 */
package users.dav.wc.math.FibonacciSpiral_pkg;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.*;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing3d.*;
import org.colos.ejs.library.control.swing.*;

class FibonacciSpiralView extends EjsControl implements View {
  /**
   * Set once in the constructor from the simulation; the model gets this view back through its
   * _view field, so the two refer to each other.
   */
  private FibonacciSpiral _model;

  /**
   * Public so that tests and callers can reach the Swing components directly; each holds the
   * object its element returned in createControl.
   */
  public Component mainFrame;
  public JPanel drawingPanel3D, contropPanel, buttonPanel, ioPanel, nPanel, granularPanel;
  /**
   * The two drawing elements are kept as element objects, not Swing components: their getObject()
   * result is cast to the element class.
   */
  public ControlPoints3D points3D;
  public ControlSphereSet3D sphereSet3D;
  public JButton startStopButton, resetButton;
  public JLabel nLabel;
  public JTextField nField;
  public JCheckBox j3dBox, granularCheck;

  public FibonacciSpiralView(FibonacciSpiralSimulation _sim, String _replaceName, Frame _replaceOwnerFrame) {
    super(_sim, _replaceName, _replaceOwnerFrame);
    // Throws ClassCastException if the simulation's model is not a FibonacciSpiral.
    _model = (FibonacciSpiral) _sim.getModel();
    _model._view = this;
    // These names are the prefixes of every action and %…% string in createControl, so they must
    // be registered before createControl runs.
    addTarget("_simulation", _sim);
    addTarget("_model", _model);
    // Reset first, so that propagateValues copies freshly reset field values rather than whatever
    // the model held before.
    _model._resetModel();
    // The variables are in the table before the elements link to them
    propagateValues();
    createControl();
    update();
  }

  /**
   * Receives the name of a view variable whose value a control changed and copies that value into
   * the model; only n, read as an int, and solid flow back this way, and any other name is
   * ignored.
   */
  public void read(String _variable) {
    if ("n".equals(_variable)) _model.n = getInt("n");
    else if ("solid".equals(_variable)) _model.solid = getBoolean("solid");
  }

  /**
   * Publishes model state under the six names that createControl refers to; _isPaused is queried
   * from the model, so the start/stop button follows the running state rather than a field.
   */
  public void propagateValues() {
    setValue("_isPaused", _model._isPaused());
    setValue("n", _model.n);
    setValue("points", _model.points);
    setValue("colors", _model.colors);
    setValue("solid", _model.solid);
    setValue("mode3D", _model.mode3D);
  }

  protected void createControl() {
    mainFrame = (Component) addElement(new ControlFrame(), "mainFrame")
      .setProperty("layout", "border").setProperty("exit", "true").setProperty("visible", "true").getObject();
    // The panel's implementation follows mode3D, which the j3dBox actions change in the model.
    drawingPanel3D = (JPanel) addElement(new ControlDrawingPanel3D(), "drawingPanel3D")
      .setProperty("parent", "mainFrame").setProperty("implementation", "mode3D").getObject();
    // Both drawing elements take the same points and colors; the spheres show when solid is true,
    // while the dots' visibility and the sphere radius come from model methods.
    points3D = (ControlPoints3D) addElement(new ControlPoints3D(), "points3D")
      .setProperty("parent", "drawingPanel3D").setProperty("points", "points").setProperty("colors", "colors")
      .setProperty("visible", "%_model._method_for_points3D_visible()%").getObject();
    sphereSet3D = (ControlSphereSet3D) addElement(new ControlSphereSet3D(), "sphereSet3D")
      .setProperty("parent", "drawingPanel3D").setProperty("points", "points").setProperty("colors", "colors")
      .setProperty("radius", "%_model._method_for_sphereSet3D_radius()%").setProperty("visible", "solid").getObject();
    contropPanel = (JPanel) addElement(new ControlPanel(), "contropPanel")
      .setProperty("position", "south").setProperty("parent", "mainFrame").setProperty("layout", "border").getObject();
    buttonPanel = (JPanel) addElement(new ControlPanel(), "buttonPanel")
      .setProperty("position", "west").setProperty("parent", "contropPanel").getObject();
    // The button's state comes from _isPaused, and that state decides whether actionOn or
    // actionOff runs on a click.
    startStopButton = (JButton) addElement(new ControlTwoStateButton(), "startStopButton")
      .setProperty("parent", "buttonPanel").setProperty("variable", "_isPaused")
      .setProperty("actionOn", "_model._method_for_startStopButton_actionOn()")
      .setProperty("actionOff", "_model._method_for_startStopButton_actionOff()").getObject();
    resetButton = (JButton) addElement(new ControlButton(), "resetButton")
      .setProperty("parent", "buttonPanel").setProperty("action", "_model._method_for_resetButton_action()").getObject();
    ioPanel = (JPanel) addElement(new ControlPanel(), "ioPanel").setProperty("parent", "contropPanel").getObject();
    nPanel = (JPanel) addElement(new ControlPanel(), "nPanel").setProperty("parent", "ioPanel").getObject();
    nLabel = (JLabel) addElement(new ControlLabel(), "nLabel").setProperty("parent", "nPanel").getObject();
    // Bound to n both ways: propagateValues shows it and read copies an edit back; editable comes
    // from a model method, which the tests expect to be false while playing.
    nField = (JTextField) addElement(new ControlParsedNumberField(), "nField")
      .setProperty("parent", "nPanel").setProperty("variable", "n")
      .setProperty("editable", "%_model._method_for_nField_editable()%")
      .setProperty("action", "_model._method_for_nField_action()").getObject();
    // Has no variable property, so its tick is not driven by a view variable, unlike
    // granularCheck, which is bound to solid.
    j3dBox = (JCheckBox) addElement(new ControlCheckBox(), "j3dBox")
      .setProperty("parent", "ioPanel").setProperty("actionon", "_model._method_for_j3dBox_actionon()")
      .setProperty("actionoff", "_model._method_for_j3dBox_actionoff()").getObject();
    granularPanel = (JPanel) addElement(new ControlPanel(), "granularPanel").setProperty("parent", "ioPanel").getObject();
    // Only ticking calls the model; unticking just writes false into solid through the variable.
    granularCheck = (JCheckBox) addElement(new ControlCheckBox(), "granularCheck")
      .setProperty("parent", "granularPanel").setProperty("variable", "solid")
      .setProperty("actionon", "_model._method_for_granularCheck_actionon()").getObject();
  }
}
