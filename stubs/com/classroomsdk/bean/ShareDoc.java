// Stand-in for the classroom SDK's shared-document bean (proprietary, not served): one courseware
// file of the room as the whiteboard lists it.
package com.classroomsdk.bean;

public class ShareDoc {
    private String fileid = "";
    private String filename = "";
    private String filetype = "";
    private String title = "";
    private String swfpath = "";
    private String downloadpath = "";
    private String tailor = "";
    private String uploadthirduserid = "";
    private String data_type = "";
    private String companyid = "";
    private int filecategory;
    private int fileprop;
    private int converStatus;
    private int pagenum;
    private int currentPage = 1;
    private boolean file = true;
    private boolean media;
    private boolean dynamicPPT;
    private boolean notExists;

    public String getFileid() { return fileid; }
    public String getFilename() { return filename; }
    public String getFiletype() { return filetype; }
    public String getTitle() { return title; }
    public String getSwfpath() { return swfpath; }
    public String getDownloadpath() { return downloadpath; }
    public void setDownloadpath(String downloadpath) { this.downloadpath = downloadpath; }
    public String getTailor() { return tailor; }
    public String getUploadthirduserid() { return uploadthirduserid; }
    public String getData_type() { return data_type; }
    public String getCompanyid() { return companyid; }
    public int getFilecategory() { return filecategory; }
    public int getFileprop() { return fileprop; }
    public int getConverStatus() { return converStatus; }
    public int getPagenum() { return pagenum; }
    public int getCurrentPage() { return currentPage; }
    public void setCurrentPage(int currentPage) { this.currentPage = currentPage; }
    public boolean isFile() { return file; }
    public boolean isMedia() { return media; }
    public boolean getIsMedia() { return media; }
    public boolean isDynamicPPT() { return dynamicPPT; }
    public boolean isNotExists() { return notExists; }

    /** The thumbnail of page n (1-based) next to the converted file. */
    public String getDocThumb(int page) {
        int dot = swfpath.lastIndexOf('.');
        String base = dot < 0 ? swfpath : swfpath.substring(0, dot);
        return base + "-" + page + ".jpg";
    }
}
