// Stand-in for an applet plug-in and a launcher: runs an applet, or a model's getModelPane, in a frame.
package host;

import java.applet.*;
import java.awt.*;
import java.awt.event.*;
import java.net.URL;
import java.util.*;
import javax.swing.JFrame;

public class Host {
  public static void main(String[] args) throws Exception {
    Class<?> type = Class.forName(args[0]);
    Map<String, String> parameters = new HashMap<>();
    JFrame frame = new JFrame(args[0]);
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    if (!Applet.class.isAssignableFrom(type))
      frame.add((Component) type.getMethod("getModelPane", String[].class, JFrame.class).invoke(null, new String[0], frame));
    else {
      for (int i = 1; i < args.length; i++) parameters.put(args[i].split("=")[0], args[i].split("=")[1]);
      Applet applet = (Applet) type.getConstructor().newInstance();
      applet.setStub(new AppletStub() {
        public boolean isActive() { return true; }
        public URL getDocumentBase() { return getCodeBase(); }
        public URL getCodeBase() { return Host.class.getResource("/"); }
        public String getParameter(String name) { return parameters.get(name); }
        // No applet context is given, whereas a browser's applet plug-in supplies one.
        public AppletContext getAppletContext() { return null; }
        public void appletResize(int width, int height) { }
      });
      applet.setPreferredSize(new Dimension(Integer.parseInt(parameters.get("width")), Integer.parseInt(parameters.get("height"))));
      frame.add(applet);
      frame.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) { applet.stop(); }
      });
      applet.init();
      applet.start();
    }
    frame.pack();
    frame.setVisible(true);
  }
}
