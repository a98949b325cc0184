/*
 * Offers one method per tracked UI action. Each turns its arguments into a small parameter map and
 * sends it under a fixed event name through TKPluginsManager's statistics plugin. All methods
 * share a single lazily created HashMap that is cleared and refilled on each call, so an event
 * carries only its own keys. If TKPluginsManager has no context when the plugin is first
 * requested, events go to the no-op plugin and are dropped.
 */
package com.zalnotra.plusfunction;

import android.content.Context;

import java.util.HashMap;

public class TkStatisticsManager {
    private Context mContext;
    /**
     * Reused by every event method; receivers get this same object, whose contents change on the
     * next event.
     */
    private HashMap map;
    private volatile static TkStatisticsManager mInstance;//单利模式

    private TkStatisticsManager() {
        if (mInstance != null) {
            throw new RuntimeException("instance is exist!");
        }
    }

    public static TkStatisticsManager getInstance() {
        if (mInstance == null) {
            synchronized (TkStatisticsManager.class) {
                if (mInstance == null) {
                    mInstance = new TkStatisticsManager();
                }
            }
        }
        return mInstance;
    }

    //事件统计
    //用户列表功能按钮事件
    public void onEventUserListClick(String key, String value) {
        if (map == null) {
            map = new HashMap();
        }
        // Clearing first keeps keys from a previous event, such as device_type, out of this one.
        map.clear();
        map.put(key, value);
        // getStatisticsApi may create and cache the plugin on this first use, so the manager's
        // context must already be set.
        TKPluginsManager.getInstance().getStatisticsApi().onEventObject("user_list_icon_click", map);
    }

    //视频列表功能按钮事件
    public void onEventVideoListClick(String key, String value) {
        if (map == null) {
            map = new HashMap();
        }
        map.clear();
        map.put(key, value);
        TKPluginsManager.getInstance().getStatisticsApi().onEventObject("video_list_icon_click", map);
    }

    //全体控制按钮事件
    public void onEventAllControlClick(String key, String value) {
        if (map == null) {
            map = new HashMap();
        }
        map.clear();
        map.put(key, value);
        TKPluginsManager.getInstance().getStatisticsApi().onEventObject("all_control", map);
    }

    //聊天页面翻译按钮事件
    public void onEventChatPageTranslateClick(String key, String value) {
        if (map == null) {
            map = new HashMap();
        }
        map.clear();
        map.put(key, value);
        TKPluginsManager.getInstance().getStatisticsApi().onEventObject("chat_page_translate", map);
    }

    //登录页面中的：角色选择按钮（登录设备类型与所选角色）
    public void onEventLoginDeviceAndRole(String role) {
        if (map == null) {
            map = new HashMap();
        }
        map.clear();
        // The device type is fixed to "Android" and only the role varies; for example, role
        // "teacher" sends {device_type=Android, user_identity=teacher}.
        map.put("device_type", "Android");
        map.put("user_identity", role);
        TKPluginsManager.getInstance().getStatisticsApi().onEventObject("login_page_select_role", map);
    }

    //视频布局事件
    public void onEventVideoLayout(String type) {
        if (map == null) {
            map = new HashMap();
        }
        map.clear();
        map.put("video_layout_type", type);
        TKPluginsManager.getInstance().getStatisticsApi().onEventObject("video_layout", map);
    }

}
