package cn.com.cyvonex.libs.hybooster.filemanager;

/**
 * One module package to download: its name, version and zip address.
 */
public final class DownloadEntry {
    public String moduleName;
    public String moduleVersion;
    public String url;
}
