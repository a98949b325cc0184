package com.melderio.cyvonex.engine.advertising.advertisingdialog.data;

import androidx.annotation.Keep;

/**
 * One launch or popup ad: its key, the page it opens, the picture's URL and, once downloaded, the
 * picture's local file.
 */
@Keep
public class AdvertisingBean {
    private String key;
    private String link;
    private String imageUrl;
    private String imageFilePath;

    public String getKey() {
        return key;
    }

    public String getLink() {
        return link;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageFilePath() {
        return imageFilePath;
    }

    public void setImageFilePath(String imageFilePath) {
        this.imageFilePath = imageFilePath;
    }
}
