// Stand-in for the classroom SDK's whiteboard-background state (proprietary, not served): the
// chosen background, the per-page backgrounds and the current page (1-based, -1 for none).
package com.classroomsdk.utils;

import com.classroomsdk.bean.WBChangeBean;

public class WhiteBoardChangeBgUtil {
    public static int whiteBoardPosition;
    public static WBChangeBean wbChangeBean;
    public static int mCurrpage = -1;

    /** A student's own page change: the background follows the page shown. */
    public static void studentLocalChangeWB(int page) {
        mCurrpage = page;
    }
}
