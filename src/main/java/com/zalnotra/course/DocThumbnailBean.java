/*
 * Pairs a page's thumbnail URL with its 1-based page number for one list row.
 */
package com.zalnotra.course;

public class DocThumbnailBean {
    private String thumbnailUrl;
    /**
     * Shown as the row's label text.
     */
    private int page;

    public DocThumbnailBean(String thumbnailUrl, int page) {
        this.thumbnailUrl = thumbnailUrl;
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
