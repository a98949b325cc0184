package cyvonex.app.uploadsdk.model;

/**
 * Stand-in for the upload SDK's parsed upload token: which cloud and bucket to upload to.
 */
public class AccessTokenModel {
    private String cloud;
    private String bucket;

    public String getCloud() {
        return cloud;
    }

    public void setCloud(String cloud) {
        this.cloud = cloud;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }
}
