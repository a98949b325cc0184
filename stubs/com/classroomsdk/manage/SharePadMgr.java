// Stand-in for the classroom SDK's whiteboard manager (proprietary, not served): the document
// server address and the page the whiteboard shows. The whiteboard itself is not drawn here.
package com.classroomsdk.manage;

import com.classroomsdk.bean.ShowPageBean;

public class SharePadMgr {
    private static final SharePadMgr INSTANCE = new SharePadMgr();
    private String docServerAddr = "";
    private ShowPageBean shownPage;

    public static SharePadMgr getInstance() {
        return INSTANCE;
    }

    public String getDocServerAddr() {
        return docServerAddr;
    }

    public void showCourseSelectPage(ShowPageBean page, boolean local) {
        shownPage = page;
    }
}
