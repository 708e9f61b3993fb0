// Stand-in for the course server: keeps the six applet parameters, sends nothing.
package org.colos.ejs.library;

import java.util.*;

public class MoodleConnection {
  public final Map<String, String> parameters = new HashMap<>();

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    for (String name : "moodle_upload_file ejsapp_id user_id context_id language username".split(" "))
      parameters.put(name, applet.getParameter(name));
  }
}
