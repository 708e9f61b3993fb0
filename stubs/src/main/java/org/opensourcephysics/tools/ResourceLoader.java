// Stand-in for the framework's resource loader: keeps the search paths.
package org.opensourcephysics.tools;

import java.util.*;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addSearchPath(String path) { searchPaths.add(path); }
  public static void addAppletSearchPath(String path) { searchPaths.add(path); }
}
