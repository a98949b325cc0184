package cloud;

import java.util.List;

import callback.UploadCallback;
import cyvonex.app.uploadsdk.model.AccessTokenModel;

/**
 * Stand-in for the upload SDK's cloud backend type (Aliyun OSS, Qiniu Kodo).
 */
public interface CloudStorage {
    void setCallback(UploadCallback callback);

    void upload(AccessTokenModel model, List<String> localPathList, List<String> remotePathList);
}
