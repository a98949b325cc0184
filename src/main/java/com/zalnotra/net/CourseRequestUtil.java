package com.zalnotra.net;

import com.classroomsdk.utils.TKLog;

import org.json.JSONObject;

import java.util.List;

/**
 * The course list's calls to the classroom server. The tree names no path for binding files and
 * folders to the room, so nothing is sent: the failure is logged, as the caller has no answer
 * handler.
 */
public class CourseRequestUtil {
    private static final CourseRequestUtil mInstance = new CourseRequestUtil();

    public static CourseRequestUtil getmInstance() {
        return mInstance;
    }

    /** Binds the files (fileid, companyid) and folders (catalogid, companyid) to the room. */
    public void onBindCourse(List<JSONObject> fileList, List<JSONObject> catalogList, int flag) {
        TKLog.i("CourseRequestUtil", "bind not sent (" + fileList.size() + " files, " + catalogList.size()
                + " folders): no bind path on the classroom server");
    }
}
