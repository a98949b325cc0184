package com.melderio.cyvonex.engine.player.bean;

/**
 * What the player shows: the address to play, its title and cover, and whether it may be saved.
 */
public class VideoBean {
    private String url;
    private String title;
    private String coverUrl;
    private boolean canDownload;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public boolean isCanDownload() {
        return canDownload;
    }

    public void setCanDownload(boolean canDownload) {
        this.canDownload = canDownload;
    }
}
