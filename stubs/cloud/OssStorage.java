package cloud;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the upload SDK's Aliyun OSS backend: stores under the app's files/oss folder.
 */
public class OssStorage extends LocalBucketStorage {
    public OssStorage(Context context) {
        super(new File(context.getFilesDir(), "oss"));
    }
}
