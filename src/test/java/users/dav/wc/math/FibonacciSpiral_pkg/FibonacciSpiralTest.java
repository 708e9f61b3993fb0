/*
 * Drives the spiral simulation through its Swing components and checks both the widgets and the
 * model fields. Each test starts the model through start, main or host.Host, then presses buttons
 * and types into fields on the Event Dispatch Thread with invokeAndWait, so the listeners have
 * finished before the assertions run. The frame and find helpers locate windows and components by
 * title and type. After each test, dispose closes every window so that later lookups cannot hit an
 * earlier test's frames. Tests that change process-wide state, such as the look and feel, launcher
 * mode or System.out, put it back before they end.
 */
package users.dav.wc.math.FibonacciSpiral_pkg;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.event.WindowEvent;
import java.io.*;
import javax.swing.*;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.control.drawing3d.ControlDrawingPanel3D;
import org.colos.ejs.library.utils.LocaleItem;
import org.opensourcephysics.display.OSPRuntime;
import org.junit.*;

public class FibonacciSpiralTest {
  static final String TITLE = "Fibonacci Spiral";

  /**
   * Runs the static initialization with the same arguments first; the look-and-feel test relies on
   * the arguments taking effect before the view is built.
   */
  static FibonacciSpiral start(String... args) {
    FibonacciSpiral._common_initialization(args);
    return new FibonacciSpiral(args);
  }
  /**
   * invokeAndWait blocks until doClick, and every listener it triggers, has returned on the Event
   * Dispatch Thread.
   */
  static void click(AbstractButton button) throws Exception { SwingUtilities.invokeAndWait(button::doClick); }
  /**
   * After setText puts the text in, postActionEvent fires the field's action listeners as pressing
   * Enter would.
   */
  static void type(JTextField field, String text) throws Exception {
    SwingUtilities.invokeAndWait(() -> { field.setText(text); field.postActionEvent(); });
  }
  /**
   * Returns the first showing frame with that title whose height divides the given number, or
   * null. Passing 0 accepts any height, since 0 % h is 0; passing 300 accepts a frame 300, 150 or
   * 100 high, which keeps the 651-high main frame apart from the description window of the same
   * title.
   */
  static JFrame frame(String title, int height) {
    for (Frame frame : Frame.getFrames())
      if (frame.isShowing() && frame.getTitle().equals(title) && height % frame.getHeight() == 0) return (JFrame) frame;
    return null;
  }
  /**
   * Depth-first search returning the first descendant of the type, or null; each non-matching
   * child is searched as a Container, which every Swing component is.
   */
  static <T> T find(Container container, Class<T> type) {
    for (Component child : container.getComponents()) {
      T found = type.isInstance(child) ? type.cast(child) : find((Container) child, type);
      if (found != null) return found;
    }
    return null;
  }
  /**
   * Closing every window stops a frame from one test being found by title in the next.
   */
  @After public void dispose() { for (Window window : Window.getWindows()) window.dispose(); }

  /**
   * main with no arguments should show the frame paused with n at 200: width 679, first text field
   * "200", and the start/stop button reading "play".
   */
  @Test public void mainShowsThePausedSpiral() throws Exception {
    FibonacciSpiral.main(new String[0]);
    JFrame frame = frame(TITLE, 651);
    assertTrue(frame.getWidth() == 679 && find(frame, JTextField.class).getText().equals("200"));
    assertEquals("play", find(frame, JButton.class).getText());
  }

  /**
   * t is taken to start at -0.02 and advance 0.01 a step, so (t + 0.02) / 0.01 counts the steps: t
   * = 0.08 gives 10. After about a second of play, the count must be a whole number from 6 to 12.
   */
  @Test public void playStepsTenTimesASecondAndTheSameButtonPauses() throws Exception {
    FibonacciSpiral model = start();
    click(model._view.startStopButton);
    // While playing, the number field must be read-only.
    assertFalse(model._view.nField.isEditable());
    Thread.sleep(1000);
    click(model._view.startStopButton);
    double steps = (model.t + 0.02) / 0.01;
    assertTrue(model._isPaused() && steps > 5 && steps < 13 && Math.abs(steps - Math.round(steps)) < 1e-6);
  }

