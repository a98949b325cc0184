package com.zalnotra.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.classroomsdk.manage.WBSession;
import com.classroomsdk.manage.WhiteBoradConfig;
import com.classroomsdk.thirdpartysource.http.AsyncHttpClient;
import com.classroomsdk.thirdpartysource.http.JsonHttpResponseHandler;
import com.classroomsdk.thirdpartysource.http.RequestParams;
import cz.msebera.android.httpclient.Header;
import com.zalnotra.R;
import com.zalnotra.room.RoomInfo;
import com.zalnotra.utils.TKUserUtil;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Puts a photo the student took or picked into the classroom: the picture at the intent's data uri
 * is uploaded to the room's file server as a document of the room, the way recorded audio is
 * (RecordAudioUtil). A failed upload is told with a toast.
 */
public class PhotoUtils {

    public static void uploadCaremaImage(Activity activity, int requestCode, Intent data) {
        upload(activity, data.getData());
    }

    public static void uploadAlbumImage(Activity activity, Intent data, int requestCode) {
        upload(activity, data.getData());
    }

    private static void upload(Activity activity, Uri uri) {
        File photo = new File(activity.getCacheDir(), "classroom_photo_" + System.currentTimeMillis() + ".jpg");
        RequestParams params = new RequestParams();
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(photo)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            params.put("file", photo, "multipart/form-data");
        } catch (IOException | NullPointerException e) {
            photo.delete();
            TKToast.showToast(activity, R.string.tk_photo_upload_failed);
            return;
        }
        params.put("serial", RoomInfo.getInstance().getSerial());
        params.put("userid", TKUserUtil.mySelf().getPeerId());
        params.put("isconversiondone", "0");
        params.put("filename", photo.getName());
        params.put("filetype", "jpg");
        params.put("writedb", 0);
        String url = "https://" + WBSession.host + ":" + WhiteBoradConfig.getsInstance().getFileServierPort() + "/ClientAPI/uploaddocument";
        new AsyncHttpClient().post(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                photo.delete();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                photo.delete();
                TKToast.showToast(activity.getApplicationContext(), R.string.tk_photo_upload_failed);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                photo.delete();
                TKToast.showToast(activity.getApplicationContext(), R.string.tk_photo_upload_failed);
            }
        });
    }
}
