// Stand-in for the framework's translation tool: no member is called.
package org.colos.ejs.library.utils;

public class TranslatorUtil { }
