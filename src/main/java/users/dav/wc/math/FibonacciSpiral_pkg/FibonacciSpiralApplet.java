/*
 * Runs the Fibonacci spiral model as an applet. It adds resource search paths, registers the
 * description page, builds the model in the parent frame when there is one, and forwards reset,
 * initialise and stop to that model.
 */
package users.dav.wc.math.FibonacciSpiral_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class FibonacciSpiralApplet extends LauncherApplet {

  static {
    // Turns these optional OSP tools off once, when the class loads, before any applet instance
    // exists.
    OSPRuntime.loadTranslatorTool  = false;
    OSPRuntime.loadVideoTool        = false;
    OSPRuntime.loadDataTool      = false;
    OSPRuntime.loadExportTool = false;
  }

  public void init() { 
    super.init();
    // Add relevant path(s) if this is an applet
    ResourceLoader.addAppletSearchPath("/users/dav/wc/math/");
    // Resources are searched for relative to the applet's code base as well as by the plain
    // relative path.
    ResourceLoader.addSearchPath(getCodeBase()+"users/dav/wc/math/");
    ResourceLoader.addSearchPath("users/dav/wc/math/");
    FibonacciSpiral._addHtmlPageInfo("Fibonacci Spiral", "_default_","Fibonacci Spiral","/users/dav/wc/math/FibonacciSpiral/FibonacciSpiral.html");
    if (getParentFrame()!=null) {
      _model = new FibonacciSpiral("mainFrame",getParentFrame(),this.getCodeBase(),this,null, true); _simulation = _model._getSimulation(); _view = _model._getView();
     } else {
      _model = new FibonacciSpiral(null,null,this.getCodeBase(),this,null, true); _simulation = _model._getSimulation(); _view = _model._getView();
    }
    _simulation.initEmersion();
  }

  public void _reset() {
    _model._reset();
  }

  public void _initialize() {
    _model._initialize();
  }
  
  public void stop() {
    _model.getSimulation().onExit();
  }
}
