package cloud;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import callback.UploadCallback;
import cyvonex.app.uploadsdk.model.AccessTokenModel;

/**
 * Stand-in for an OSS/Kodo bucket, which can't be had here: each file is copied into
 * root/bucket/objectKey on this machine and reported with its "file://" URL.
 */
public class LocalBucketStorage implements CloudStorage {
    private final File root;
    private UploadCallback callback;

    protected LocalBucketStorage(File root) {
        this.root = root;
    }

    @Override
    public void setCallback(UploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void upload(AccessTokenModel model, List<String> localPathList, List<String> remotePathList) {
        if (localPathList == null || remotePathList == null || localPathList.size() != remotePathList.size()) {
            fail(-1, "pathList and keyList do not match");
            return;
        }
        File bucket = new File(root, model.getBucket());
        for (int i = 0; i < localPathList.size(); i++) {
            File source = new File(localPathList.get(i));
            File target = new File(bucket, remotePathList.get(i));
            try {
                if (!target.getCanonicalPath().startsWith(bucket.getCanonicalPath() + File.separator)) {
                    fail(-2, "invalid object key " + remotePathList.get(i));
                    continue;
                }
                target.getParentFile().mkdirs();
                Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                if (callback != null) {
                    callback.onSuccess(remotePathList.get(i), "file://" + target.getAbsolutePath());
                }
            } catch (IOException e) {
                fail(-3, source.getPath() + ": " + e);
            }
        }
    }

    private void fail(int code, String message) {
        if (callback != null) {
            callback.onFailure(code, message);
        }
    }
}