  /**
   * The boxes are ticked and n is changed before play and reset. This shows that reset restores t,
   * the paused state and an n of 200, while leaving the 3D mode and the solid setting as they
   * were.
   */
  @Test public void resetBringsBackTheSpiralAndKeepsTheBoxes() throws Exception {
    FibonacciSpiral model = start();
    FibonacciSpiralView view = model._view;
    click(view.j3dBox);
    click(view.granularCheck);
    type(view.nField, "50");
    click(view.startStopButton);
    click(view.resetButton);
    // colors[199] exists only if the reset brought back 200 points; the test also expects it not
    // to be red.
    assertTrue(model._isPaused() && model.t == -0.02 && model.colors[199] != Color.RED);
    assertEquals("200", view.nField.getText());
    assertTrue(view.j3dBox.isSelected() && model.mode3D == 1 && model.solid);
  }

  /**
   * Typing writes n and then runs the field's action; the points the view draws must be the very
   * array the model holds, which assertSame checks.
   */
  @Test public void numberFieldSetsTheClampedNumberOfPoints() throws Exception {
    FibonacciSpiral model = start();
    type(model._view.nField, "50");
    assertSame(model.points, model._view.points3D.points);
    assertEquals(Math.sqrt(0.98), Math.hypot(model.points[49][0], model.points[49][1]), 1e-12);
    // An input of 0 is expected to clamp up to a single point, and 50000 down to 10000, which the
    // field then shows.
    type(model._view.nField, "0");
    assertEquals(1, model.points.length);
    type(model._view.nField, "50000");
    assertEquals("10000", model._view.nField.getText());
  }

  /**
   * The timeout bounds the polling loop below. The click goes through invokeLater because the
   * alert is modal: invokeAndWait would block this thread until the dialog closed, so the loop
   * that closes it could never run.
   */
  @Test(timeout = 9000) public void granularDrawsSpheresAndAlertsAbove2000() throws Exception {
    FibonacciSpiral model = start();
    FibonacciSpiralView view = model._view;
    type(view.nField, "3000");
    SwingUtilities.invokeLater(view.granularCheck::doClick);
    // Polls until a showing JDialog appears; the modal dialog keeps events flowing while the click
    // handler waits inside it.
    Window alert = null;
    while (alert == null) for (Window window : Window.getWindows()) if (window instanceof JDialog && window.isShowing()) alert = window;
    assertEquals("Too many points", ((JDialog) alert).getTitle());
    alert.dispose();
    // An empty invokeAndWait lets the Event Dispatch Thread finish the click handler the alert
    // interrupted before the checks run.
    SwingUtilities.invokeAndWait(() -> { });
    // With solid on, the count is expected to drop to 2000 and the spheres to replace the dots,
    // with a radius of 1.3 / √2000, about 0.029.
    assertTrue(model.points.length == 2000 && view.sphereSet3D.visible && !view.points3D.visible);
    assertEquals(1.3 / Math.sqrt(2000), view.sphereSet3D.radius, 0);
  }

  /**
   * Each click of the box toggles mode3D, and the drawing panel's implementation must follow: 1
   * after the first click, 0 after the second.
   */
  @Test public void j3dBoxHandsTheModeToTheDrawingPanel() throws Exception {
    FibonacciSpiralView view = start()._view;
    click(view.j3dBox);
    assertEquals(1, ((ControlDrawingPanel3D) view.getElement("drawingPanel3D")).implementation);
    click(view.j3dBox);
    assertEquals(0, ((ControlDrawingPanel3D) view.getElement("drawingPanel3D")).implementation);
  }

  /**
   * Starting the model also opens the description page in its own frame, found by a height
   * dividing 300. A Spanish request is expected to fall back to the default locale item, and an
   * unknown page name to give null. A page registered as "Other" with resource "/other.html" must
   * still give null for the default locale.
   */
  @Test public void descriptionPageOpensInAWindowOfItsOwnAndFallsBackToTheDefaultLocale() throws Exception {
    start();
    JEditorPane page = find(frame(TITLE, 300), JEditorPane.class);
    assertTrue(page.getDocument().getText(0, page.getDocument().getLength()).contains("golden angle"));
    assertTrue(FibonacciSpiral._getHtmlPageClassInfo(TITLE, LocaleItem.getLocaleItem("es")).getLocaleItem().isDefaultItem());
    assertNull(FibonacciSpiral._getHtmlPageClassInfo("No page", null));
    FibonacciSpiral._addHtmlPageInfo("Other", "nowhere", "Other", "/other.html");
    assertNull(FibonacciSpiral._getHtmlPageClassInfo("Other", LocaleItem.getLocaleItem("_default_")));
  }

