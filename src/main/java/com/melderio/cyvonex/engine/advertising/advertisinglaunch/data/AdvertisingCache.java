package com.melderio.cyvonex.engine.advertising.advertisinglaunch.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melderio.cyvonex.engine.advertising.advertisingdialog.data.AdvertisingBean;

import java.io.File;
import java.util.List;

/**
 * The launch ads kept for the next start, as JSON in the preferences file "advertising_cache".
 */
public class AdvertisingCache {

    private static final String FILE = "advertising_cache";
    private static final String KEY_LIST = "launch_list";

    /**
     * The cached list; null when nothing is cached.
     */
    public static List<AdvertisingBean> getDataList(Context context) {
        String json = context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(KEY_LIST, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<List<AdvertisingBean>>() {
        }.getType());
    }

    public static void saveDataList(Context context, List<AdvertisingBean> list) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit()
                .putString(KEY_LIST, list == null ? null : new Gson().toJson(list)).apply();
    }

    /**
     * The first cached ad whose picture is on disk; null when there is none.
     */
    public static AdvertisingBean getAdversInfo(Context context) {
        List<AdvertisingBean> list = getDataList(context);
        if (list == null) {
            return null;
        }
        for (AdvertisingBean bean : list) {
            if (bean != null && !TextUtils.isEmpty(bean.getImageFilePath()) && new File(bean.getImageFilePath()).isFile()) {
                return bean;
            }
        }
        return null;
    }
}
