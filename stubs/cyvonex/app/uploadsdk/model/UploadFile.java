package cyvonex.app.uploadsdk.model;

/**
 * Stand-in for the upload SDK's queued file: local path and the object key it is stored under.
 */
public class UploadFile {
    private String fileName;
    private String uploadLocalPath;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUploadLocalPath() {
        return uploadLocalPath;
    }

    public void setUploadLocalPath(String uploadLocalPath) {
        this.uploadLocalPath = uploadLocalPath;
    }
}
