/*
 * Builds the Fibonacci spiral model, which lays out a set number of points in the plane: each
 * point turns by a fixed angle from the last, its radius grows with the square root of its index,
 * and its colour's hue follows that index. Static helpers read the launch options and register a
 * description page. A constructor then builds the simulation, which creates the view and stores
 * both in this model's fields. The framework drives the model through _resetModel,
 * _initializeModel and _stepModel. View callbacks change n, the 3D mode and the play state, and
 * changeN keeps points and colors sized to n.
 */
package users.dav.wc.math.FibonacciSpiral_pkg;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class FibonacciSpiral extends Model {
  public FibonacciSpiralSimulation _simulation = null; 
    public FibonacciSpiralView _view = null; 
    public FibonacciSpiral _model = this;
  /**
   * Maps each page name to its per-locale entries. The map is static, so every model instance
   * shares it, and it is filled by _common_initialization or by the applet.
   */
  private static Map<String, Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String, Set<HtmlPageInfo>>();
  /**
   * The set for a page is created on first use, even when the locale name is not recognised; in
   * that case nothing is added to it.
   */
  public static void _addHtmlPageInfo(String pageName, String localeName, String title, String resource) {
    Set<HtmlPageInfo> localesMap = __htmlPagesMap.get(pageName);
    if (localesMap==null) 
      { localesMap = new HashSet<HtmlPageInfo>(); __htmlPagesMap.put(pageName, localesMap); }
    LocaleItem locale = LocaleItem.getLocaleItem(localeName);
    if (locale != null) localesMap.add(new HtmlPageInfo(locale, title, resource));
  }
  /**
   * Returns an entry as soon as its locale equals the requested one. Otherwise it returns the
   * default-locale entry found during the scan, or null when the page is unknown or has neither.
   */
  public static HtmlPageInfo _getHtmlPageClassInfo(String pageName, LocaleItem locale)
  {
    Set<HtmlPageInfo> localesMap = __htmlPagesMap.get(pageName);
    if (localesMap==null) return null;
    HtmlPageInfo defaultInfo = null;
    for (HtmlPageInfo pageInfo : localesMap) {
      if (pageInfo.getLocaleItem().isDefaultItem()) defaultInfo = pageInfo;
      if (pageInfo.getLocaleItem().equals(locale)) return pageInfo;
    }
    return defaultInfo;
  }
  public HtmlPageInfo _getHtmlPageInfo(String pageName, LocaleItem locale)
    { return _getHtmlPageClassInfo(pageName, locale); }
  public static String _getEjsModel() 
    { return "/users/dav/wc/math/FibonacciSpiral.xml"; }
  public static String _getModelDirectory() { return "users/dav/wc/math/"; }
  public static Dimension _getEjsAppletDimension() { return new Dimension(679  , 674  ); } 	
  public static Set<String> _getEjsResources()
  {
    Set<String> resources = new HashSet<String>();
    resources.add("/users/dav/wc/math/FibonacciSpiral/FibonacciSpiral.html");
    resources.add("/users/dav/wc/math/FibonacciSpiral/FibonacciSpiral.jpg");
    resources.add("/users/dav/wc/math/FibonacciSpiral/FibonacciSpiral.html");
    return resources;
  }
	/**
	 * Prepares the runtime before any model is built. Options are scanned left to right, so when
	 * both window options appear the later one wins. -_lookAndFeel takes the next argument as its
	 * value, and a look and feel is applied only when one was given.
	 */
	public static boolean _common_initialization(String[] inputArgs) {
    String lookAndFeel = null;  // = null: no customization
    boolean decorateWindows = true;
    if (inputArgs!=null) {
      for (int i=0; i<inputArgs.length; i++) {
        if (inputArgs[i].equals("-_lookAndFeel")) lookAndFeel = inputArgs[++i];
        else if (inputArgs[i].equals("-_decorateWindows")) decorateWindows = true;
        else if (inputArgs[i].equals("-_doNotDecorateWindows")) decorateWindows = false;
      }
    }
    if (lookAndFeel!=null) OSPRuntime.setLookAndFeel(decorateWindows, lookAndFeel);
		ResourceLoader.addSearchPath("users/dav/wc/math/");
    boolean compiled = false;
    boolean underEjs = false;
    try {
      // An exception while reading a system property is swallowed, so start-up carries on as if
      // the property were absent.
      if ("true".equals(System.getProperty("org.osp.launcher"))) OSPRuntime.setLauncherMode(true); 
    } catch (Exception exc) { }
    
    try {
      if (System.getProperty("osp_ejs")!=null) { underEjs=true; Simulation.setPathToLibrary("C:/Users/user/EJS/EJS_4.3.7/bin/config/"); compiled = true; }
		} catch (Exception exc) { compiled=false; }
    // Make sure we set the screen from which it gets the size
    try {EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    } catch (Exception exc) { }
    if (compiled==false) { Simulation.setPathToLibrary("C:/Users/user/EJS/EJS_4.3.7/bin/config/"); } 
    // Registers the description page under the default locale, so _getHtmlPageClassInfo can fall
    // back to it for any requested locale.
    _addHtmlPageInfo("Fibonacci Spiral","_default_","Fibonacci Spiral","/users/dav/wc/math/FibonacciSpiral/FibonacciSpiral.html");
    return true;
  } 

	public static void main(String[] inputArgs) {
		if (!_common_initialization(inputArgs)) { if (OSPRuntime.isLauncherMode()) return; else System.exit(-1); }
    new FibonacciSpiral(inputArgs);   
  }
  /**
   * Builds the model inside the caller's frame and returns its mainFrame component so another
   * window can embed it.
   */
  public static JComponent getModelPane(String[] inputArgs, JFrame frame) {
		if (!_common_initialization(inputArgs)) return null;
    FibonacciSpiral model = new FibonacciSpiral("mainFrame",frame,null,null,inputArgs,true);
    return (JComponent) model._getView().getComponent("mainFrame");   
  }	
  public FibonacciSpiral () { this(null,null,null,null,null,false); }
  public FibonacciSpiral (String[] inputArgs) { this(null,null,null,null,inputArgs,true); }
  public FibonacciSpiral (String _windowTitle, Frame _frame, URL _codeBase, LauncherApplet _theApplet, String[] _args, boolean shouldSetVisible) {
  
    // Control windows stay hidden while the simulation and view are built and the arguments are
    // applied, and are allowed to show again only afterwards.
    ControlWindow.setKeepHidden(true);    
    __theArguments = _args;
    __theApplet = _theApplet; 
    NumberFormat numberFormat = NumberFormat.getInstance();
    if (numberFormat instanceof DecimalFormat) {
      DecimalFormatSymbols decimalFormatSymbols = ((DecimalFormat)numberFormat).getDecimalFormatSymbols();
      decimalFormatSymbols.setDecimalSeparator('.');
      ((DecimalFormat)numberFormat).setDecimalFormatSymbols(decimalFormatSymbols);
    }
    // The simulation constructor also stores itself and the new view into _simulation and _view,
    // so both are set before processArguments runs.
    _simulation = new FibonacciSpiralSimulation(this, _windowTitle, _frame, _codeBase, shouldSetVisible);
    _view = (FibonacciSpiralView) _simulation.getView();
    _simulation.processArguments(_args);
    ControlWindow.setKeepHidden(false);
    
  }

//-------------------------------------------
//   Interface Component methods
//-------------------------------------------
   
  public String _getClassEjsModel() { return _getEjsModel(); }
  public Set<String> _getClassEjsResources() { return _getEjsResources(); }  
  public String _getClassModelDirectory() { return _getModelDirectory(); }
  public View _getView() { return _view; }
  public Simulation _getSimulation() { return _simulation; }

  public int _getPreferredStepsPerDisplay() { return 1; }
  
	/**
	 * n must be set before points and colors are allocated, since both arrays are sized by it.
	 * Positions are left at zero and every colour starts red; initSphere fills them when the Init
	 * Page runs.
	 */
	public void _resetModel() {
		// --- assign default values to variables	
	_isEnabled_initialization1 = true;
	_isEnabled_evolution1 = true;
	  n = 200;
    R = 1;
    a = R/50;
    // π(3 − √5) ≈ 2.39996 rad, about 137.5°, the golden angle, used as the turn between
    // consecutive points.
    gAngle = Math.PI*(3-Math.sqrt(5));
    points = new double[n][3];
    colors = new Color[n];
    for (int i=0; i<n; i++) {
      colors[i]=Color.RED;
    }
    t = -0.02;
	}
	
//-------------------------------------------
//   Model implementation
//-------------------------------------------
    
   public void _initializeSolvers() {
  }
  
  /**
   * Runs the Init Page only while it is enabled. If __shouldBreak is set by then, solver
   * initialisation is skipped.
   */
  public void _initializeModel() { 
    this.__shouldBreak = false;
    if (_isEnabled_initialization1) _initialization1();
    if (this.__shouldBreak) return;
    _initializeSolvers();
  }
 
  public void _automaticResetSolvers() {
     // empty
  }
 
  public void _resetSolvers() {
  }
  
  /**
   * Each step only advances t, through the Evol Page when that page is enabled.
   */
  public void _stepModel() {
    this.__shouldBreak = false;
    if (_isEnabled_evolution1) _evolution1();
    if (this.__shouldBreak) return;
  }
  
  public void _updateModel() { 
    this.__shouldBreak = false;
  }

  /**
   * Ends the simulation before dropping the arrays, then asks for garbage collection.
   */
  public void _freeMemory() {
	getSimulation().setEnded();
	points = null;
	colors = null;
	System.gc();
  }
//-------------------------------------------
//   Model Variables 
//-------------------------------------------
  public int n = 200;
  public double R = 1;
  public double a = R/50;
  public double gAngle = Math.PI*(3-Math.sqrt(5));
  /**
   * Holds one row of x, y, z per point, n rows in all. initSphere leaves z at 0.
   */
  public double[][] points;
  public Color[] colors;
  public double t = -0.02;
  /**
   * Set to 1 or 0 by the J3D checkbox callbacks.
   */
  public int mode3D;
  public boolean solid;
//-------------------------------------------
//   Private Variables
//-------------------------------------------
  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_evolution1 = true;
  static {
    __translatorUtil = new TranslatorUtil();
  }
//-------------------------------------------
//   Methods for block of code
//-------------------------------------------
  public void _setPageEnabled(String _name, boolean _value) {
    boolean isPageOK = false;
    if ("Init Page".equals(_name)) {
      isPageOK = true;
      _isEnabled_initialization1 = _value;
    }
    if ("Evol Page".equals(_name)) {
      isPageOK = true;
      _isEnabled_evolution1 = _value;
    }
    if (!isPageOK) System.out.println("_setPageEnabled() warning. Page not found: "+_name);
  }
  public void _initialization1() {
    initSphere();
  }
  public void _evolution1() {
    // With one step per display, t goes from -0.02 to 0 in two steps.
    t+=0.01;
  }
  /**
   * Point i−1 sits at angle gAngle·i. The first radius is R·sqrt(1/n) and each later one is
   * R·sqrt((i−1)/n), so the first two points share a radius. For n = 200 and R = 1, both are ≈
   * 0.0707 and the last is sqrt(199/200) ≈ 0.9975. Hue runs from 1/n to 1. Both arrays need at
   * least n entries.
   */
  void initSphere() {
  	double h = Math.sqrt(1.0/n);
    double radius = R*h;
  	for(int i=1; i<=n; i++) {
      double azimuth = gAngle*i;
      double [] v = points[i-1];
  		v [0] = radius*Math.cos(azimuth);
  		v [1] = radius*Math.sin(azimuth);
  		v [2] = 0;
  		colors [i-1] = Color.getHSBColor((float)i/n,1.0f,0.75f);
      h = (double)i/n;
      radius = R*Math.sqrt(h);
  	}
  }
  /**
   * Clamps n to 1..10000, so 0 becomes 1 and 20000 becomes 10000. It then reallocates both arrays
   * before refilling them, because initSphere writes exactly n entries.
   */
  public void changeN() {
    n=Math.max(1,n);
    n=Math.min(10000,n);
    points = new double[n][3];
    colors = new Color[n];
    initSphere();
  }
  public boolean _method_for_points3D_visible() {
    return !solid;
  }
  public double _method_for_sphereSet3D_radius() {

    // Shrinks the spheres as n grows: n = 100 gives 1.3/10 = 0.13, and n = 400 gives 0.065.
    return 1.3/Math.sqrt(n);
  }
  public void _method_for_startStopButton_actionOn() {
    _play();
  }
  public void _method_for_startStopButton_actionOff() {
    _pause();
  }
  public void _method_for_resetButton_action() {
    _reset();
  }
  /**
   * n can be edited only while paused, so the arrays are never resized during a run.
   */
  public boolean _method_for_nField_editable() {
    return _isPaused();
  }
  public void _method_for_nField_action() {
    changeN();
  }
  public void _method_for_j3dBox_actionon() {
    mode3D=1;
  }
  public void _method_for_j3dBox_actionoff() {
    mode3D=0;
  }
  public void _method_for_granularCheck_actionon() {
    // When the check is turned on, n above 2000 is capped at 2000 and the arrays are rebuilt for
    // that count. A smaller n is left unchanged.
    if (n>2000) {
      _alert(null,"Too many points", "Cannot render more than 2000 spheres.");
      n=2000;
      changeN();
    }
  }
}
