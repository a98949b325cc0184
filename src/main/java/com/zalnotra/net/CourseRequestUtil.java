package com.zalnotra.net;

import com.classroomsdk.http.HttpHelp;
import com.classroomsdk.http.ResponseCallBack;
import com.classroomsdk.thirdpartysource.http.RequestParams;
import com.classroomsdk.utils.TKLog;
import com.zalnotra.room.RoomClient;
import com.zalnotra.room.RoomVariable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * The course list's calls to the classroom server. The bind posts the room's serial with the files
 * and folders to /ClientAPI/bindCourse (a path this build names); the answer is only logged, as the
 * caller has no answer handler.
 */
public class CourseRequestUtil {
    private static final CourseRequestUtil mInstance = new CourseRequestUtil();

    public static CourseRequestUtil getmInstance() {
        return mInstance;
    }

    /** Binds the files (fileid, companyid) and folders (catalogid, companyid) to the room. */
    public void onBindCourse(List<JSONObject> fileList, List<JSONObject> catalogList, int flag) {
        RequestParams params = new RequestParams();
        params.put("serial", RoomVariable.serial);
        params.put("filelist", new JSONArray(fileList).toString());
        params.put("cataloglist", new JSONArray(catalogList).toString());
        params.put("flag", flag);
        String url = RoomClient.webScheme() + "://" + RoomClient.webServer + "/ClientAPI/bindCourse";
        HttpHelp.getInstance().post(url, params, new ResponseCallBack() {
            @Override
            public void success(int statusCode, JSONObject response) {
                TKLog.i("CourseRequestUtil", "bind answered (" + fileList.size() + " files, " + catalogList.size()
                        + " folders): result " + response.optInt("result", -1));
            }

            @Override
            public void failure(int statusCode, Throwable error, JSONObject response) {
                TKLog.i("CourseRequestUtil", "bind failed (" + statusCode + "): " + error);
            }
        });
    }
}
