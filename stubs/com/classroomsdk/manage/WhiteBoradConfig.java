// Stand-in for the classroom SDK's whiteboard configuration (proprietary, not served): the file
// server, the room's documents, the current file and media documents and the page shown.
package com.classroomsdk.manage;

import com.classroomsdk.bean.ShareDoc;

import java.util.ArrayList;

public class WhiteBoradConfig {
    private static final WhiteBoradConfig INSTANCE = new WhiteBoradConfig();
    private String fileServierUrl = "";
    private int fileServierPort = 443;
    private final ArrayList<ShareDoc> docList = new ArrayList<>();
    private ShareDoc currentMediaDoc;

    public static WhiteBoradConfig getsInstance() {
        return INSTANCE;
    }

    public String getFileServierUrl() {
        return fileServierUrl;
    }

    public int getFileServierPort() {
        return fileServierPort;
    }

    public ArrayList<ShareDoc> getDocList() {
        return docList;
    }

    public ShareDoc getCurrentFileDoc() {
        return WhiteBoradManager.getInstance().getCurrentFileDoc();
    }

    public ShareDoc getCurrentMediaDoc() {
        return currentMediaDoc;
    }

    public void setCurrentMediaDoc(ShareDoc doc) {
        currentMediaDoc = doc;
    }

    public void skipToPageNum(int page, boolean local) {
        ShareDoc doc = getCurrentFileDoc();
        if (doc != null) {
            doc.setCurrentPage(page);
        }
    }

    public void skipToPageNum(int page, int step, boolean local) {
        skipToPageNum(page, local);
    }
}
