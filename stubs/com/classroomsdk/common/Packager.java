// Stand-in for the classroom SDK's message packager (proprietary, not served): builds the
// "ShowPage" bean of a document at its current page.
package com.classroomsdk.common;

import com.classroomsdk.bean.ShareDoc;
import com.classroomsdk.bean.ShowPageBean;

public class Packager {
    public static ShowPageBean getShowPageBean(ShareDoc doc) {
        ShowPageBean bean = new ShowPageBean();
        bean.getFiledata().setFileid(doc.getFileid());
        bean.getFiledata().setCurrpage(doc.getCurrentPage());
        bean.getFiledata().setPagenum(doc.getPagenum());
        return bean;
    }
}