  /**
   * The first run expects Nimbus, undecorated windows and, outside a launcher, EXIT_ON_CLOSE on
   * the main frame. The second run, with the launcher system property set, expects decorated
   * windows and DISPOSE_ON_CLOSE.
   */
  @Test public void commandLineSetsLookAndFeelAndLauncherMode() throws Exception {
    try {
      JFrame frame = (JFrame) start("-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows")._view.mainFrame;
      assertTrue(UIManager.getLookAndFeel().getName().equals("Nimbus") && !JFrame.isDefaultLookAndFeelDecorated());
      assertEquals(JFrame.EXIT_ON_CLOSE, frame.getDefaultCloseOperation());
      System.setProperty("org.osp.launcher", "true");
      frame = (JFrame) start("-_lookAndFeel", "Metal")._view.mainFrame;
      assertTrue(JFrame.isDefaultLookAndFeelDecorated() && frame.getDefaultCloseOperation() == JFrame.DISPOSE_ON_CLOSE);
    } finally {
      System.clearProperty("org.osp.launcher");
      OSPRuntime.setLauncherMode(false);
      OSPRuntime.setLookAndFeel(false, "Metal");
    }
  }

  /**
   * With both pages off, a step leaves t at -0.02, and initializing after setting R to 2 leaves
   * point 199 inside the unit circle, so neither page ran. _reset turns them back on, after which
   * a step moves t and colors[199] is not red.
   */
  @Test public void pagesCanBeTurnedOffUntilTheNextReset() throws Exception {
    FibonacciSpiral model = start();
    model._setPageEnabled("Evol Page", false);
    model._setPageEnabled("Init Page", false);
    model._stepModel();
    model.R = 2;
    model._initialize();
    assertTrue(model.t == -0.02 && Math.hypot(model.points[199][0], model.points[199][1]) < 1);
    model._reset();
    model._stepModel();
    assertTrue(model.t > -0.02 && model.colors[199] != Color.RED);
    // Naming a page that does not exist is expected to print a message containing that name;
    // System.out is swapped for a buffer and restored before the check.
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    PrintStream out = System.out;
    System.setOut(new PrintStream(printed));
    model._setPageEnabled("No Page", false);
    System.setOut(out);
    assertTrue(printed.toString().contains("No Page"));
  }

  /**
   * host.Host runs the applet with its parameters. With all six course-server parameters given,
   * eMersion must be a MoodleConnection, the number field must sit inside the applet, and the
   * description frame must still open.
   */
  @Test public void appletRunsTheModelInsideAndStopEndsIt() throws Exception {
    String name = FibonacciSpiralApplet.class.getName();
    host.Host.main(new String[] {name, "width=679", "height=674", "locale=es", "moodle_upload_file=f", "ejsapp_id=1", "user_id=2",
      "context_id=3", "language=es", "username=u"});
    JFrame frame = frame(name, 0);
    FibonacciSpiralApplet applet = find(frame, FibonacciSpiralApplet.class);
    FibonacciSpiral model = (FibonacciSpiral) applet._model;
    assertTrue(applet._simulation.eMersion instanceof MoodleConnection);
    assertTrue(SwingUtilities.isDescendingFrom(model._view.nField, applet) && frame(TITLE, 300) != null);
    click(model._view.startStopButton);
    // Closing the frame stops the applet; afterwards _play must leave the model paused with its
    // points released to null.
    SwingUtilities.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
    model._play();
    assertTrue(model.points == null && model._isPaused());
    // A second run given only user_id yields no eMersion. The first frame was disposed on closing,
    // so frame(name, 0) finds the new one.
    host.Host.main(new String[] {name, "width=679", "height=674", "user_id=2"});
    assertNull(find(frame(name, 0), FibonacciSpiralApplet.class)._simulation.eMersion);
  }

  /**
   * getModelPane puts the model's panel into a launcher frame; the first button and text field
   * found there are the play button and the n field. The last click pauses the timer again before
   * the window is disposed.
   */
  @Test public void modelPaneWorksInsideTheLaunchersFrame() throws Exception {
    String name = FibonacciSpiral.class.getName();
    host.Host.main(new String[] {name});
    JButton play = find(frame(name, 0), JButton.class);
    type(find(frame(name, 0), JTextField.class), "50");
    click(play);
    assertEquals("pause", play.getText());
    assertEquals("50", find(frame(name, 0), JTextField.class).getText());
    click(play);
  }
}
