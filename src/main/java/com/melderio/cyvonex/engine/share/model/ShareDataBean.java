package com.melderio.cyvonex.engine.share.model;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Keep
public class ShareDataBean {
    /**
     * Never null: it starts empty and no setter replaces it.
     */
    private Map<String, String> sensorMap = new HashMap<>();
    private ShareChannel shareChannel;
    private ShareType type;
    private String id;
    private String title;
    private String description;
    private ArrayList<String> sourcelinks;
    private String qqShareIconUrl;
    private String trackContent;
    private String thumbnail;
    private String hdImage;
    /**
     * Stays false unless setNeedTrack(true) is called.
     */
    private boolean needTrack = false;
    private String link;
    private int miniprogramType;
    private String path;
    private Bitmap imgBitmap;
    /**
     * Set to true by setImgBitmap for any non-null bitmap. Passing null there leaves it as it was,
     * so only setHasImgData can turn it back to false.
     */
    private boolean hasImgData = false;
    private boolean withShareTicket;
    private boolean showResultToast = true; // 是否展示分享结果的Tip
    /**
     * Kept apart from shareChannel: setShareChanel does not change it, so callers set both.
     */
    private boolean hasShareChannel = false;

    /**
     * 如果 link 没有 scheme，加上 https:// 前缀
     *
     * @param link 分享链接
     * @return 带 scheme 的链接
     */
    private String parseLink(String link) {
        if (TextUtils.isEmpty(link)) {
            return null;
        }

        // A parse failure is treated the same as a missing scheme.
        try {
            Uri uri = Uri.parse(link);
            if (uri == null || TextUtils.isEmpty(uri.getScheme())) {
                // 如果 link 没有 scheme，加上 https:// 前缀
                link = "https://" + link;
            }
        } catch (Exception e) {
            // 解析失败时同样加上 https:// 前缀
            link = "https://" + link;
        }

        return link;
    }

    public String getDescription() {
        return this.description;
    }

    public String getHdImage() {
        return this.hdImage;
    }

    public String getId() {
        return this.id;
    }

    public Bitmap getImgBitmap() {
        return this.imgBitmap;
    }

    public String getLink() {
        return this.link;
    }

    public int getMiniprogramType() {
        return this.miniprogramType;
    }

    public String getPath() {
        return this.path;
    }

    public String getQQShareIconUrl() {
        return this.qqShareIconUrl;
    }

    public Map<String, String> getSensorMap() {
        return this.sensorMap;
    }

    public ShareChannel getShareChanel() {
        return this.shareChannel;
    }

    public ArrayList<String> getSourcelinks() {
        return this.sourcelinks;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTrackContent() {
        return this.trackContent;
    }

    public ShareType getType() {
        return type;
    }

    /**
     * Reports the separate flag, not whether shareChannel is null.
     */
    public boolean hasShareChannel() {
        return hasShareChannel;
    }

    public boolean isHasImgData() {
        return this.hasImgData;
    }

    public boolean isShowResultToast() {
        return this.showResultToast;
    }

    public boolean isWithShareTicket() {
        return this.withShareTicket;
    }

    public boolean needTrack() {
        return this.needTrack;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHasImgData(boolean hasImgData) {
        this.hasImgData = hasImgData;
    }

    public void setHasShareChannel(boolean hasShareChannel) {
        this.hasShareChannel = hasShareChannel;
    }

    public void setHdImage(String hdImage) {
        this.hdImage = hdImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The flag is raised before the field is stored, and only for a non-null bitmap.
     */
    public void setImgBitmap(Bitmap imgBitmap) {
        if (imgBitmap != null) {
            setHasImgData(true);
        }
        this.imgBitmap = imgBitmap;
    }

    public void setLink(String link) {
        this.link = parseLink(link);
    }

    public void setMiniprogramType(int miniprogramType) {
        this.miniprogramType = miniprogramType;
    }

    public void setNeedTrack(boolean needTrack) {
        this.needTrack = needTrack;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setQQShareIconUrl(String qqShareIconUrl) {
        this.qqShareIconUrl = qqShareIconUrl;
    }

    public void setShareChanel(ShareChannel shareChannel) {
        this.shareChannel = shareChannel;
    }

    public void setShowResultToast(boolean showResultToast) {
        this.showResultToast = showResultToast;
    }

    public void setSourcelinks(ArrayList<String> sourcelinks) {
        this.sourcelinks = sourcelinks;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrackContent(String trackContent) {
        this.trackContent = trackContent;
    }

    public void setType(ShareType type) {
        this.type = type;
    }

    public void setTypeByName(String nativeName) {
    }

    public void setWithShareTicket(boolean withShareTicket) {
        this.withShareTicket = withShareTicket;
    }
}
