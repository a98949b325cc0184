// Stand-in for the classroom SDK's location-list bean (proprietary, not served).
package com.classroomsdk.bean;

import java.util.ArrayList;
import java.util.List;

public class LocationMessageBean {
    public static class DataBean {
        private String name = "";
        private String abbreviation = "";
        private boolean checked;

        public DataBean(String name, String abbreviation) {
            this.name = name;
            this.abbreviation = abbreviation;
        }

        public String getName() { return name; }
        public String getAbbreviation() { return abbreviation; }
        public boolean isChecked() { return checked; }
        public void setChecked(boolean checked) { this.checked = checked; }
    }

    private final List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }
}
