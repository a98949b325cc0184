// Stand-in for the classroom SDK's document manager (proprietary, not served): the current file,
// the step of each dynamic-PPT page and the ids of the files inside folders.
package com.classroomsdk.manage;

import com.classroomsdk.bean.ShareDoc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WhiteBoradManager {
    private static final WhiteBoradManager INSTANCE = new WhiteBoradManager();
    private ShareDoc currentFileDoc = new ShareDoc();
    private final Map<Integer, Integer> docStepMap = new HashMap<>();
    private final ArrayList<String> fileFolderIdList = new ArrayList<>();

    public static WhiteBoradManager getInstance() {
        return INSTANCE;
    }

    public ShareDoc getCurrentFileDoc() {
        return currentFileDoc;
    }

    public void setCurrentFileDoc(ShareDoc doc) {
        currentFileDoc = doc;
    }

    public Map<Integer, Integer> getDocStepMap() {
        return docStepMap;
    }

    public ArrayList<String> getFileFolderIdList() {
        return fileFolderIdList;
    }
}
