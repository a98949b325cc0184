// Stand-in for the classroom SDK's shared constants (proprietary, not served): the height of the
// classroom tool bar, set by the classroom screen once it is laid out.
package com.classroomsdk;

public class Constant {
    public static int toolBarHeight;
}
