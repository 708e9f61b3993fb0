// Stand-in for the framework's locale entry: the default, or a language Locale knows.
package org.colos.ejs.library.utils;

import java.util.*;

public class LocaleItem {
  private static final LocaleItem DEFAULT = new LocaleItem();
  private static final Map<String, LocaleItem> items = new HashMap<>();

  public static LocaleItem getLocaleItem(String name) {
    if ("_default_".equals(name)) return DEFAULT;
    if (!Arrays.asList(Locale.getISOLanguages()).contains(name)) return null;
    return items.computeIfAbsent(name, key -> new LocaleItem());
  }
  public boolean isDefaultItem() { return this == DEFAULT; }
}
