// Stand-in for the classroom SDK's "ShowPage" message bean (proprietary, not served): which file
// and page the whiteboard shows; toString() is the JSON the room message carries.
package com.classroomsdk.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowPageBean {
    public static class FiledataBean {
        private String fileid = "";
        private int currpage = 1;
        private int pagenum;

        public String getFileid() { return fileid; }
        public void setFileid(String fileid) { this.fileid = fileid; }
        public int getCurrpage() { return currpage; }
        public void setCurrpage(int currpage) { this.currpage = currpage; }
        public int getPagenum() { return pagenum; }
        public void setPagenum(int pagenum) { this.pagenum = pagenum; }
    }

    private final FiledataBean filedata = new FiledataBean();

    public FiledataBean getFiledata() {
        return filedata;
    }

    @Override
    public String toString() {
        try {
            JSONObject data = new JSONObject().put("fileid", filedata.fileid)
                    .put("currpage", filedata.currpage).put("pagenum", filedata.pagenum);
            return new JSONObject().put("filedata", data).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
