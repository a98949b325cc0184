/*
 * Pairs a title with a list of BannerOperationModel entries for ParentHomeModel's operation
 * section, with getters, setters and a toString that prints the title first and then the list
 * through ArrayList's own toString.
 */
package com.melderio.cyvonex.engine.home.model;

import java.util.ArrayList;

public class OperationModel {

    private ArrayList<BannerOperationModel> operationList;
    private String title;

    public ArrayList<BannerOperationModel> getOperationList() {
        return operationList;
    }

    public String getTitle() {
        return title;
    }

    public void setOperationList(ArrayList<BannerOperationModel> operationList) {
        this.operationList = operationList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "OperationModel{" +
                "title='" + title + '\'' +
                ", operationList=" + operationList +
                '}';
    }
}
