/*
 * Receives two kinds of reports: a download's entry, result code, error message, package size and
 * instruction, and a page URL's resource miss and hit counts.
 */
package cn.com.cyvonex.libs.hybooster.filemanager;

public interface TrackListener {
    /**
     * 用来监测下载情况
     */
    void onDownloadTrack(DownloadEntry entry, int code, String errorMsg,
                                        long packageSize, String instruction);

    /**
     * 用来监测资源的命中率情况，missCount为未命中的资源，hitCount为命中的资源
     */
    void onResourceCountTrack(String url, int missCount,
                             int hitCount);
}
