package com.zalnotra.plusfunction;

import android.content.Context;

import java.util.HashMap;

/**
 * Statistics plugin of the classroom.
 */
public interface TkStatisticsApi {
    void initStatistics(Context context);

    void onEventObject(String classAction, HashMap<String, Object> map);

    void preInitStatistics(Context context);
}
