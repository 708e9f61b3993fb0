// Stand-in for the framework's video tool: no member is called.
package org.colos.ejs.library.utils;

public class VideoUtil { }
