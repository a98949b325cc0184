/*
 * Keeps one process-wide registry of CountDownTimers keyed by string, reached through
 * getInstance(). Timers are added with putCountDownTimer and read back with getCountDownTimer.
 * They are cancelled either one at a time by removeCountDownTimer or all at once by onDestroy,
 * which also drops the map so the next put starts a fresh one.
 */
package com.melderio.cyvonex.engine.course_detail.fractory;

import android.os.CountDownTimer;

import com.melderio.cyvonex.engine.utils.CollectionUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CountDownTimerManager {

    /**
     * Created lazily by putCountDownTimer and set to null by onDestroy.
     */
    private HashMap<String, CountDownTimer> timers;

    public static CountDownTimerManager getInstance() {
        return CountDownTimerManagerHolder.INSTANCE;
    }


    /**
     * 获取定时器
     */
    public CountDownTimer getCountDownTimer(String key) {
        if (CollectionUtil.isEmpty(timers)) return null;
        return timers.get(key);
    }

    /**
     * 关闭所有的定时器
     */
    public void onDestroy() {
        if (CollectionUtil.isEmpty(timers)) return;

        Iterator<Map.Entry<String, CountDownTimer>> iterator = timers.entrySet().iterator();
        while (iterator.hasNext()) {
            CountDownTimer timer = iterator.next().getValue();
            timer.cancel();
        }
        timers = null;
    }

    /**
     * 添加定时器
     */
    public void putCountDownTimer(String key, CountDownTimer countDownTimer) {
        if (CollectionUtil.isEmpty(timers)) {
            timers = new HashMap<>();
        }
        // A timer already stored under the same key is replaced without being cancelled.
        timers.put(key, countDownTimer);
    }


    /**
     * 移除定时器
     */
    public void removeCountDownTimer(String key) {
        if (CollectionUtil.isEmpty(timers)) return;
        CountDownTimer timer = timers.remove(key);
        if (timer == null) return;
        timer.cancel();
    }


    private CountDownTimerManager() {
    }

    /**
     * The holder class creates INSTANCE on its first use, which the first getInstance call
     * triggers.
     */
    public static class CountDownTimerManagerHolder {
        public static CountDownTimerManager INSTANCE = new CountDownTimerManager();
    }
}
