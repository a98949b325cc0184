// Stand-in for the classroom SDK's whiteboard-background bean (proprietary, not served): the
// background type of each page.
package com.classroomsdk.bean;

import java.util.ArrayList;
import java.util.List;

public class WBChangeBean {
    public static class PageBean {
        private String type;

        public PageBean(String type) { this.type = type; }
        public String getType() { return type; }
    }

    private final List<PageBean> page = new ArrayList<>();

    public List<PageBean> getPage() {
        return page;
    }
}
