// Stand-in for the framework's model base: runs through its simulation; a message dialog.
package org.colos.ejs.library;

import java.awt.Component;
import javax.swing.JOptionPane;
import org.colos.ejs.library.utils.*;

public abstract class Model {
  public static TranslatorUtil __translatorUtil;
  public String[] __theArguments;
  public LauncherApplet __theApplet;
  public boolean __shouldBreak;

  public abstract View _getView();
  public abstract Simulation _getSimulation();
  public abstract void _resetModel();
  public abstract void _initializeModel();
  public abstract void _stepModel();
  public abstract void _updateModel();
  public abstract void _freeMemory();
  public abstract HtmlPageInfo _getHtmlPageInfo(String pageName, LocaleItem locale);
  public Simulation getSimulation() { return _getSimulation(); }
  public boolean _isApplet() { return __theApplet != null; }
  public LauncherApplet _getApplet() { return __theApplet; }
  public void _play() { getSimulation().play(); }
  public void _pause() { getSimulation().pause(); }
  public void _reset() { getSimulation().reset(); }
  public void _initialize() { getSimulation().initialize(); }
  public boolean _isPaused() { return getSimulation().isPaused(); }
  public void _alert(Object parent, String title, Object message) {
    JOptionPane.showMessageDialog((Component) parent, message, title, JOptionPane.INFORMATION_MESSAGE);
  }
}
