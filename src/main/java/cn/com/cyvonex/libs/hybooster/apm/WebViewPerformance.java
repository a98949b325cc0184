package cn.com.cyvonex.libs.hybooster.apm;

/**
 * Navigation Timing durations of one page, in milliseconds, filled one by one from JS callbacks.
 */
public final class WebViewPerformance {
    public String url;
    public boolean localFlag;
    public boolean byJs;
    public double pageLoadTime;
    public double domInteractiveTime;
    public double domContentLoadTime;
    public double domCompleteTime;
    public double pageDownloadTime;

    /**
     * True once every duration has arrived with a value above zero.
     */
    public boolean isValid() {
        return pageLoadTime > 0 && domInteractiveTime > 0 && domContentLoadTime > 0
                && domCompleteTime > 0 && pageDownloadTime > 0;
    }
}
