package callback;

/**
 * Stand-in for the upload SDK's result callback (no OSS/Kodo server here): one call per file.
 */
public interface UploadCallback {
    void onSuccess(String objectKey, String url);

    void onFailure(int code, String message);
}
