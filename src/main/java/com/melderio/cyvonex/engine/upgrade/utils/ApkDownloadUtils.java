/*
 * Downloads an APK with Android's DownloadManager and installs it once the download finishes. Each
 * constructor queues the request at once through downloadAPK, which stores the download id and,
 * when the notification is visible, registers a receiver for completion broadcasts. The receiver
 * calls checkStatus, which queries that id, posts an EventBus Message for the status and, on
 * success, passes the local file to installAPK. The dump helpers turn the query cursor into log
 * text. isDownloading reuses the same downloadManager and downloadId, so it only knows about the
 * download this instance started.
 */
package com.melderio.cyvonex.engine.upgrade.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.melderio.cyvonex.engine.upgrade.R;
import com.melderio.cyvonex.engine.utils.AppHelper;
import com.melderio.cyvonex.engine.utils.VLog;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class ApkDownloadUtils {

    private static final String TAG = "DownloadUtils";

    private String apkName;

    private Context mContext;

    /**
     * Stays 0 until enqueue succeeds; isDownloading treats any value of 0 or below as no download.
     */
    private long downloadId;

    /**
     * Obtained in downloadAPK; checkStatus and isDownloading use it directly, so they depend on
     * that lookup having run and succeeded.
     */
    private DownloadManager downloadManager;

    /**
     * Saves into the app-specific external Downloads folder, allows roaming and shows the
     * notification, which also means the completion receiver gets registered.
     */
    public ApkDownloadUtils(Context context, @NonNull String downloadUrl, @NonNull String apkName) {
        this.mContext = context;
        this.apkName = apkName;
        downloadAPK(downloadUrl, apkName, mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), true, true);
    }

    /**
     * The caller picks the folder and flags; passing false for isNotificationVisibility hides the
     * notification and also skips registering the receiver, so checkStatus then only runs if
     * called directly.
     */
    public ApkDownloadUtils(Context context, String downloadUrl, String apkName, File mStorageDir, boolean allowedOverRoaming, boolean isNotificationVisibility) {
        this.mContext = context;
        this.apkName = apkName;
        downloadAPK(downloadUrl, apkName, mStorageDir, allowedOverRoaming, isNotificationVisibility);
    }


    private void downloadAPK(String url, String apkName, File mStorageDir, boolean allowedOverRoaming, boolean isNotificationVisibility) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedOverRoaming(allowedOverRoaming); // 漫游状态下是否可以下载
        request.setNotificationVisibility(isNotificationVisibility ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED : DownloadManager.Request.VISIBILITY_HIDDEN); // 在下载中和下载完成显示
        request.setTitle("CYVONEX");
        request.setDescription(mContext.getString(R.string.config_upgrade_downloading));
        request.setVisibleInDownloadsUi(true);
        // The target is mStorageDir/apkName, for example apkName "app.apk" under the Downloads
        // folder gives .../Download/app.apk, and that path later comes back through
        // COLUMN_LOCAL_URI.
        File targetApkFile = new File(mStorageDir, apkName);
        request.setDestinationUri(Uri.fromFile(targetApkFile));
        String apkPath = targetApkFile.getAbsolutePath();//获取此文件的绝对路径名字符串
        // get download service and enqueue file
        if (downloadManager == null) {
            downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        //将下载请求放入队列
        if (downloadManager != null) {
            downloadId = downloadManager.enqueue(request);
        }
        VLog.d(TAG, "downloadAPK downloadId:" + downloadId + " downloadUrl:" + url + " apkPath: " + apkPath);
        // Receiver registration is tied to notification visibility rather than to a separate flag.
        if (isNotificationVisibility) {
            //注册广播接收者，监听下载状态
            IntentFilter filter = new IntentFilter();
            filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            mContext.registerReceiver(receiver, filter);
        }
    }

    /**
     * The intent's download id is never read; checkStatus queries this instance's own downloadId
     * instead.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            VLog.d(TAG, "onReceive:" + intent.getAction());
            if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                return;
            }
            checkStatus();
        }
    };

    /**
     * Appends the cursor position and then one name=value line per column, for example "0 {", "
     * title=CYVONEX", "}". local_filename is replaced by a fixed note rather than its value, and a
     * column whose getString throws SQLiteException prints <unprintable>.
     */
    public static void dumpCurrentRow(Cursor cursor, StringBuilder sb) {
        String[] cols = cursor.getColumnNames();
        sb.append(cursor.getPosition() + " {\n");
        int length = cols.length;
        for (int i = 0; i < length; i++) {
            String value;
            try {
                if (cursor.getColumnName(i).equals("local_filename")) {
                    sb.append("ignore local filename field\n");
                    continue;
                }
                value = cursor.getString(i);
            } catch (SQLiteException e) {
                value = "<unprintable>";
            }
            sb.append("   " + cols[i] + '=' + value + "\n");
        }
        sb.append("}\n");
    }

    /**
     * Walks every row from before the first one and then restores the starting position, so
     * checkStatus can still call moveToFirst after logging. A null cursor produces only the header
     * and footer lines.
     */
    public static void dumpCursor(Cursor cursor, StringBuilder sb) {
        sb.append(">>>>> Dumping cursor " + cursor + "\n");
        if (cursor != null) {
            int startPos = cursor.getPosition();

            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                dumpCurrentRow(cursor, sb);
            }
            cursor.moveToPosition(startPos);
        }
        sb.append("<<<<<\n");
    }

    public static String dumpCursorToString(Cursor cursor) {
        StringBuilder sb = new StringBuilder();
        ApkDownloadUtils.dumpCursor(cursor, sb);
        return sb.toString();
    }

    private void installAPK(String localUri) {

        String apkPath = Uri.parse(localUri).getPath();
        VLog.d(TAG, "installAPK apk localUri: " + localUri + " apkPath:" + apkPath);
        setPermission(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because mContext may not be an Activity, and starting an activity from a
        // non-activity context requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 最终安装文件的路径
        File apkFile = new File(apkPath);
        // getUriForFile throws if the "<package>.fileprovider" authority or the file's folder is
        // not configured for the provider.
        Uri apkUri = FileProvider.getUriForFile(mContext,
                AppHelper.getAppContext().getPackageName() + ".fileprovider", apkFile);
        VLog.d(TAG, "installAPK apkUri:" + apkUri);
        // Lets the installer read the content URI, which it could not open otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }

    private void setPermission(String filePath) {
        // Runs chmod as a separate process without waiting for it; only a failure to launch it is
        // caught and printed.
        String[] command = {"chmod", "644", filePath};
        Runtime runtime = Runtime.getRuntime();
        try {
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询当前下载任务的状态并发送对应消息
     */
    public void checkStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        //通过下载的id查找
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        VLog.d(TAG, "dumpCurse: " + dumpCursorToString(cursor));
        // Only the first row for downloadId is read, and when no row matches nothing is posted.
        // Messages use what 257 for paused, pending, running and any unlisted status, and 256 for
        // success and failure, with obj holding the display text.
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            VLog.d(TAG, "status:" + status + " localUri:" + localUri);
            switch (status) {
                //下载暂停
                case DownloadManager.STATUS_PAUSED:
                    VLog.d(TAG, "checkStatus: 下载暂停");
                    Message pauseMsg = new Message();
                    pauseMsg.what = 257;
                    pauseMsg.obj = "下载暂停";
                    EventBus.getDefault().post(pauseMsg);
                    break;
                //下载延迟
                case DownloadManager.STATUS_PENDING:
                    VLog.d(TAG, "checkStatus: 下载延迟");
                    Message pendMsg = new Message();
                    pendMsg.what = 257;
                    pendMsg.obj = "下载延迟";
                    EventBus.getDefault().post(pendMsg);
                    break;
                //正在下载
                case DownloadManager.STATUS_RUNNING:
                    VLog.d(TAG, "checkStatus: 正在下载");
                    Message runMsg = new Message();
                    runMsg.what = 257;
                    runMsg.obj = mContext.getString(R.string.config_upgrade_downloading);
                    EventBus.getDefault().post(runMsg);
                    break;
                //下载完成
                case DownloadManager.STATUS_SUCCESSFUL:
                    //下载完成安装APK
                    installAPK(localUri);
                    cursor.close();
                    // The catch covers a receiver that was never registered, for example when the
                    // notification was hidden and checkStatus was called directly.
                    try {
                        mContext.unregisterReceiver(receiver);
                    } catch (IllegalArgumentException e) {
                        VLog.d(TAG, "checkStatus: receiver not registered");
                    }
                    Message successMsg = new Message();
                    successMsg.what = 256;
                    successMsg.obj = mContext.getString(R.string.config_upgrade_download_complete);
                    EventBus.getDefault().post(successMsg);
                    VLog.d(TAG, "checkStatus: 下载完成");
                    break;
                //下载失败
                case DownloadManager.STATUS_FAILED:
                    cursor.close();
                    Message failMsg = new Message();
                    failMsg.what = 256;
                    failMsg.obj = "下载失败";
                    EventBus.getDefault().post(failMsg);
                    mContext.unregisterReceiver(receiver);
                    VLog.d(TAG, "checkStatus: 下载失败");
                    break;
                // Any status not listed above ends up here and is reported with the cancel text.
                default:
                    Message cancelMsg = new Message();
                    cancelMsg.what = 257;
                    cancelMsg.obj = "取消下载";
                    EventBus.getDefault().post(cancelMsg);
                    break;
            }
        }
        cursor.close();
    }


    /**
     * 判断当前url是否在下载的队列
     */
    public boolean isDownloading(String urlStr) {
        // Returns true only while this instance's download is pending or running and its stored
        // request URI equals urlStr exactly, so a URL that differs only in a query parameter
        // returns false.
        if (downloadId <= 0) {
            return false;
        }
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterByStatus(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING);
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            String uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI));
            if (uri.equals(urlStr)) {
                cursor.close();
                return true;
            }
        }
        cursor.close();
        return false;
    }

}
