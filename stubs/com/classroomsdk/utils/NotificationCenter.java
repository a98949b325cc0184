// Stand-in for the classroom SDK's in-process notification bus (proprietary, not served):
// observers per id; postNotificationName calls each observer of the id with the arguments.
package com.classroomsdk.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationCenter {
    public interface NotificationCenterDelegate {
        void didReceivedNotification(int id, Object... args);
    }

    private static final NotificationCenter INSTANCE = new NotificationCenter();
    private final Map<Integer, List<NotificationCenterDelegate>> observers = new HashMap<>();

    public static NotificationCenter getInstance() {
        return INSTANCE;
    }

    public synchronized void addObserver(NotificationCenterDelegate observer, int id) {
        List<NotificationCenterDelegate> list = observers.get(id);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(id, list);
        }
        if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    public synchronized void removeObserver(NotificationCenterDelegate observer) {
        for (List<NotificationCenterDelegate> list : observers.values()) {
            list.remove(observer);
        }
    }

    public void postNotificationName(int id, Object... args) {
        List<NotificationCenterDelegate> copy;
        synchronized (this) {
            List<NotificationCenterDelegate> list = observers.get(id);
            copy = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        for (NotificationCenterDelegate d : copy) {
            d.didReceivedNotification(id, args);
        }
    }
}
