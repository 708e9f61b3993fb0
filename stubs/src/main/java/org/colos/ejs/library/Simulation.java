// Stand-in for the framework's simulation: play loop, reset, description pages, exit.
package org.colos.ejs.library;

import java.awt.*;
import java.net.URL;
import java.util.*;
import java.util.List;
import javax.swing.*;
import javax.swing.Timer;
import org.colos.ejs.library.utils.*;

public abstract class Simulation {
  public VideoUtil videoUtil;
  public MoodleConnection eMersion;
  private Model model;
  private View view;
  private int stepsPerDisplay = 1;
  private boolean autoplay, ended;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  private JFrame page;
  private String pageName;
  private final Timer timer = new Timer(100, e -> {
    for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
    model._updateModel();
    view.update();
  });

  public static void setPathToLibrary(String path) { }
  public void setUnderEjs(boolean underEjs) { }
  public void setCodebase(URL codebase) { }
  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public View getView() { return view; }
  public void setFPS(int fps) { timer.setDelay(1000 / fps); }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean play) { autoplay = play; }
  public void play() { if (!ended) timer.start(); }
  public void pause() { timer.stop(); }
  public boolean isPaused() { return !timer.isRunning(); }
  public void reset() {
    pause();
    model._resetModel();
    initialize();
    if (autoplay) play();
  }
  public void initialize() {
    model._initializeModel();
    view.update();
  }
  // The stand-in reads no argument.
  public void processArguments(String[] args) { }
  public void addDescriptionPage(String name, int width, int height, boolean visible) {
    page = new JFrame(pageName = name);
    page.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    page.setSize(width, height);
    page.setVisible(visible);
  }
  public void recreateDescriptionPanel() {
    HtmlPageInfo info = page == null ? null : model._getHtmlPageInfo(pageName, localeItem);
    if (info == null) return;
    Scanner html = new Scanner(getClass().getResourceAsStream(info.getResource()), "UTF-8").useDelimiter("\\A");
    page.setContentPane(new JScrollPane(new JEditorPane("text/html", html.next())));
    page.setTitle(info.getTitle());
    page.validate();
  }
  public void setLocaleItem(LocaleItem item, boolean fromMenu) {
    localeItem = item;
    setViewLocale();
    recreateDescriptionPanel();
  }
  public LocaleItem getLocaleItem() { return localeItem; }
  protected void setViewLocale() { }
  public abstract List<String> getWindowsList();
  public LauncherApplet initEmersion() { return model._getApplet(); }
  public void onExit() {
    pause();
    for (String name : getWindowsList())
      if (view.getComponent(name) instanceof Window) ((Window) view.getComponent(name)).dispose();
    model._freeMemory();
  }
  public void setEnded() { ended = true; pause(); }
}
