package com.zalnotra.tools.forms;

import java.util.List;

/**
 * The room's forms (questionnaires): each with its title and whether it is the chosen one.
 */
public class FormDataBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String title;
        private boolean selected;

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
