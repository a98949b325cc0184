package com.zalnotra.entity;

import java.util.List;

/**
 * The target languages of chat translation (answer of getTranslateList).
 */
public class TranslationLanguageBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String code;
        private boolean check;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
