/*
 * Entry point for uploads. A lazily created singleton holds the application context and parses the
 * access token into an AccessTokenModel. CloudFactory then picks the backend named by the token's
 * cloud field, and that backend receives the callback and both path lists.
 */
package app.upload;

import android.content.Context;

import java.util.List;

import callback.UploadCallback;
import cloud.CloudStorage;
import token.AccessTokenParser;
import cyvonex.app.uploadsdk.model.AccessTokenModel;

public class UploadWrapper {
    public final String TAG = "UploadWrapper";
    public CloudStorage factory;
    public Context appContext;

    /**
     * The nested holder class is initialized on first access, so the JVM's class-loading rules
     * create the single instance lazily without explicit locking.
     */
    public static class UploadWrapperHolder {
        public final static UploadWrapper instance = new UploadWrapper();

        public static UploadWrapper getInstance() {
            return instance;
        }
    }

    public static UploadWrapper init(Context context){
        // Keeping the application context, not the caller's, stops the singleton from holding an
        // Activity; init must run before upload, or CloudFactory receives a null context.
        UploadWrapperHolder.getInstance().appContext = context.getApplicationContext();
        return UploadWrapperHolder.getInstance();
    }

    public void upload(String accessToken, List<String> localPathList, List<String> remotePathList, UploadCallback callback) {
        AccessTokenModel model = AccessTokenParser.parse(accessToken);
        // An unparseable token is reported as onFailure(-1, ...) and no backend is created; with a
        // null callback the failure goes unreported.
        if (model == null) {
            if (callback != null) {
                callback.onFailure(-1,"accessToken is invalid!");
            }
            return;
        }

        createAndUpload(model, localPathList, remotePathList, callback);
    }

    //创建厂商并上传
    public final void createAndUpload(AccessTokenModel model, List<String> localPathList, List<String> remotePathList, UploadCallback callback) {
        // The field is replaced on every upload, so it refers to the backend of the latest call.
        factory = CloudFactory.createFactory(appContext,model.getCloud());
        if (factory != null){
            //设置回调
            factory.setCallback(callback);
            //开始上传
            factory.upload(model, localPathList,remotePathList);
        }else{
            if (callback != null){
                callback.onFailure(-1,"factory is invalid!");
            }
        }
    }
}
