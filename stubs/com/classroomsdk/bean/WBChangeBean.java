// Stand-in for the classroom SDK's whiteboard-background bean (proprietary, not served): the
// background type of each page.
package com.classroomsdk.bean;

import java.util.ArrayList;
import java.util.List;

public class WBChangeBean {
    public static class PageBean {
        private int type;

        public PageBean(int type) { this.type = type; }
        public int getType() { return type; }
    }

    private final List<PageBean> page = new ArrayList<>();

    public List<PageBean> getPage() {
        return page;
    }
}
