/*
 * Builds and configures the simulation that runs a FibonacciSpiral model. The constructor links
 * the model, creates the view and stores both in the model. It then sets 10 frames per second with
 * the model's steps per display, resets, and applies a locale. setViewLocale sets the window
 * title, size, tooltips, icons and labels before the base class applies the locale. initEmersion
 * attaches a Moodle connection only when the applet supplies every required parameter.
 */
package users.dav.wc.math.FibonacciSpiral_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

class FibonacciSpiralSimulation extends Simulation  {
  
  public FibonacciSpiralSimulation(FibonacciSpiral _model, String _simulationTitle, Frame _frame, URL _codeBase, boolean _shouldSetVisible) {
    this.videoUtil = new VideoUtil();
    
    // A refused property read counts as not running under EJS.
    try {
      this.setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception exc) { this.setUnderEjs(false); } 
    
    // --------- Creates the simulation ---------
    this.setCodebase(_codeBase);
    this.setModel(_model);
    // Stores itself and the view in the model, so the model's accessors work as soon as this
    // constructor returns.
    _model._simulation = this;
    FibonacciSpiralView _view = new FibonacciSpiralView(this, _simulationTitle, _frame);
    _model._view = _view;
    this.setView(_view);
    // When the model runs as an applet, mainFrame is passed to the applet's captureWindow.
    if (_model._isApplet()) _model._getApplet().captureWindow(_model, "mainFrame"); 
    
   

    // --------- Other initializations ---------
    this.setFPS(10);
    this.setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    
    // Autoplay is turned off before the reset when the windows are to be shown, and after it
    // otherwise.
    if (_shouldSetVisible) {
	    this.setAutoplay(false);
	    this.reset();
    } else {
	    this.reset();
	    this.setAutoplay(false);
    }
    this.addDescriptionPage("Fibonacci Spiral", 647, 300, true);
    this.recreateDescriptionPanel();
    // An applet locale parameter takes precedence; otherwise the current locale item is applied
    // again.
    if ((_model._getApplet()!=null)&&(_model._getApplet().getParameter("locale")!=null)) {
	this.setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);
    } else this.setLocaleItem(this.getLocaleItem(),false);
  }

  public List<String> getWindowsList() {
    List<String> windowsList = new ArrayList<String>();
      windowsList.add("mainFrame");
    return windowsList;
  }
  
  public String getMainWindow() {
    return "mainFrame";
  }

  protected void setViewLocale() {

      getView().getConfigurableElement("mainFrame")
        .setProperty("title", "Fibonacci Spiral")
        .setProperty("size", "679,651");
      getView().getConfigurableElement("drawingPanel3D");
      getView().getConfigurableElement("points3D");
      getView().getConfigurableElement("sphereSet3D");
      getView().getConfigurableElement("contropPanel");
      getView().getConfigurableElement("buttonPanel");
      getView().getConfigurableElement("startStopButton")
        .setProperty("tooltip", "Starts and stops the simulation.")
        .setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")
        .setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif");
      getView().getConfigurableElement("resetButton")
        .setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif")
        .setProperty("tooltip", "Resets the simulation.");
      getView().getConfigurableElement("ioPanel");
      getView().getConfigurableElement("nPanel");
      getView().getConfigurableElement("nLabel")
        .setProperty("text", " n = ");
      getView().getConfigurableElement("nField")
        .setProperty("format", "0");
      getView().getConfigurableElement("j3dBox")
        .setProperty("text", "J3D")
        .setProperty("tooltip", "Uses Java 3D library if available");
      getView().getConfigurableElement("granularPanel");
      getView().getConfigurableElement("granularCheck")
        .setProperty("text", "Granular");

    super.setViewLocale();
  }
  public LauncherApplet initEmersion() {
    LauncherApplet applet=super.initEmersion();
    if(applet!=null) {
      // All six parameters must be present; if any one is missing, eMersion is left as the base
      // class set it.
      if((applet.getParameter("moodle_upload_file")!=null)
          &&(applet.getParameter("ejsapp_id")!=null)
          &&(applet.getParameter("user_id")!=null)
          &&(applet.getParameter("context_id")!=null)
          &&(applet.getParameter("language")!=null)
          &&(applet.getParameter("username")!=null)) {
        this.eMersion=new MoodleConnection(applet,this);
      }
    }
    return applet;
  }

}
