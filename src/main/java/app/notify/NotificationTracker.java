/*
 * Keeps a process-wide record of posted notification ids and of callbacks grouped by channel id,
 * so both can be dropped together. Callers record ids with addNotificationId and register
 * callbacks with addListener. cancelNotifications later cancels every recorded notification
 * through the system NotificationManager and then empties the listener map.
 */
package app.notify;

import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import callback.ChannelCallback;

public class NotificationTracker {

  public static NotificationTracker INSTANCE = null;
  /**
   * Static and shared by every instance; it is null until the constructor runs, and each new
   * instance replaces it with an empty list.
   */
  public static List<Integer> notificationIds = null;
  public static final ConcurrentHashMap<String, List<ChannelCallback>> listeners = new ConcurrentHashMap<>();

  public NotificationTracker() {
    notificationIds = new ArrayList<>();
  }

  public static NotificationTracker getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new NotificationTracker();
    }
    return INSTANCE;
  }

  public void addNotificationId(int id) {
    notificationIds.add(id);
  }

  public void cancelNotifications(Context context) {
    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    // Cancel the tracked notifications, last added first
    while (!notificationIds.isEmpty()) {
      // Index size - 1 is the newest id; for example, ids [3, 7] cancel 7 and then 3, and the loop
      // ends once the list is empty.
      notificationManager.cancel(notificationIds.get(notificationIds.size() - 1));
      notificationIds.remove(notificationIds.size() - 1);
    }

    // Listeners for every channel are dropped too, so callers must register again after
    // cancelling.
    clearAllListeners();

  }

  public void removeListeners(String channelId) {
    List<ChannelCallback> list = listeners.get(channelId);
    if (list != null) {
      // The list is emptied before its key is removed, so code still holding that list sees no
      // callbacks.
      list.clear();
      listeners.remove(channelId);
    }

  }

  public void addListener(String channelId, ChannelCallback listener) {
    List<ChannelCallback> channelListeners = listeners.get(channelId);
    // A channel with no entry or with an empty list gets a new list holding just this listener,
    // stored under the channel id.
    if (channelListeners != null && !channelListeners.isEmpty()) {
      channelListeners.add(listener);
    } else {
      channelListeners = new ArrayList<>();
      channelListeners.add(listener);
      listeners.put(channelId, channelListeners);
    }
  }

  public final void clearAllListeners() {
    // Returns at once on an empty map; otherwise it empties every list and then the map, and any
    // exception in between is caught so the caller carries on.
    if (listeners.isEmpty()) return;
    try {
      for (Map.Entry<String, List<ChannelCallback>> entry : listeners
          .entrySet()) {
        List<ChannelCallback> channelListeners = entry.getValue();
        if (channelListeners != null) {
          channelListeners.clear();
        }
      }
      listeners.clear();
    }catch (Exception e){

    }
  }


}
