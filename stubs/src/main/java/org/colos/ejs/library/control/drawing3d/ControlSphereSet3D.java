// Stand-in for the framework's 3D sphere set.
package org.colos.ejs.library.control.drawing3d;

public class ControlSphereSet3D extends ControlPoints3D { }
