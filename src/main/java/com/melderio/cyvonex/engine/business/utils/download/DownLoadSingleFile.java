/*
 * Starts a single-file download with OkDownload and turns its end event into a success or error
 * call on DownLoadCallback. dowLoadSingleFile builds a one-connection task and enqueues it with a
 * FileDownListener subclass that overrides only taskEnd. It returns the task so the caller can
 * keep or cancel it. cancelAllTask stops every task through the shared OkDownload dispatcher.
 */
package com.melderio.cyvonex.engine.business.utils.download;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melderio.cyvonex.engine.utils.VLog;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;

import java.io.File;

import com.liulishuo.okdownload.OkDownload;

/**
 * Describe:(下载单个文件)
 */

public class DownLoadSingleFile {

    private static final String TAG = "DownLoadSingleFile";

    /**
     * 描述：(下载单个文件)
     *
     * @param url      下载url
     * @param fileName 下载到哪个的文件目录
     * @return DownloadTask
     */
    public static DownloadTask dowLoadSingleFile(String url,
                                                 File fileName,
                                                 DownLoadCallback callback) {
        // An empty or null url reports an error with an empty taskId and returns null without
        // creating a task, so callers must handle a null result.
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.error("", "url不能为空");
            }
            return null;
        }
        // The connection count of 1 keeps the download on a single connection.
        DownloadTask task = new DownloadTask.Builder(url, fileName)
                .setPassIfAlreadyCompleted(true)
                .setConnectionCount(1)
                .build();
        task.enqueue(new FileDownListener() {
            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception e) {
                // Without a callback the task still runs and its outcome is simply dropped.
                if (callback == null) {
                    return;
                }
                final String causeName = cause.name();
                // Causes are compared by enum name. CANCELED is only logged, and the callback gets
                // neither success nor error; any other end cause is reported as an error.
                if (causeName.equals(EndCause.COMPLETED.name())) {
                    // The url doubles as the task id in both success and error calls.
                    File file = task.getFile();
                    if (file != null) {
                        callback.success(task.getUrl(), file.getAbsolutePath());
                    } else {
                        callback.error(task.getUrl(), "file is null");

                    }
                } else if (causeName.equals("ERROR")) {
                    // With no exception attached, the message falls back to "data error".
                    callback.error(task.getUrl(), e == null ? "data error" : e.getMessage());
                } else if (cause != EndCause.CANCELED) {
                    // For other end causes with no exception, the enum name itself becomes the
                    // error message.
                    callback.error(task.getUrl(), e == null ? causeName : e.getMessage());
                } else {
                    VLog.e(TAG, "下载任务被取消了" + causeName + " " + task.getUrl());
                }
            }
        });
        return task;
    }

    /**
     * 取消所有下载任务
     */
    public static void cancelAllTask() {
        // This cancels every task on the dispatcher, not only those started here, and their
        // callbacks receive nothing because CANCELED is only logged.
        OkDownload.with().downloadDispatcher().cancelAll();
    }


    /**
     * taskId carries the download url, or an empty string when the url was missing.
     */
    public interface DownLoadCallback {
        void success(String taskId, String filePath);

        void error(String taskId, String msg);
    }
}
