/*
 * Queues paired local and remote paths for upload and releases them to the caller through
 * ScheduleCallback. The constructor validates the two lists and fills the queue, calling onStart
 * with the file count only when everything is valid. startUploads then hands out up to five files
 * at once, and each uploadNext call hands out one more. How many files are in flight therefore
 * depends on when the caller calls uploadNext.
 */
package app.upload;

import android.text.TextUtils;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import logger.AppLogger;
import cyvonex.app.uploadsdk.model.UploadFile;

/**
 * 上传调度类，提高接收要上传到OSS和七牛的文件，并进行调度
 */
public class ThreadSchedule {
    public final String TAG = "ThreadSchedule";
    public ScheduleCallback callback;
    public Queue<UploadFile> pendingFiles;
    /**
     * True only when both lists were non-null, equal in length, non-empty and free of empty
     * entries; startUploads checks it before touching the queue.
     */
    public boolean ready;

    public ThreadSchedule(List<String> localPathList,List<String> remotePathList,ScheduleCallback callback) {
        this.callback = callback;
        preFillQueue(localPathList,remotePathList);
    }

    public final void preFillQueue(List<String> localPathList, List<String> remotePathList) {
        if (localPathList == null || remotePathList == null || localPathList.size() != remotePathList.size()) {
            ready = false;
            return;
        }

        boolean succeed = fillQueue(localPathList,remotePathList);
        // Two empty lists pass the length check but are rejected here, so onStart is never called
        // with zero.
        if (!succeed || pendingFiles == null || pendingFiles.size() <= 0){
            ready = false;
            return;
        }

        callback.onStart(pendingFiles.size());
        ready = true;
    }

    public final boolean fillQueue(List<String> localPathList, List<String> remotePathList) {
        pendingFiles = new LinkedBlockingQueue<>();
        for (int index = 0; index < localPathList.size(); index++) {
            String remotePath = remotePathList.get(index);
            String localPath = localPathList.get(index);
            // One empty path aborts the whole fill and leaves ready false, even though earlier
            // pairs are already queued.
            if (TextUtils.isEmpty(localPath) || TextUtils.isEmpty(remotePath)){
                return false;
            }
            UploadFile uploadFile = new UploadFile();
            // The remote path becomes the upload's file name and comes back as the object key in
            // onFileReady.
            uploadFile.setFileName(remotePath);
            uploadFile.setUploadLocalPath(localPath);
            pendingFiles.add(uploadFile);
        }
        return true;
    }

    public void uploadNext(){
        if (pendingFiles.size() > 0){
            // Each call removes at most one file; once the queue is empty, calls do nothing.
            UploadFile uploadFile = pendingFiles.poll();
            //继续上传一个
            if (callback != null && uploadFile != null){
                callback.onFileReady(uploadFile.getUploadLocalPath(),uploadFile.getFileName());
            }
        }
    }

    public void startUploads() {
        if (!ready) {
            // Every validation failure ends here, not only a length mismatch, and no file is
            // dispatched.
            callback.onMismatch();
            AppLogger.log(TAG, "pathList和keyList的长度不匹配");
            return;
        }
        //允许最大的并发上传文件个数
        int maxUploadCount = 5;
        int uploadCount = maxUploadCount;
        // Dispatches min(5, queued) files: with 7 queued, five go out now and two wait for
        // uploadNext; with 3, all three go out.
        if (pendingFiles.size() < maxUploadCount) {
            uploadCount = pendingFiles.size();
        }
        AppLogger.log(TAG, "允许并发上传个数为:" + uploadCount);
        for (int index = 0; index < uploadCount; index++) {
            UploadFile uploadFile = pendingFiles.poll();
            callback.onFileReady(uploadFile.getUploadLocalPath(),uploadFile.getFileName());
        }
    }

    public interface ScheduleCallback {
        void onStart(int totalCount);

        void onFileReady(String filePath, String objectKey);

        void onMismatch();
    }
}
