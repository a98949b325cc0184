/*
 * Plain data holder with a count, a list of TKQADataModel entries and an int result code, each
 * read and written through a getter and setter that checks nothing.
 */
package com.zalnotra.ui.live.model;

import java.util.List;

public class TKQAModel {
    private int count;
    private List<TKQADataModel> data;
    private int result;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<TKQADataModel> getData() {
        return data;
    }

    public void setData(List<TKQADataModel> data) {
        this.data = data;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
